/*
 * Binds an order-rating screen to a DriverOrderViewModel: a thumb-up/thumb-down choice, a radio
 * group of reason answers and a submit button. Changes arrive through three ObservableBoolean
 * fields and setViewModel, which OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock, rereads only the affected fields, and updates
 * alpha, visibility, enabled state and answer texts. User input goes the other way: clicks and the
 * checked-change listener write into the view model's observables and selectedAnswer, which marks
 * fields dirty again. Submitting builds a DriverExperience from the current choice, sends an
 * analytics event and launches the submission in the view model's scope.
 */
package hk.zenrotec.gogodriver.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import callbacks.CheckedChangeCallback
import callbacks.CheckedChangeCallbackHandler
import callback.ClickCallbackHandler
import app.binding2.ViewBindingAdapter
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.BR
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.DriverExperience
import hk.zenrotec.gogodriver.data.order.DriverExperienceReason
import org.json.JSONObject
import app.order.ui.DriverOrderViewModel
import app.order.ui.submitDriverExperience
import app.binding.adapters.TextViewBindings
import callback.ClickCallback

class FragmentOrderRateBindingImpl
/**
 * The 3 passed to the superclass is the number of observable field slots, matching localFieldIds
 * 0, 1 and 2 used by updateRegistration and onFieldChange.
 */
