/*
 * Keeps the navigation drawer's views in step with a DriverStatusViewModel and turns taps into
 * NavigationItem values on its navigationEvents. Setting the handler, or a change in one of its 22
 * registered observables, sets a bit in mDirtyFlags under a lock and asks for a rebind.
 * executeBindings then takes and clears those bits, re-reads and re-observes only the dirty
 * observables, derives visibility, text and drawables, and writes only the affected views. Bits
 * 0–21 match the local field ids, bit 22 marks a new handler and bit 23 a full invalidation.
 * Higher bits exist only within one pass and record each condition's outcome so later steps know
 * what to read.
 */
package hk.zenrotec.gogodriver.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding

import com.google.android.material.switchmaterial.SwitchMaterial

import de.hdodenhof.circleimageview.CircleImageView

import app.driver.ui.NavigationItem

import hk.zenrotec.gogodriver.BR
import hk.zenrotec.gogodriver.data.driver.MemberType
import hk.zenrotec.gogodriver.data.driver.MembershipTier
import hk.zenrotec.ui.button.Button

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

import androidx.appcompat.content.res.AppCompatResources
import app.binding2.ViewBindingAdapter

import androidx.databinding.adapters.CompoundButtonBindingAdapter
import app.binding.adapters.TextViewBindings

import org.json.JSONObject

import callback.ClickCallbackHandler

import app.navdrawer.driverstate.DriverStatusViewModel

import callback.ClickCallback

/**
 * Takes the views found by mapBindings. Slots 1, 2, 4, 5, 8, 9, 10 and 15 go to the base class,
 * and init casts the remaining slots into the mboundView fields. The 22 passed to the base class
 * matches the local field ids 0 to 21 used by onFieldChange and updateRegistration.
 */
class FragmentNavigationDrawerBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentNavigationDrawerBinding(
    bindingComponent, root, 22,
    bindings[1] as CircleImageView, bindings[2] as ImageView, bindings[8] as TextView, bindings[4] as TextView,
    bindings[5] as TextView, bindings[9] as TextView, bindings[10] as TextView, bindings[15] as TextView
), ClickCallbackHandler {

    /**
     * Maps the root's view hierarchy into 17 slots, indices 0 to 16. The primary constructor casts
     * each slot to a concrete view type, so a layout whose views differ fails there with
     * ClassCastException. Both companion values are null, so no included layouts or id-only views
     * are mapped.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds))

    /**
     * Bit set of pending work. Starting at -1 sets every bit, but init's invalidateAll then
     * replaces it with bit 23 alone. After construction every read and write of it happens inside
     * synchronized(this).
     */
    private var mDirtyFlags: Long = -1
    /**
     * Views from the mapped slots that the base class does not hold; each name ends in its slot
     * index.
     */
    private val mboundView0: LinearLayout
    private val mboundView11: TextView
    private val mboundView12: TextView
    private val mboundView13: TextView
    private val mboundView14: TextView
    private val mboundView16: Button
    private val mboundView3: ImageView
    private val mboundView6: SwitchMaterial
    private val mboundView7: TextView

    /**
     * Each listener object is created when first needed and then reused. A rebind only swaps the
     * handler inside it through setValue and does not allocate a new one.
     */
    private var contactUsClickListener: OnClickListenerImpl? = null
    private var myAccountClickListener: OnClickListenerImpl1? = null
    private var announcementClickListener: OnClickListenerImpl2? = null

    private var settingClickListener: OnClickListenerImpl3? = null
    /**
     * Holds OnClickListenerImpl4, which sends NavigationItem.REWARD_PLAN; executeBindings binds it
     * to tvMyElneRo.
     */
    private var elneRoClickListener: OnClickListenerImpl4? = null

    private var contractOrderClickListener: OnClickListenerImpl5? = null
    private var faqClickListener: OnClickListenerImpl6? = null

    /**
     * Fixed callbacks created in init with source ids 1 and 2, which match the branches of
     * _internalCallbackOnClick. 247 is bound to tvMemberLearnDetail and 248 to mboundView16. They
     * are not tied to a handler instance, so they are bound once and read mNavigationHandler only
     * when clicked.
     */
    private val mCallback247: View.OnClickListener
    private val mCallback248: View.OnClickListener

    // Writes the switch state back into navigationHandler.driverActive
    private val mboundView6androidCheckedAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Runs when the switch's checked state changes, and does nothing while there is no handler
        // or no driverActive field. Setting driverActive marks local field 6 dirty. The rebind
        // then passes the same value to CompoundButtonBindingAdapter.setChecked, which leaves the
        // switch alone because its state already matches.
        override fun onChange() {
            val checked = mboundView6.isChecked
            val navigationHandler = mNavigationHandler
            if (navigationHandler != null) {
                val driverActive = navigationHandler.driverActive
                if (driverActive != null) {
                    driverActive.set(checked)
                }
            }
        }
    }

    /**
     * Captures the remaining views and clears their tags now that fields hold them. It then
     * registers this binding on the root and creates the two fixed callbacks. invalidateAll comes
     * last, so the first executeBindings binds everything.
     */
    init {
        ivAvatar.setTag(null)
        ivPlusAvatar.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView11 = bindings[11] as TextView
        mboundView11.setTag(null)
        mboundView12 = bindings[12] as TextView
        mboundView12.setTag(null)
        mboundView13 = bindings[13] as TextView
        mboundView13.setTag(null)
        mboundView14 = bindings[14] as TextView
        mboundView14.setTag(null)
        mboundView16 = bindings[16] as Button
        mboundView16.setTag(null)
        mboundView3 = bindings[3] as ImageView
        mboundView3.setTag(null)
        mboundView6 = bindings[6] as SwitchMaterial
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as TextView
        mboundView7.setTag(null)
        tvContractOrder.setTag(null)
        tvMember.setTag(null)
        tvMemberLearnDetail.setTag(null)
        tvMyAccount.setTag(null)
        tvMyElneRo.setTag(null)
        tvNavigationItemVersionName.setTag(null)
        setRootTag(root)
        mCallback247 = ClickCallback(this, 1, 1)
        mCallback248 = ClickCallback(this, 2, 1)
        invalidateAll()
    }

    /**
     * Replacing the handler sets bit 22, and every section mask in executeBindings includes that
     * bit. All values are therefore re-read from the new handler, and every listener cache
     * receives it. The 19 passed to notifyPropertyChanged is the variable id that setVariable also
     * accepts.
     */
    override fun setNavigationHandler(navigationHandler: DriverStatusViewModel?) {
        this.mNavigationHandler = navigationHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400000L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * Accepts only variable id 19, the handler; any other id returns false. A value of the wrong
     * type fails with ClassCastException. This id is separate from local field id 19 in
     * onFieldChange.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (19 == variableId) {
            setNavigationHandler(variable as DriverStatusViewModel?)
            return true
        }
        return false
    }

    /**
     * True while any bit, whether from the setter, an observable change or invalidateAll, has not
     * yet been consumed by executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns bit 23 instead of ORing it in. Every mask in executeBindings includes bit 23, so
     * this still forces a full pass. Bit 23 alone also triggers the one-time binding of the fixed
     * callbacks, the switch listener and the ElneRo drawable.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800000L
        }
        requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Called with the local id under which updateRegistration registered an observable. Each id
     * from 0 to 21 goes to the handler for one handler field, after a cast to the type registered
     * under that id. An unknown id returns false and marks nothing.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeNavigationHandlerIsOaRosterVisible(localFieldObj as ObservableBoolean, fieldId)
            }
            1 -> {
                return onChangeNavigationHandlerContractedJobsDrawable(localFieldObj as ObservableInt, fieldId)
            }
            2 -> {
                return onChangeNavigationHandlerHasElneRo(localFieldObj as ObservableBoolean, fieldId)
            }
            3 -> {
                return onChangeNavigationHandlerContactUsDrawable(localFieldObj as ObservableInt, fieldId)
            }
            4 -> {
                return onChangeNavigationHandlerVersionText(localFieldObj as ObservableField<*>, fieldId)
            }
            5 -> {
                return onChangeNavigationHandlerFlagDriverSubscription(localFieldObj as ObservableBoolean, fieldId)
            }
            6 -> {
                return onChangeNavigationHandlerDriverActive(localFieldObj as ObservableBoolean, fieldId)
            }
            7 -> {
                return onChangeNavigationHandlerHideVersion(localFieldObj as ObservableBoolean, fieldId)
            }
            8 -> {
                return onChangeNavigationHandlerIsDriver(localFieldObj as ObservableBoolean, fieldId)
            }
            9 -> {
                return onChangeNavigationHandlerSettingsDrawable(localFieldObj as ObservableInt, fieldId)
            }
            10 -> {
                return onChangeNavigationHandlerDriverAvatar(localFieldObj as ObservableField<*>, fieldId)
            }
            11 -> {
                return onChangeNavigationHandlerFaqDrawable(localFieldObj as ObservableInt, fieldId)
            }
            12 -> {
                return onChangeNavigationHandlerIntercomEnabled(localFieldObj as ObservableBoolean, fieldId)
            }
            13 -> {
                return onChangeNavigationHandlerAnnouncementsDrawable(localFieldObj as ObservableInt, fieldId)
            }
            14 -> {
                return onChangeNavigationHandlerMemberType(localFieldObj as ObservableField<*>, fieldId)
            }
            15 -> {
                return onChangeNavigationHandlerContractOrderCount(localFieldObj as ObservableInt, fieldId)
            }
            16 -> {
                return onChangeNavigationHandlerAccountDrawable(localFieldObj as ObservableInt, fieldId)
            }
            17 -> {
                return onChangeNavigationHandlerMembershipTier(localFieldObj as ObservableField<*>, fieldId)
            }
            18 -> {
                return onChangeNavigationHandlerShowToAccessForUnverifiedCourier(localFieldObj as ObservableBoolean, fieldId)
            }
            19 -> {
                return onChangeNavigationHandlerShowToAccessContentPages(localFieldObj as ObservableBoolean, fieldId)
            }
            20 -> {
                return onChangeNavigationHandlerFlagMembershipTier(localFieldObj as ObservableBoolean, fieldId)
            }
            21 -> {
                return onChangeNavigationHandlerHasContractedJob(localFieldObj as ObservableBoolean, fieldId)
            }
        }
        return false
    }

    /**
     * The onChange handlers below all work the same way. Only a BR._all notification counts,
     * because these observables report a whole-value change that way. The handler ORs in the bit
     * at its local id's position (id 0 → 0x1, id 5 → 0x20, id 21 → 0x200000) and returns true so
     * the binding is rebound. Any other fieldId returns false.
     */
    private fun onChangeNavigationHandlerIsOaRosterVisible(localNavigationHandlerIsOaRosterVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerContractedJobsDrawable(localNavigationHandlerContractedJobsDrawable: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerHasElneRo(localNavigationHandlerHasElneRo: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerContactUsDrawable(localNavigationHandlerContactUsDrawable: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * The ObservableField handlers accept any element type. The value is cast to its concrete type
     * only when executeBindings reads it.
     */
    private fun onChangeNavigationHandlerVersionText(localNavigationHandlerVersionText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerFlagDriverSubscription(localNavigationHandlerFlagDriverSubscription: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerDriverActive(localNavigationHandlerDriverActive: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerHideVersion(localNavigationHandlerHideVersion: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerIsDriver(localNavigationHandlerIsDriver: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerSettingsDrawable(localNavigationHandlerSettingsDrawable: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerDriverAvatar(localNavigationHandlerDriverAvatar: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerFaqDrawable(localNavigationHandlerFaqDrawable: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerIntercomEnabled(localNavigationHandlerIntercomEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerAnnouncementsDrawable(localNavigationHandlerAnnouncementsDrawable: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerMemberType(localNavigationHandlerMemberType: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerContractOrderCount(localNavigationHandlerContractOrderCount: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerAccountDrawable(localNavigationHandlerAccountDrawable: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    /**
     * Id 18 maps to 0x40000 and the following handler, id 17, maps to 0x20000. Only the bit
     * matters, not the order in the file.
     */
    private fun onChangeNavigationHandlerShowToAccessForUnverifiedCourier(localNavigationHandlerShowToAccessForUnverifiedCourier: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerMembershipTier(localNavigationHandlerMembershipTier: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerShowToAccessContentPages(localNavigationHandlerShowToAccessContentPages: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerFlagMembershipTier(localNavigationHandlerFlagMembershipTier: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationHandlerHasContractedJob(localNavigationHandlerHasContractedJob: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200000L
            }
            return true
        }
        return false
    }

    // Only the observables whose bits are set in the dirty flags are re-read and re-bound.
    public override fun executeBindings() {
        // Snapshots and clears the flags in one locked step. A change that arrives during this
        // pass sets fresh bits and is picked up by the next rebind instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // A local copy keeps the whole pass on a single handler reference.
        val navigationHandler = mNavigationHandler
        // Every value below is assigned on every path, from the handler or from a default, because
        // the view writes at the end reference them. A default is used where the same mask gates
        // off the matching view write.
        val contractOrderCountPositive: Boolean
        val versionText: String?
        val versionVisibility: Int
        val driverActiveTextColor: Int
        val driverActive: Boolean
        val contactUsVisibility: Int
        val faqDrawable: Int
        val membershipTier: MembershipTier?
        val contactUsDrawable: Int
        val contractedJobsDrawable: Int
        val faqClick: OnClickListenerImpl6?
        val contractOrderCount: Int
        val showToAccessForUnverifiedCourier: Boolean
        val contractOrderClick: OnClickListenerImpl5?
        val contactUsClick: OnClickListenerImpl?
        val flagDriverSubscription: Boolean
        val driverActiveText: String?
        val announcementClick: OnClickListenerImpl2?
        val oaRosterVisibility: Int
        val myAccountClick: OnClickListenerImpl1?
        val elneRoClick: OnClickListenerImpl4?
        val driverAvatar: Drawable?
        val settingClick: OnClickListenerImpl3?
        val flagMembershipTier: Boolean
        val settingsDrawable: Int
        val accountDrawable: Int
        val faqVisibility: Int
        val announcementsDrawable: Int
        val memberType: MemberType?
        if ((dirtyFlags and 0xffffffL) != 0L) {
            // Oa roster section, local id 0, mask 0xc00001. Bit 53 records that the button is
            // visible and bit 52 that it is not. When false, mboundView16 becomes INVISIBLE and
            // keeps its space instead of becoming GONE.
            val oaRosterFlags = dirtyFlags and 0xc00001L
            if (oaRosterFlags != 0L) {
                val isOaRosterVisibleField = navigationHandler?.isOaRosterVisible
                // Re-registers local id 0 on the current field so its later changes reach
                // onFieldChange. With a null handler the field is null and the observation is
                // dropped. Every updateRegistration call below works the same way for its own id.
                updateRegistration(0, isOaRosterVisibleField)
                val isOaRosterVisible = isOaRosterVisibleField?.get() ?: false
                if (oaRosterFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isOaRosterVisible) 9007199254740992L else 4503599627370496L)
                }
                oaRosterVisibility = if (!isOaRosterVisible) View.INVISIBLE else View.VISIBLE
            } else {
                oaRosterVisibility = 0
            }
            // Drawable resource ids default to 0 when the handler or the field is missing.
            if ((dirtyFlags and 0xc00002L) != 0L) {
                val contractedJobsDrawableField = navigationHandler?.contractedJobsDrawable
                updateRegistration(1, contractedJobsDrawableField)
                contractedJobsDrawable = contractedJobsDrawableField?.get() ?: 0
            } else {
                contractedJobsDrawable = 0
            }
            // The listener objects depend only on the handler, so they are refreshed only on bit
            // 22 or 23. With no handler all seven stay null, and the click binding at the end
            // passes null to those views.
            if ((dirtyFlags and 0xc00000L) != 0L && navigationHandler != null) {
                contactUsClick = (contactUsClickListener ?: OnClickListenerImpl().also { contactUsClickListener = it })
                    .setValue(navigationHandler)
                myAccountClick = (myAccountClickListener ?: OnClickListenerImpl1().also { myAccountClickListener = it })
                    .setValue(navigationHandler)
                announcementClick = (announcementClickListener ?: OnClickListenerImpl2().also { announcementClickListener = it })
                    .setValue(navigationHandler)
                settingClick = (settingClickListener ?: OnClickListenerImpl3().also { settingClickListener = it })
                    .setValue(navigationHandler)
                elneRoClick = (elneRoClickListener ?: OnClickListenerImpl4().also { elneRoClickListener = it })
                    .setValue(navigationHandler)
                contractOrderClick = (contractOrderClickListener ?: OnClickListenerImpl5().also { contractOrderClickListener = it })
                    .setValue(navigationHandler)
                faqClick = (faqClickListener ?: OnClickListenerImpl6().also { faqClickListener = it })
                    .setValue(navigationHandler)
            } else {
                contactUsClick = null
                myAccountClick = null
                announcementClick = null
                settingClick = null
                elneRoClick = null
                contractOrderClick = null
                faqClick = null
            }
            if ((dirtyFlags and 0xc00008L) != 0L) {
                val contactUsDrawableField = navigationHandler?.contactUsDrawable
                updateRegistration(3, contactUsDrawableField)
                contactUsDrawable = contactUsDrawableField?.get() ?: 0
            } else {
                contactUsDrawable = 0
            }
            if ((dirtyFlags and 0xc00010L) != 0L) {
                val versionTextField = navigationHandler?.versionText
                updateRegistration(4, versionTextField)
                // Cast to String?; a non-string value throws ClassCastException here.
                versionText = versionTextField?.get() as String?
            } else {
                versionText = null
            }
            // Mask 0xd24020 joins bits 5, 14, 17 and 20. The four member values are read and
            // observed together because each member helper at the end takes all four, so a change
            // to any one re-reads the rest.
            if ((dirtyFlags and 0xd24020L) != 0L) {
                val flagDriverSubscriptionField = navigationHandler?.flagDriverSubscription
                val memberTypeField = navigationHandler?.memberType
                val membershipTierField = navigationHandler?.membershipTier
                val flagMembershipTierField = navigationHandler?.flagMembershipTier
                updateRegistration(5, flagDriverSubscriptionField)
                updateRegistration(14, memberTypeField)
                updateRegistration(17, membershipTierField)
                updateRegistration(20, flagMembershipTierField)
                flagDriverSubscription = flagDriverSubscriptionField?.get() ?: false
                memberType = memberTypeField?.get() as MemberType?
                membershipTier = membershipTierField?.get() as MembershipTier?
                flagMembershipTier = flagMembershipTierField?.get() ?: false
            } else {
                memberType = null
                flagMembershipTier = false
                flagDriverSubscription = false
                membershipTier = null
            }
            // Local id 6, mask 0xc00040. The switch state, the status text and its color all come
            // from this one boolean, and bit 49 or 48 records its outcome. The boolean picks the
            // color and string resource ids, which are resolved against mboundView7.
            val driverActiveFlags = dirtyFlags and 0xc00040L
            if (driverActiveFlags != 0L) {
                val driverActiveField = navigationHandler?.driverActive
                updateRegistration(6, driverActiveField)
                driverActive = driverActiveField?.get() ?: false
                if (driverActiveFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (driverActive) 703687441776640L else 351843720888320L)
                }
                driverActiveTextColor = getColorFromResource(mboundView7, if (driverActive) 2131100616 else 2131099692)
                driverActiveText = if (driverActive) {
                    mboundView7.resources.getString(2131953800)
                } else {
                    mboundView7.resources.getString(2131953799)
                }
            } else {
                driverActiveText = null
                driverActiveTextColor = 0
                driverActive = false
            }
            // When hideVersion is true the version text becomes INVISIBLE; bit 43 or 42 records
            // the outcome.
            val hideVersionFlags = dirtyFlags and 0xc00080L
            if (hideVersionFlags != 0L) {
                val hideVersionField = navigationHandler?.hideVersion
                updateRegistration(7, hideVersionField)
                val hideVersion = hideVersionField?.get() ?: false
                if (hideVersionFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hideVersion) 8796093022208L else 4398046511104L)
                }
                versionVisibility = if (hideVersion) View.INVISIBLE else View.VISIBLE
            } else {
                versionVisibility = 0
            }
            if ((dirtyFlags and 0xc00200L) != 0L) {
                val settingsDrawableField = navigationHandler?.settingsDrawable
                updateRegistration(9, settingsDrawableField)
                settingsDrawable = settingsDrawableField?.get() ?: 0
            } else {
                settingsDrawable = 0
            }
            // Cast to Drawable?; a null value clears the avatar image when it is applied.
            if ((dirtyFlags and 0xc00400L) != 0L) {
                val driverAvatarField = navigationHandler?.driverAvatar
                updateRegistration(10, driverAvatarField)
                driverAvatar = driverAvatarField?.get() as Drawable?
            } else {
                driverAvatar = null
            }
            if ((dirtyFlags and 0xc00800L) != 0L) {
                val faqDrawableField = navigationHandler?.faqDrawable
                updateRegistration(11, faqDrawableField)
                faqDrawable = faqDrawableField?.get() ?: 0
            } else {
                faqDrawable = 0
            }
            // intercomEnabled decides the contact-us row: VISIBLE when true, GONE when false, so a
            // hidden row takes no space. Bit 41 or 40 records the outcome.
            val intercomFlags = dirtyFlags and 0xc01000L
            if (intercomFlags != 0L) {
                val intercomEnabledField = navigationHandler?.intercomEnabled
                updateRegistration(12, intercomEnabledField)
                val intercomEnabled = intercomEnabledField?.get() ?: false
                contactUsVisibility = if (intercomEnabled) View.VISIBLE else View.GONE
                if (intercomFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (intercomEnabled) 2199023255552L else 1099511627776L)
                }
            } else {
                contactUsVisibility = 0
            }
            if ((dirtyFlags and 0xc02000L) != 0L) {
                val announcementsDrawableField = navigationHandler?.announcementsDrawable
                updateRegistration(13, announcementsDrawableField)
                announcementsDrawable = announcementsDrawableField?.get() ?: 0
            } else {
                announcementsDrawable = 0
            }
            // A positive count sets bit 45, and zero or a negative count sets bit 44. Bit 45 later
            // selects the formatted text. Example: count 3 → bit 45 → text built with 3; count 0 →
            // bit 44 → fixed text.
            val contractOrderCountFlags = dirtyFlags and 0xc08000L
            if (contractOrderCountFlags != 0L) {
                val contractOrderCountField = navigationHandler?.contractOrderCount
                updateRegistration(15, contractOrderCountField)
                contractOrderCount = contractOrderCountField?.get() ?: 0
                contractOrderCountPositive = contractOrderCount > 0
                if (contractOrderCountFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (contractOrderCountPositive) 0x200000000000L else 0x100000000000L)
                }
            } else {
                contractOrderCount = 0
                contractOrderCountPositive = false
            }
            if ((dirtyFlags and 0xc10000L) != 0L) {
                val accountDrawableField = navigationHandler?.accountDrawable
                updateRegistration(16, accountDrawableField)
                accountDrawable = accountDrawableField?.get() ?: 0
            } else {
                accountDrawable = 0
            }
            // The courier flag is the first term of every visibility chain below. Its mask
            // 0xec0104 therefore joins the inputs of all those chains, bits 2, 8, 18, 19 and 21.
            // The flag is read whenever any of them is dirty, even though only bit 18 is its own.
            val unverifiedCourierFlags = dirtyFlags and 0xec0104L
            if (unverifiedCourierFlags != 0L) {
                val showToAccessForUnverifiedCourierField = navigationHandler?.showToAccessForUnverifiedCourier
                updateRegistration(18, showToAccessForUnverifiedCourierField)
                showToAccessForUnverifiedCourier = showToAccessForUnverifiedCourierField?.get() ?: false
                if (unverifiedCourierFlags != 0L) {
                    // Bit 35 means the courier flag is true, so isDriver must be read for courier
                    // && isDriver. Bit 34 means the flag is false and isDriver can be skipped.
                    dirtyFlags = dirtyFlags or (if (showToAccessForUnverifiedCourier) 0x800000000L else 0x400000000L)
                }
                // When the announcement inputs, bits 18 and 19, are dirty, bit 37 means the
                // content-pages flag must be read for courier && contentPages; bit 36 means it
                // need not be.
                if ((dirtyFlags and 0xcc0000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (showToAccessForUnverifiedCourier) 0x2000000000L else 0x1000000000L)
                }
                // The FAQ row depends on the courier flag alone; bit 51 or 50 records its outcome.
                if ((dirtyFlags and 0xc40000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (showToAccessForUnverifiedCourier) 2251799813685248L else 1125899906842624L)
                }
                // faqVisibility is VISIBLE when the courier flag is true and GONE when false, but
                // only when the FAQ inputs are dirty. Otherwise it is 0 and the FAQ write at the
                // end is skipped.
                faqVisibility = if ((dirtyFlags and 0xc40000L) != 0L) {
                    if (showToAccessForUnverifiedCourier) View.VISIBLE else View.GONE
                } else {
                    0
                }
            } else {
                showToAccessForUnverifiedCourier = false
                faqVisibility = 0
            }
        } else {
            // Nothing was dirty. These defaults only give each val a value. Every view write below
            // is gated by a mask within bits 0–23, so none of them runs.
            contactUsClick = null
            settingClick = null
            announcementClick = null
            announcementsDrawable = 0
            driverAvatar = null
            memberType = null
            faqClick = null
            elneRoClick = null
            myAccountClick = null
            flagMembershipTier = false
            faqVisibility = 0
            flagDriverSubscription = false
            contractOrderClick = null
            membershipTier = null
            showToAccessForUnverifiedCourier = false
            accountDrawable = 0
            contractedJobsDrawable = 0
            driverActiveText = null
            oaRosterVisibility = 0
            settingsDrawable = 0
            contactUsDrawable = 0
            faqDrawable = 0
            contractOrderCount = 0
            contractOrderCountPositive = false
            versionText = null
            versionVisibility = 0
            driverActiveTextColor = 0
            driverActive = false
            contactUsVisibility = 0
        }
        var isDriverShown: Boolean
        // isDriver is read and observed only when bit 35 says the courier flag is true, which
        // matches the short-circuit of courier && isDriver. Example: courier false → only bit 34
        // is set → isDriver stays false and is not read.
        if ((dirtyFlags and 0x800000000L) != 0L) {
            val isDriverField = navigationHandler?.isDriver
            updateRegistration(8, isDriverField)
            isDriverShown = isDriverField?.get() ?: false
        } else {
            isDriverShown = false
        }
        var contractOrderText: String?
        if ((dirtyFlags and 0x200000000000L) != 0L) {
            contractOrderText = tvContractOrder.resources.getString(2131951869, contractOrderCount)
        } else {
            contractOrderText = null
        }
        var showToAccessContentPages: Boolean
        var showToAccessContentPagesField: ObservableBoolean?
        if ((dirtyFlags and 0x2000000000L) != 0L) {
            showToAccessContentPagesField = navigationHandler?.showToAccessContentPages
            updateRegistration(19, showToAccessContentPagesField)
            showToAccessContentPages = showToAccessContentPagesField?.get() ?: false
        } else {
            showToAccessContentPagesField = null
            showToAccessContentPages = false
        }
        if ((dirtyFlags and 0xec0104L) != 0L) {
            // isDriverShown becomes courier && isDriver. It must be settled before
            // hasContractedJob and hasElneRo are gated on it below.
            if (!showToAccessForUnverifiedCourier) {
                isDriverShown = false
            }
            // Contract-order chain, inputs bits 8, 18, 19 and 21. Bit 27 means isDriverShown is
            // true, so hasContractedJob must be read; bit 26 means it can be skipped.
            if ((dirtyFlags and 0xec0100L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isDriverShown) 0x8000000L else 0x4000000L)
            }
            // ElneRo chain, inputs bits 2, 8, 18 and 19. Bit 31 means hasElneRo must be read; bit
            // 30 means it can be skipped.
            if ((dirtyFlags and 0xcc0104L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isDriverShown) 0x80000000L else 0x40000000L)
            }
        } else {
            // The chain inputs are clean, so isDriverShown plays no part in this pass.
            isDriverShown = false
        }
        // The announcement row shows when courier && contentPages is true. Example: courier true
        // with contentPages false → GONE. Courier false → contentPages was never read, and the row
        // is GONE.
        val announcementFlags = dirtyFlags and 0xcc0000L
        val announcementVisibility: Int
        if (announcementFlags != 0L) {
            val announcementShown = showToAccessForUnverifiedCourier && showToAccessContentPages
            if (announcementFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (announcementShown) 8589934592L else 4294967296L)
            }
            announcementVisibility = if (announcementShown) View.VISIBLE else View.GONE
        } else {
            announcementVisibility = 0
        }
        // Sets the final text for the count. A positive count keeps the formatted string from
        // above; any other count replaces it with the fixed string. If the count bit is clean the
        // text is null and its write is skipped.
        if ((dirtyFlags and 0xc08000L) != 0L) {
            if (!contractOrderCountPositive) {
                contractOrderText = tvContractOrder.resources.getString(2131951868)
            }
        } else {
            contractOrderText = null
        }
        var hasElneRo: Boolean
        // Bit 0x80000000 records isDriverShown as true; only then is hasElneRo read and
        // observed.
        if ((dirtyFlags and 0x80000000L) != 0L) {
            val hasElneRoField = navigationHandler?.hasElneRo
            updateRegistration(2, hasElneRoField)
            hasElneRo = hasElneRoField?.get() ?: false
        } else {
            hasElneRo = false
        }
        var hasContractedJob: Boolean
        // hasContractedJob is read and observed only when bit 27 says courier && isDriver is true.
        if ((dirtyFlags and 0x8000000L) != 0L) {
            val hasContractedJobField = navigationHandler?.hasContractedJob
            updateRegistration(21, hasContractedJobField)
            hasContractedJob = hasContractedJobField?.get() ?: false
        } else {
            hasContractedJob = false
        }
        // After this block hasContractedJob holds courier && isDriver && hasContractedJob. Bit 55
        // or 54 records the result, and bit 55 feeds the content-pages read below.
        val contractedJobFlags = dirtyFlags and 0xec0100L
        if (contractedJobFlags != 0L) {
            if (!isDriverShown) {
                hasContractedJob = false
            }
            if (contractedJobFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasContractedJob) 36028797018963968L else 18014398509481984L)
            }
        } else {
            hasContractedJob = false
        }
        val elneRoFlags = dirtyFlags and 0xcc0104L
        if (elneRoFlags != 0L) {
            // hasElneRo becomes courier && isDriver && hasElneRo.
            if (!isDriverShown) {
                hasElneRo = false
            }
            if (elneRoFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasElneRo) 33554432L else 16777216L)
            }
        } else {
            hasElneRo = false
        }
        // Bit 55 records hasContractedJob as true and bit 25 records hasElneRo as true. Either
        // one makes the content-pages flag read and observed here, even when the earlier read was
        // skipped, because both entries need it.
        if ((dirtyFlags and 0x80000002000000L) != 0L) {
            // With a null handler the field stays null. Observation 19 is then dropped, and
            // showToAccessContentPages keeps its earlier value.
            if (navigationHandler != null) {
                showToAccessContentPagesField = navigationHandler.showToAccessContentPages
            }
            updateRegistration(19, showToAccessContentPagesField)
            if (showToAccessContentPagesField != null) {
                showToAccessContentPages = showToAccessContentPagesField.get()
            }
        }
        val elneRoVisibilityFlags = dirtyFlags and 0xcc0104L
        val elneRoVisibility: Int
        if (elneRoVisibilityFlags != 0L) {
            // elneRoShown is courier && isDriver && hasElneRo && contentPages. It must be
            // computed before the next block overwrites showToAccessContentPages.
            val elneRoShown = hasElneRo && showToAccessContentPages
            if (elneRoVisibilityFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (elneRoShown) 536870912L else 268435456L)
            }
            elneRoVisibility = if (!elneRoShown) View.GONE else View.VISIBLE
        } else {
            elneRoVisibility = 0
        }
        // Reuses showToAccessContentPages as the result of the contract-job chain && contentPages.
        // Example: courier, isDriver and hasContractedJob all true with contentPages false → GONE.
        // If any of the first three is false the value is forced to false → GONE. Bit 39 or 38
        // records the outcome.
        val contractOrderVisibilityFlags = dirtyFlags and 0xec0100L
        val contractOrderVisibility: Int
        if (contractOrderVisibilityFlags != 0L) {
            if (!hasContractedJob) {
                showToAccessContentPages = false
            }
            if (contractOrderVisibilityFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (showToAccessContentPages) 549755813888L else 274877906944L)
            }
            contractOrderVisibility = if (showToAccessContentPages) View.VISIBLE else View.GONE
        } else {
            contractOrderVisibility = 0
        }
        // Handler listeners are rebound only when the handler changed or on a full invalidation.
        // ivAvatar, ivPlusAvatar, mboundView3 and tvMyAccount share myAccountClick.
        if ((dirtyFlags and 0xc00000L) != 0L) {
            ViewBindingAdapter.setOnClick(ivAvatar, myAccountClick)
            ViewBindingAdapter.setOnClick(ivPlusAvatar, myAccountClick)
            ViewBindingAdapter.setOnClick(mboundView11, announcementClick)
            ViewBindingAdapter.setOnClick(mboundView12, faqClick)
            ViewBindingAdapter.setOnClick(mboundView13, contactUsClick)
            ViewBindingAdapter.setOnClick(mboundView14, settingClick)
            ViewBindingAdapter.setOnClick(mboundView3, myAccountClick)
            ViewBindingAdapter.setOnClick(tvContractOrder, contractOrderClick)
            ViewBindingAdapter.setOnClick(tvMyAccount, myAccountClick)
            ViewBindingAdapter.setOnClick(this.tvMyElneRo, elneRoClick)
        }
        if ((dirtyFlags and 0xc00400L) != 0L) {
            ivAvatar.setImageDrawable(driverAvatar)
        }
        // The four member helpers all run with the same four values whenever any of those values
        // is dirty.
        if ((dirtyFlags and 0xd24020L) != 0L) {
            setNavigationDrawerMemberVisibility(ivPlusAvatar, memberType, membershipTier, flagDriverSubscription, flagMembershipTier)
            setNavigationDrawerMemberVisibility(mboundView3, memberType, membershipTier, flagDriverSubscription, flagMembershipTier)
            setNavigationDrawerMemberLabel(tvMember, memberType, membershipTier, flagDriverSubscription, flagMembershipTier)
            setNavigationDrawerMemberDetailsLabel(tvMemberLearnDetail, memberType, membershipTier, flagDriverSubscription, flagMembershipTier)
        }
        // Each view write below uses the same mask that computed its value, so only values derived
        // in this pass reach the views.
        if ((dirtyFlags and 0xcc0000L) != 0L) {
            mboundView11.visibility = announcementVisibility
        }
        if ((dirtyFlags and 0xc02000L) != 0L) {
            setLeftDrawable(mboundView11, announcementsDrawable)
        }
        if ((dirtyFlags and 0xc40000L) != 0L) {
            mboundView12.visibility = faqVisibility
        }
        if ((dirtyFlags and 0xc00800L) != 0L) {
            setLeftDrawable(mboundView12, faqDrawable)
        }
        if ((dirtyFlags and 0xc01000L) != 0L) {
            mboundView13.visibility = contactUsVisibility
        }
        if ((dirtyFlags and 0xc00008L) != 0L) {
            setLeftDrawable(mboundView13, contactUsDrawable)
        }
        if ((dirtyFlags and 0xc00200L) != 0L) {
            setLeftDrawable(mboundView14, settingsDrawable)
        }
        if ((dirtyFlags and 0xc00001L) != 0L) {
            mboundView16.visibility = oaRosterVisibility
        }
        // Bit 23 only: these bindings do not depend on the handler, so they are set on a full
        // invalidation and not on a handler change. The switch listener forwards checked changes
        // to the inverse binding listener. The ElneRo drawable comes from a fixed resource.
        if ((dirtyFlags and 0x800000L) != 0L) {
            ViewBindingAdapter.setOnClick(mboundView16, mCallback248)
            CompoundButtonBindingAdapter.setListeners(mboundView6, null, mboundView6androidCheckedAttrChanged)
            ViewBindingAdapter.setOnClick(tvMemberLearnDetail, mCallback247)
            val tvMyElneRo = this.tvMyElneRo
            setLeftDrawable(tvMyElneRo, AppCompatResources.getDrawable(tvMyElneRo.context, 2131231773))
        }
        // The checked state, the status text and its color change together, all from driverActive.
        if ((dirtyFlags and 0xc00040L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(mboundView6, driverActive)
            TextViewBindings.setTextIfChanged(mboundView7, driverActiveText)
            mboundView7.setTextColor(driverActiveTextColor)
        }
        // tvContractOrder's text and visibility use different masks. The text follows the count;
        // the visibility follows the courier, isDriver, contract-job and content-pages chain.
        if ((dirtyFlags and 0xc08000L) != 0L) {
            TextViewBindings.setTextIfChanged(tvContractOrder, contractOrderText)
        }
        if ((dirtyFlags and 0xec0100L) != 0L) {
            tvContractOrder.visibility = contractOrderVisibility
        }
        if ((dirtyFlags and 0xc00002L) != 0L) {
            setLeftDrawable(tvContractOrder, contractedJobsDrawable)
        }
        if ((dirtyFlags and 0xc10000L) != 0L) {
            setLeftDrawable(tvMyAccount, accountDrawable)
        }
        // ElneRo visibility is courier && isDriver && hasElneRo && contentPages.
        if ((dirtyFlags and 0xcc0104L) != 0L) {
            this.tvMyElneRo.visibility = elneRoVisibility
        }
        if ((dirtyFlags and 0xc00010L) != 0L) {
            TextViewBindings.setTextIfChanged(tvNavigationItemVersionName, versionText)
        }
        if ((dirtyFlags and 0xc00080L) != 0L) {
            tvNavigationItemVersionName.visibility = versionVisibility
        }
    }

    /**
     * The OnClickListenerImpl classes all share one shape. setValue stores the handler and returns
     * this, or returns null for a null handler so that no listener is attached. onClick pushes one
     * fixed NavigationItem to the handler's navigationEvents. This one sends SETTING and is bound
     * to mboundView14.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: DriverStatusViewModel? = null

        override fun onClick(arg0: View) {
            value!!.navigationEvents.onNext(NavigationItem.SETTING)
        }

        fun setValue(value: DriverStatusViewModel?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Sends ANNOUNCEMENT; bound to mboundView11.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: DriverStatusViewModel? = null

        override fun onClick(arg0: View) {
            value!!.navigationEvents.onNext(NavigationItem.ANNOUNCEMENT)
        }

        fun setValue(value: DriverStatusViewModel?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Sends CONTRACT_ORDER; bound to tvContractOrder.
     */
    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: DriverStatusViewModel? = null

        override fun onClick(arg0: View) {
            value!!.navigationEvents.onNext(NavigationItem.CONTRACT_ORDER)
        }

        fun setValue(value: DriverStatusViewModel?): OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Sends FAQ; bound to mboundView12.
     */
    class OnClickListenerImpl6 : View.OnClickListener {
        private var value: DriverStatusViewModel? = null

        override fun onClick(arg0: View) {
            value!!.navigationEvents.onNext(NavigationItem.FAQ)
        }

        fun setValue(value: DriverStatusViewModel?): OnClickListenerImpl6? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Sends CONTACT_US; bound to mboundView13.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: DriverStatusViewModel? = null

        override fun onClick(arg0: View) {
            value!!.navigationEvents.onNext(NavigationItem.CONTACT_US)
        }

        fun setValue(value: DriverStatusViewModel?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Sends MY_ACCOUNT; bound to ivAvatar, ivPlusAvatar, mboundView3 and tvMyAccount.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: DriverStatusViewModel? = null

        override fun onClick(arg0: View) {
            value!!.navigationEvents.onNext(NavigationItem.MY_ACCOUNT)
        }

        fun setValue(value: DriverStatusViewModel?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Sends REWARD_PLAN; bound to tvMyElneRo.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: DriverStatusViewModel? = null

        override fun onClick(arg0: View) {
            value!!.navigationEvents.onNext(NavigationItem.REWARD_PLAN)
        }

        fun setValue(value: DriverStatusViewModel?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Receives taps from the two fixed callbacks by source id: 2 comes from mboundView16 and 1
     * from tvMemberLearnDetail. With no handler a tap does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        val navigationHandler = this.mNavigationHandler
        val navigationHandlerJavaLangObjectNull = navigationHandler != null
        when (sourceId) {
            2 -> {
                if (navigationHandlerJavaLangObjectNull) {
                    // The navigation event is emitted before analytics. The cast requires
                    // analyticsTracker to be an AnalyticsTracker; otherwise it throws
                    // ClassCastException after the event was already sent.
                    navigationHandler!!.navigationEvents.onNext(NavigationItem.APPLY_OA_ROSTER)
                    val analyticsTracker = navigationHandler.analyticsTracker as AnalyticsTracker
                    analyticsTracker.registerSuperProperties()
                    analyticsTracker.dataAnalytics.trackEvent("oa_roster_menu", JSONObject())
                }
            }
            // Sends DRIVER_SUBSCRIPTION and then records the named event. The same
            // AnalyticsTracker cast runs after the event has already been sent.
            1 -> {
                if (navigationHandlerJavaLangObjectNull) {
                    navigationHandler!!.navigationEvents.onNext(NavigationItem.DRIVER_SUBSCRIPTION)
                    val event = AnalyticsEvent.UPDATE_MEMBERSHIP_SIDEMENU
                    (navigationHandler.analyticsTracker as AnalyticsTracker).trackNamedEvent(event)
                }
            }
        }
    }
}