private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : FragmentOrderRateBinding(component,
        view, 3,
        bindings[12] as hk.zenrotec.ui.button.Button,
        bindings[2] as android.widget.ImageView,
        bindings[1] as android.widget.ImageView,
        bindings[7] as android.widget.RadioButton,
        bindings[10] as android.widget.RadioButton,
        bindings[9] as android.widget.RadioButton,
        bindings[11] as android.widget.RadioButton,
        bindings[8] as android.widget.RadioButton,
        bindings[5] as android.widget.TextView,
        bindings[13] as android.widget.TextView), ClickCallbackHandler, CheckedChangeCallbackHandler {

    // Bits of pending work: 0x1 submitEnabled, 0x2 unhappySelected, 0x4 satisfiedSelected, 0x8 the
    // view model reference, 0x10 a full rebind including listeners; higher bits are only set on
    // executeBindings' local copy. The initial -1 sets every bit, but invalidateAll in init
    // replaces it with 0x10.
    private var mDirtyFlags: Long = -1
    private val mboundView0: android.widget.LinearLayout
    private val mboundView3: android.widget.TextView
    private val mboundView4: android.widget.TextView
    private val mboundView6: android.widget.RadioGroup
    // Listener objects are built once in init and attached only when bit 0x10 is dirty, so every
    // full rebind reuses the same instances.
    private val mCallback136: View.OnClickListener
    private val mCallback132: View.OnClickListener
    private val mCallback133: View.OnClickListener
    private val mCallback134: View.OnClickListener
    private val mCallback135: RadioGroup.OnCheckedChangeListener
    private val mCallback131: View.OnClickListener

    // mapBindings collects the 14 views of the inflated layout into the array the private
    // constructor indexes, using sViewsWithIds for the one view found by id.
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds))

    init {
        // Tags are cleared once the views are mapped; setRootTag then attaches this binding to the
        // root view.
        this.btnSubmit.tag = null
        this.ivThumbDown.tag = null
        this.ivThumbUp.tag = null
        this.mboundView0 = bindings[0] as android.widget.LinearLayout
        this.mboundView0.tag = null
        this.mboundView3 = bindings[3] as android.widget.TextView
        this.mboundView3.tag = null
        this.mboundView4 = bindings[4] as android.widget.TextView
        this.mboundView4.tag = null
        this.mboundView6 = bindings[6] as android.widget.RadioGroup
        this.mboundView6.tag = null
        this.rgClient.tag = null
        this.rgGoods.tag = null
        this.rgLocation.tag = null
        this.rgRoute.tag = null
        this.rgTraffic.tag = null
        this.tvRateOrderSubheader.tag = null
        setRootTag(view)
        // listeners
        mCallback136 = ClickCallback(this, 6, 1)
        // The middle argument matches a branch of _internalCallbackOnClick; executeBindings
        // attaches 136 (6) to btnSubmit, 132 (2) to ivThumbDown, 131 (1) to ivThumbUp, 133 (3) to
        // mboundView3 and 134 (4) to mboundView4.
        mCallback132 = ClickCallback(this, 2, 1)
        mCallback133 = ClickCallback(this, 3, 1)
        mCallback134 = ClickCallback(this, 4, 1)
        mCallback135 = CheckedChangeCallback(this)
        mCallback131 = ClickCallback(this, 1, 1)
        // Runs after every field above is assigned, since it queues the first executeBindings,
        // which reads them.
        invalidateAll()
    }

    // Sets rather than ORs: pending bits are replaced by 0x10, which every mask in executeBindings
    // (0x19, 0x1a, 0x1c, 0x1e) includes, so one pass rereads all three observables and reattaches
    // listeners.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    // True while any bit is set, including 0x10 straight after construction.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * @return `true` if the variable was set, `false` otherwise.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true;
        when (variableId) {

            // Only variable id 32 is accepted, the same id setViewModel passes to
            // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
            32 -> {
                setViewModel(variable as DriverOrderViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    // Bit 0x8 is in every field mask, so a new view model, or null, makes executeBindings
    // reregister and reread all three observables; with null each reads as false.
    override fun setViewModel(ViewModel: DriverOrderViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    // localFieldId is the slot given to updateRegistration in executeBindings: 0 submitEnabled, 1
    // unhappySelected, 2 satisfiedSelected; any other slot reports no change.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSubmitEnabled(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelUnhappySelected(`object` as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeViewModelSatisfiedSelected(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    // Only a whole-object change (BR._all) marks bit 0x1 and returns true; other field ids are
    // ignored. The two methods below do the same for bits 0x2 and 0x4.
    private fun onChangeViewModelSubmitEnabled(ViewModelSubmitEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelUnhappySelected(ViewModelUnhappySelected: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelSatisfiedSelected(ViewModelSatisfiedSelected: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear under the lock, so bits ORed in by another thread during this pass
        // stay set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once into a local so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        val ViewModel = mViewModel
        var ViewModelSubmitEnabled = false
        var ViewModelUnhappySelected = false
        var ViewModelSatisfiedSelected = false
        var ViewModelUnhappySelectedObservable: ObservableBoolean? = null
        var UnhappySatisfiedAnswerStringTextView: String? = null
        var satisfiedUnhappySatisfiedAnswerString: String? = null
        var ViewModelSatisfiedAnswerStringAndroidStringRgLocationRgLocationAndroidStringRgLocationRgLocation: String? = null
        var ViewModelSatisfiedAnswerStringAndroidStringRgRouteRgRouteAndroidStringRgRouteRgRoute: String? = null
        var ViewModelUnhappyAnswerStringAndroidStringRgClientRgClientAndroidStringRgClientRgClient: String? = null
        var ViewModelUnhappyAnswerStringAndroidStringRgTrafficRgTrafficAndroidStringRgTrafficRgTraffic: String? = null
        var ViewModelSatisfiedAnswerViewVISIBLE_ViewModelSatisfiedAnswerViewINVISIBLEViewGONE = 0
        var ViewModelSubmitEnabledFloat = 0.0f
        var ViewModelSatisfiedAnswerViewVISIBLE_ViewModelSatisfiedAnswerViewINVISIBLEViewGONEFloat1 = 0.0f
        var ViewModelSatisfiedAnswerViewVISIBLE = false

        // 0x1f is the union of all five input bits; each mask below is 0x10 and 0x8 plus fields:
        // 0x19 submitEnabled, 0x1a unhappySelected, 0x1c satisfiedSelected, 0x1e either selection.
        // Example: only unhappySelected changed gives 0x2, which passes 0x1a and 0x1e but not 0x19
        // or 0x1c.
        if ((dirtyFlags and 0x1fL) != 0L) {

            if ((dirtyFlags and 0x19L) != 0L) {
                    // read ViewModel.submitEnabled
                val ViewModelSubmitEnabledObservable = if (ViewModel != null) ViewModel.submitEnabled else null
                // Registering slot 0 routes later changes of this ObservableBoolean to
                // onFieldChange; with no view model the value stays false.
                updateRegistration(0, ViewModelSubmitEnabledObservable)


                if (ViewModelSubmitEnabledObservable != null) {
                    // read ViewModel.submitEnabled.get()
                    ViewModelSubmitEnabled = ViewModelSubmitEnabledObservable.get()
                }
            }
            // Unhappy selection dims the thumb-up side: alpha 0.12 for ivThumbUp and mboundView3
            // when true, 1.0 otherwise, written under mask 0x1a below.
            if ((dirtyFlags and 0x1aL) != 0L) {

                    // read ViewModel.unhappySelected
                ViewModelUnhappySelectedObservable = if (ViewModel != null) ViewModel.unhappySelected else null
                updateRegistration(1, ViewModelUnhappySelectedObservable)


                if (ViewModelUnhappySelectedObservable != null) {
                    // read ViewModel.unhappySelected.get()
                    ViewModelUnhappySelected = ViewModelUnhappySelectedObservable.get()
                }
                if((dirtyFlags and 0x1aL) != 0L) {
                    if(ViewModelUnhappySelected) {
                            dirtyFlags = dirtyFlags or 0x100000L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x80000L
                    }
                }


                // read ViewModel.unhappySelected ? 0.12f : 1.0f
                ViewModelSatisfiedAnswerViewVISIBLE_ViewModelSatisfiedAnswerViewINVISIBLEViewGONEFloat1 = if (ViewModelUnhappySelected) 0.12f else 1.0f
            }
            // Satisfied selection drives the mirror image, alpha 0.12 on ivThumbDown and
            // mboundView4, and also picks the subheader and the five answer texts.
            if ((dirtyFlags and 0x1eL) != 0L) {

                    // read ViewModel.satisfiedSelected
                val ViewModelSatisfiedSelectedObservable = if (ViewModel != null) ViewModel.satisfiedSelected else null
                updateRegistration(2, ViewModelSatisfiedSelectedObservable)


                if (ViewModelSatisfiedSelectedObservable != null) {
                    // read ViewModel.satisfiedSelected.get()
                    ViewModelSatisfiedSelected = ViewModelSatisfiedSelectedObservable.get()
                }
                if((dirtyFlags and 0x1cL) != 0L) {
                    if(ViewModelSatisfiedSelected) {
                            dirtyFlags = dirtyFlags or 0x451540L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x228AA0L
                    }
                }

                // Bit 0x2000 is added only when satisfiedSelected is false; it triggers the reread
                // of unhappySelected after this block, because the visibility check needs that
                // value when the satisfied side is false.
                if((dirtyFlags and 0x1eL) != 0L) {
                    if(ViewModelSatisfiedSelected) {
                            dirtyFlags = dirtyFlags or 0x4000L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x2000L
                    }
                }

                // Each text takes one of two string resources by satisfiedSelected, so the same
                // five radio buttons carry different wording for the two choices; the
                // setTextIfChanged calls below pair each variable with its view.
                if ((dirtyFlags and 0x1cL) != 0L) {

                        // subheader and answer texts follow ViewModel.satisfiedSelected
                    UnhappySatisfiedAnswerStringTextView = tvRateOrderSubheader.resources.getString(if (ViewModelSatisfiedSelected) 2131955169 else 2131955170)

                    ViewModelSatisfiedAnswerStringAndroidStringRgLocationRgLocationAndroidStringRgLocationRgLocation = rgGoods.resources.getString(if (ViewModelSatisfiedSelected) 2131954284 else 2131954297)

                    satisfiedUnhappySatisfiedAnswerString = if (ViewModelSatisfiedSelected) rgLocation.resources.getString(2131954285) else rgLocation.resources.getString(2131954298)

                        // read ViewModel.satisfiedSelected ? 0.12f : 1.0f
                    ViewModelSubmitEnabledFloat = if (ViewModelSatisfiedSelected) 0.12f else 1.0f

                    ViewModelSatisfiedAnswerStringAndroidStringRgRouteRgRouteAndroidStringRgRouteRgRoute = rgRoute.resources.getString(if (ViewModelSatisfiedSelected) 2131954286 else 2131954299)

                    ViewModelUnhappyAnswerStringAndroidStringRgClientRgClientAndroidStringRgClientRgClient = rgClient.resources.getString(if (ViewModelSatisfiedSelected) 2131954283 else 2131954296)

                    ViewModelUnhappyAnswerStringAndroidStringRgTrafficRgTrafficAndroidStringRgTrafficRgTraffic = rgTraffic.resources.getString(if (ViewModelSatisfiedSelected) 2131954287 else 2131954300)
                }
            }
        }
        // Covers the case where unhappySelected was not read above. Example: only
        // satisfiedSelected changed (dirty 0x4) and it is false; mask 0x1a fails, so without this
        // reread unhappySelected would stay false and the answer group would be hidden even with
        // thumb-down chosen.
        if ((dirtyFlags and 0x2000L) != 0L) {

                // read ViewModel.unhappySelected
            if (ViewModel != null) {
                ViewModelUnhappySelectedObservable = ViewModel.unhappySelected
            }
            updateRegistration(1, ViewModelUnhappySelectedObservable)


            if (ViewModelUnhappySelectedObservable != null) {
                // read ViewModel.unhappySelected.get()
                ViewModelUnhappySelected = ViewModelUnhappySelectedObservable.get()
            }
            if((dirtyFlags and 0x1aL) != 0L) {
                if(ViewModelUnhappySelected) {
                        dirtyFlags = dirtyFlags or 0x100000L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x80000L
                }
            }
        }
        // Visible when either thumb is chosen; View.GONE (8) when neither is, which is also the
        // result with a null view model.
        if ((dirtyFlags and 0x1eL) != 0L) {


                // answers are shown once either thumb is selected
            ViewModelSatisfiedAnswerViewVISIBLE = ViewModelSatisfiedSelected || ViewModelUnhappySelected
            if((dirtyFlags and 0x1eL) != 0L) {
                if(ViewModelSatisfiedAnswerViewVISIBLE) {
                        dirtyFlags = dirtyFlags or 0x1000000L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x800000L
                }
            }


                // read visible ? View.VISIBLE : View.GONE
            ViewModelSatisfiedAnswerViewVISIBLE_ViewModelSatisfiedAnswerViewINVISIBLEViewGONE = if (ViewModelSatisfiedAnswerViewVISIBLE) 0 else 8
        }

        // Listeners are attached only on a full rebind (0x10), not on each field change.
        if ((dirtyFlags and 0x10L) != 0L) {

            ViewBindingAdapter.setOnClick(this.btnSubmit, mCallback136)
            ViewBindingAdapter.setOnClick(this.ivThumbDown, mCallback132)
            ViewBindingAdapter.setOnClick(this.ivThumbUp, mCallback131)
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback133)
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback134)
            this.mboundView6.setOnCheckedChangeListener(mCallback135)
        }
        // The submit button's enabled state follows submitEnabled, false when the view model or
        // the field is null.
        if ((dirtyFlags and 0x19L) != 0L) {

            enabled(this.btnSubmit, ViewModelSubmitEnabled)
        }
        // Each block below uses the same mask as the read that computed its values, so every value
        // written was computed in this pass and views whose inputs did not change are left alone.
        if ((dirtyFlags and 0x1cL) != 0L) {

            setAlpha(this.ivThumbDown, ViewModelSubmitEnabledFloat)
            setAlpha(this.mboundView4, ViewModelSubmitEnabledFloat)
            TextViewBindings.setTextIfChanged(this.rgClient, ViewModelUnhappyAnswerStringAndroidStringRgClientRgClientAndroidStringRgClientRgClient)
            TextViewBindings.setTextIfChanged(this.rgGoods, ViewModelSatisfiedAnswerStringAndroidStringRgLocationRgLocationAndroidStringRgLocationRgLocation)
            TextViewBindings.setTextIfChanged(this.rgLocation, satisfiedUnhappySatisfiedAnswerString)
            TextViewBindings.setTextIfChanged(this.rgRoute, ViewModelSatisfiedAnswerStringAndroidStringRgRouteRgRouteAndroidStringRgRouteRgRoute)
            TextViewBindings.setTextIfChanged(this.rgTraffic, ViewModelUnhappyAnswerStringAndroidStringRgTrafficRgTrafficAndroidStringRgTrafficRgTraffic)
            TextViewBindings.setTextIfChanged(this.tvRateOrderSubheader, UnhappySatisfiedAnswerStringTextView)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {

            setAlpha(this.ivThumbUp, ViewModelSatisfiedAnswerViewVISIBLE_ViewModelSatisfiedAnswerViewINVISIBLEViewGONEFloat1)
            setAlpha(this.mboundView3, ViewModelSatisfiedAnswerViewVISIBLE_ViewModelSatisfiedAnswerViewINVISIBLEViewGONEFloat1)
        }
        // The radio group and the subheader share one visibility, so the reason answers and their
        // heading appear together.
        if ((dirtyFlags and 0x1eL) != 0L) {

            this.mboundView6.visibility = ViewModelSatisfiedAnswerViewVISIBLE_ViewModelSatisfiedAnswerViewINVISIBLEViewGONE
            this.tvRateOrderSubheader.visibility = ViewModelSatisfiedAnswerViewVISIBLE_ViewModelSatisfiedAnswerViewINVISIBLEViewGONE
        }
    }

    // Branches 1 and 3 (ivThumbUp and mboundView3) are identical, as are 2 and 4 (ivThumbDown and
    // mboundView4), so either view of a pair behaves the same. Each branch does nothing when no
    // view model is set.
    override fun _internalCallbackOnClick(sourceId : Int, callbackArg_0: View?) {
        when(sourceId) {
            // Choosing satisfied clears unhappy and enables submit at once; no reason answer is
            // needed on this side.
            1 -> {
                // localize variables for thread safety
                var ViewModel = mViewModel
                if (ViewModel != null) {

                    ViewModel.satisfiedSelected.set(true)
                    ViewModel.unhappySelected.set(false)
                    ViewModel.submitEnabled.set(true)
                }
            }
            2 -> {
                // localize variables for thread safety
                var ViewModel = mViewModel
                if (ViewModel != null) {

                    // Choosing unhappy enables submit only if selectedAnswer is at least 0;
                    // RadioGroup reports -1 when no button is checked, so with -1 submit stays
                    // disabled until an answer is checked. An answer checked earlier on the
                    // satisfied side still counts.
                    ViewModel.satisfiedSelected.set(false)
                    ViewModel.unhappySelected.set(true)
                    // submitting needs an answer once unhappy is chosen
                    ViewModel.submitEnabled.set(ViewModel.selectedAnswer >= 0)
                }
            }
            3 -> {
                // localize variables for thread safety
                var ViewModel = mViewModel
                if (ViewModel != null) {

                    ViewModel.satisfiedSelected.set(true)
                    ViewModel.unhappySelected.set(false)
                    ViewModel.submitEnabled.set(true)
                }
            }
            4 -> {
                // localize variables for thread safety
                var ViewModel = mViewModel
                if (ViewModel != null) {

                    ViewModel.satisfiedSelected.set(false)
                    ViewModel.unhappySelected.set(true)
                    // submitting needs an answer once unhappy is chosen
                    ViewModel.submitEnabled.set(ViewModel.selectedAnswer >= 0)
                }
            }
            // The keys are the view ids of the five answer radio buttons, and selectedAnswer holds
            // the checked id from the radio group listener, so it maps straight to a reason key.
            6 -> {
                // answer ids mapped to reason keys
                var rate = mapOf<Int,String>(Pair(R.id.rgClient, "client"), Pair(R.id.rgTraffic, "traffic"),
                       Pair(R.id.rgLocation, "location"), Pair(R.id.rgGoods, "goods"),
                        Pair(R.id.rgRoute, "route"))

                // localize variables for thread safety
                var ViewModel = mViewModel
                // Feelings value sent with the rating: 1 for satisfied, -1 otherwise, including
                // unhappy.
                var driverExperienceLike = 0



                    if (ViewModel != null) {

                        var orderID = ViewModel.orderRepository.selectedOrder
                        driverExperienceLike = if(ViewModel.satisfiedSelected.get()) 1 else -1
                        // Without a selected order nothing is sent, neither the analytics event
                        // nor the rating.
                        if (orderID != null) {
                            val reason = rate.get(ViewModel.selectedAnswer)
                            // An id not in the map, such as -1 for no answer, yields no reason: an
                            // empty reasons list and an empty reason text in analytics.
                            var reasons: List<DriverExperienceReason> = if(reason == null) {
                                emptyList<DriverExperienceReason>()
                            } else {
                                listOf(DriverExperienceReason(type = reason, details = emptyList()))
                            }
                            // Example: satisfied with the rgRoute answer checked gives feelings 1
                            // and one reason of type route with no details; the analytics
                            // properties then carry like true, like_reason route and
                            // dislike_reason empty.
                            val driverExperience = DriverExperience(orderRequestId = orderID.id, feelings = driverExperienceLike, reasons = reasons)

                            val tracker = ViewModel.analyticsTracker
                            val fromOrderHistory = ViewModel.fromOrderHistory
                            val liked = driverExperienceLike == 1
                            val reasonText = reason ?: ""
                            // The tracker must be an AnalyticsTracker, otherwise this cast
                            // throws and the rating is never submitted.
                            val trackerImpl = tracker as AnalyticsTracker
                            // Called before the event is sent.
                            trackerImpl.registerSuperProperties()
                            // At most one of like_reason and dislike_reason is non-empty: the
                            // reason text goes to whichever matches the thumb chosen, and
                            // from_page follows fromOrderHistory.
                            val properties = JSONObject()
                            properties.put("order_request_id", orderID.id)
                            properties.put("from_page", if (fromOrderHistory) "order history" else "finish order")
                            properties.put("like", liked)
                            properties.put("dislike_reason", if (liked) "" else reasonText)
                            properties.put("like_reason", if (liked) reasonText else "")
                            trackerImpl.dataAnalytics.trackEvent("order_rated", properties)

                            // The event is tracked before the submission starts, so it is recorded
                            // whatever submitDriverExperience later does. viewModelScope ties the
                            // coroutine to the view model's lifetime, not to this binding's views.
                            val uiScope = ViewModel.viewModelScope
                            uiScope.launch { ViewModel.submitDriverExperience(driverExperience, driverExperienceLike) }
                        }
                    }

                }
            }


    }

    // Attached to the answer RadioGroup mboundView6. The checked id is stored as selectedAnswer
    // for the submit lookup, and submit is enabled on every checked change, on either thumb side.
    override fun _internalCallbackOnCheckedChanged1(sourceId : Int, callbackArg_0: RadioGroup?, callbackArg_1: Int) {
        // localize variables for thread safety
        var ViewModel = mViewModel



        if (ViewModel != null) {

            // This write does not mark any dirty bit; only the submitEnabled change below triggers
            // a rebind.
            ViewModel.selectedAnswer = callbackArg_1
            ViewModel.submitEnabled.set(true)
            }
        }

    // Static layout data shared by all instances; there are no included layouts.
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Maps one view id to slot 13 of the 14-slot bindings array, the last TextView the
            // private constructor passes to the superclass.
            sViewsWithIds.put(2131363540, 13)
        }
    }

}
