/*
 * Binds a route filter screen's views to a RegionFilterViewModel2. Each observable field of the
 * view model is registered under a slot number from 0 to 12, and a change in slot n ORs bit 1 shl
 * n into mDirtyFlags; a new view model sets 0x2000 and invalidateAll sets 0x4000. executeBindings
 * takes and clears those bits, reads only the fields whose masks match, and pushes colors,
 * visibility, text, tag rows and click listeners into the views. Taps on the reset and apply
 * buttons come back through _internalCallbackOnClick with source ids 1 and 2, which edit the view
 * model directly. mDirtyFlags is read and written only inside synchronized(this).
 */
package hk.zenrotec.gogodriver.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import callback.ClickCallbackHandler
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.ui.button.Button
import app.order.ui.ActionRunner
import app.order.ui.FilterOption
import app.order.ui.RegionFilterViewModel2
import app.order.ui.RegionSelectionHandler
import app.binding.adapters.TextViewBindings
import callback.ClickCallback
import app.binding2.ViewBindingAdapter

/**
 * Implements ClickCallbackHandler so the two ClickCallback listeners created in the constructor
 * can route button taps back into this binding.
 */
class FragmentRouteFilterBindingImpl : FragmentRouteFilterBinding, ClickCallbackHandler {

    /**
     * Bits 0x1 to 0x1000 stand for the thirteen registered fields, 0x2000 for a view model change
     * and 0x4000 for a full rebind. The -1 start value is overwritten by invalidateAll in the
     * constructor, so the first pass sees only 0x4000.
     */
    private var mDirtyFlags: Long = -1

    // views
    private val mboundView0: LinearLayout
    /**
     * Layout views that have no named property, kept so executeBindings can set their visibility,
     * text or click listeners; each number is the view's index in the bindings array.
     */
    private val mboundView1: ConstraintLayout
    private val mboundView13: HorizontalScrollView
    private val mboundView15: ConstraintLayout
    private val mboundView20: HorizontalScrollView
    private val mboundView3: ConstraintLayout
    private val mboundView5: HorizontalScrollView
    private val mboundView7: TextView
    private val mboundView8: ConstraintLayout
    // listeners
    private val mCallback106: View.OnClickListener
    /**
     * mCallback106 is attached to btnReset and mCallback107 to btnApply, and only when bit 0x4000
     * is set.
     */
    private val mCallback107: View.OnClickListener

    /**
     * Maps the root into a 30-entry array (indices 0 to 29), using sViewsWithIds for views that
     * carry ids but no expressions, then passes the array to the private constructor.
     */
    constructor(bindingMapper: DataBindingComponent?, root: View) : this(bindingMapper, root,
        ViewDataBinding.mapBindings(
            bindingMapper,
            root,
            30,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * 13 is the number of observable slots this binding registers, matching the localFieldId range
     * 0 to 12 in onFieldChange. The casts read views from fixed array indices, so the layout and
     * these indices must change together.
     */
    private constructor(bindingMapper: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingMapper, root, 13
            , bindings[23] as Button
            , bindings[22] as Button
            , bindings[27] as ImageView
            , bindings[29] as ImageView
            , bindings[24] as ImageView
            , bindings[26] as ImageView
            , bindings[16] as ImageView
            , bindings[19] as ImageView
            , bindings[9] as ImageView
            , bindings[12] as ImageView
            , bindings[6] as LinearLayout
            , bindings[21] as LinearLayout
            , bindings[14] as LinearLayout
            , bindings[28] as TextView
            , bindings[4] as TextView
            , bindings[25] as TextView
            , bindings[2] as TextView
            , bindings[17] as TextView
            , bindings[18] as TextView
            , bindings[10] as TextView
            , bindings[11] as TextView
    ) {
        // Each bound view's tag is cleared after mapping; setRootTag then tags the root with this
        // binding.
        this.btnApply.setTag(null)
        this.btnReset.setTag(null)
        this.ivBookingEnd.setTag(null)
        this.ivBookingEndNext.setTag(null)
        this.ivBookingStart.setTag(null)
        this.ivBookingStartNext.setTag(null)
        this.llAsapEndTerritoriesTags.setTag(null)
        this.llBookingEndTerritoriesTags.setTag(null)
        this.llBookingStartTerritoriesTags.setTag(null)
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as ConstraintLayout
        this.mboundView1.setTag(null)
        this.mboundView13 = bindings[13] as HorizontalScrollView
        this.mboundView13.setTag(null)
        this.mboundView15 = bindings[15] as ConstraintLayout
        this.mboundView15.setTag(null)
        this.mboundView20 = bindings[20] as HorizontalScrollView
        this.mboundView20.setTag(null)
        this.mboundView3 = bindings[3] as ConstraintLayout
        this.mboundView3.setTag(null)
        this.mboundView5 = bindings[5] as HorizontalScrollView
        this.mboundView5.setTag(null)
        this.mboundView7 = bindings[7] as TextView
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings[8] as ConstraintLayout
        this.mboundView8.setTag(null)
        this.tvAsapEndRegion.setTag(null)
        this.tvAsapStartRegion.setTag(null)
        this.tvBookingEnd.setTag(null)
        this.tvBookingEndRegion.setTag(null)
        this.tvBookingStart.setTag(null)
        this.tvBookingStartRegion.setTag(null)
        setRootTag(root)
        // listeners
        mCallback106 = ClickCallback(this, 1, 1)
        mCallback107 = ClickCallback(this, 2, 1)
        // Sets 0x4000 so the first executeBindings reads every field and attaches the button
        // listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. Bit 0x4000 alone is enough because every mask in
            // executeBindings includes it; for example, 0x4000 and 0x735d is non-zero.
            mDirtyFlags = 0x4000L
        }
        // Schedules executeBindings instead of running it here.
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the -1 start value, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 32 is accepted, and any other id returns false. A value that is not a
        // RegionFilterViewModel2 fails the cast.
        if (32 == variableId) {
            setViewModel(variable as RegionFilterViewModel2?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: RegionFilterViewModel2?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x2000 is in every read mask of executeBindings, so a new view model re-reads all
            // its fields and re-registers each slot against the new object. Only the step that
            // sets the button listeners, guarded by 0x4000 alone, is skipped.
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        // Notifies listeners on this binding of property 32, the same id that setVariable accepts.
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot number passed to updateRegistration in executeBindings.
        // Returning true reports that a dirty bit was set, and unknown slots return false.
        return when (localFieldId) {
            0 -> onChangeViewModelDrivingMode(`object` as ObservableBoolean?, fieldId)
            1 -> onChangeViewModelImmediateStartRadius(`object` as ObservableDouble?, fieldId)
            2 -> onChangeViewModelTerritoriesAbbrMap(`object` as ObservableField<*>?, fieldId)
            3 -> onChangeViewModelTerritoriesSelectedBookingStart(`object` as ObservableField<*>?, fieldId)
            4 -> onChangeViewModelTerritoriesSelectedImmediateEnd(`object` as ObservableField<*>?, fieldId)
            5 -> onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            6 -> onChangeViewModelTerritoriesSelectedBookingEnd(`object` as ObservableField<*>?, fieldId)
            7 -> onChangeViewModelImmediateStartRegion(`object` as ObservableField<*>?, fieldId)
            8 -> onChangeViewModelBookingEndRegions(`object` as ObservableField<*>?, fieldId)
            9 -> onChangeViewModelImmediateEndRegions(`object` as ObservableField<*>?, fieldId)
            10 -> onChangeViewModelAllRegions(`object` as ObservableField<*>?, fieldId)
            11 -> onChangeViewModelShowAsapRouteStartFilter(`object` as ObservableBoolean?, fieldId)
            12 -> onChangeViewModelBookingStartRegions(`object` as ObservableField<*>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelDrivingMode(viewModelDrivingMode: ObservableBoolean?, fieldId: Int): Boolean {
        // Only fieldId 0, a change of the observable's whole value, is acted on. Slot 0 sets bit
        // 0x1, and every handler below follows the same rule of 1 shl slot, so slot 12 gives
        // 0x1000.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelImmediateStartRadius(viewModelImmediateStartRadius: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTerritoriesAbbrMap(viewModelTerritoriesAbbrMap: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Example: bit 0x4 falls in masks 0x700d, 0x6215 and 0x6145, so a change to the
                // abbreviation map redraws all three tag rows.
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTerritoriesSelectedBookingStart(viewModelTerritoriesSelectedBookingStart: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTerritoriesSelectedImmediateEnd(viewModelTerritoriesSelectedImmediateEnd: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoading(viewModelLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x20 appears only in mask 0x6020, so a loading change touches nothing but
                // the enabled state of btnApply.
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTerritoriesSelectedBookingEnd(viewModelTerritoriesSelectedBookingEnd: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelImmediateStartRegion(viewModelImmediateStartRegion: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x80 appears only in mask 0x6082, so this change updates just the
                // tvAsapStartRegion text.
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelBookingEndRegions(viewModelBookingEndRegions: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelImmediateEndRegions(viewModelImmediateEndRegions: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAllRegions(viewModelAllRegions: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShowAsapRouteStartFilter(viewModelShowAsapRouteStartFilter: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x800 falls only in mask 0x6800, which controls the visibility of
                // mboundView1.
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelBookingStartRegions(viewModelBookingStartRegions: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        // Takes and clears the flags under the lock. A field change that arrives while binding
        // runs sets fresh bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Read once so the whole pass works on one view model even if setViewModel runs at the
        // same time.
        val viewModel = mViewModel
        // Locals keep these defaults when their mask does not match. With a null view model every
        // field reads as null, so drivingMode and the show flag fall back to false and
        // applyEnabled becomes true.
        var iconAlpha = 0f
        var immediateStartRadius = 0.0
        var bookingStartRegionColor = 0
        var bookingStartColor = 0
        var bookingEndColor = 0
        var bookingEndRegionColor = 0
        var drivingModeVisibility = 0
        var applyText: String? = null
        var drivingMode = false
        var territoriesAbbrMap: Map<String, String>? = null
        var immediateStartRegion: Region? = null
        var asapStartClick: ActionRunner? = null
        var asapEndClick: ActionRunner? = null
        var bookingStartClick: ActionRunner? = null
        var bookingEndClick: ActionRunner? = null
        var selectedBookingStart: Map<Region, Boolean>? = null
        var bookingStartHandler: RegionSelectionHandler? = null
        var bookingStartTagsVisibility = 0
        var selectedImmediateEnd: Map<Region, Boolean>? = null
        var immediateEndHandler: RegionSelectionHandler? = null
        var immediateEndTagsVisibility = 0
        var applyEnabled = false
        var selectedBookingEnd: Map<Region, Boolean>? = null
        var bookingEndHandler: RegionSelectionHandler? = null
        var bookingEndTagsVisibility = 0
        var bookingEndRegions: List<Region>? = null
        var immediateEndRegions: List<Region>? = null
        var allRegions: List<Region>? = null
        var asapStartVisibility = 0
        var bookingStartRegions: List<Region>? = null

        // 0x7fff covers every defined bit, so all reads are skipped when none is set.
        if (dirtyFlagsLocal and 0x7fffL != 0L) {
            // 0x735d is exactly the union of the write masks that use drivingMode or
            // territoriesAbbrMap: 0x6001, 0x6215, 0x6145 and 0x700d.
            if (dirtyFlagsLocal and 0x735dL != 0L) {
                // Slot 0 registers the view model's applyEnabled field, and its value drives the
                // styling branch below under the local name drivingMode.
                val drivingModeField = viewModel?.applyEnabled
                val territoriesAbbrMapField = viewModel?.territoriesAbbrMap
                updateRegistration(0, drivingModeField)
                updateRegistration(2, territoriesAbbrMapField)
                drivingMode = drivingModeField?.get() ?: false
                if (dirtyFlagsLocal and 0x6001L != 0L) {
                    // ORs one of two extra bits into the local copy, depending on drivingMode; the
                    // write steps below test only bits within 0x7fff.
                    dirtyFlagsLocal = dirtyFlagsLocal or (if (drivingMode) 18590531584L else 9295265792L)
                }
                territoriesAbbrMap = territoriesAbbrMapField?.get()

                if (dirtyFlagsLocal and 0x6001L != 0L) {
                    // Each line picks one of two resources by drivingMode. When it is true, the
                    // booking icons also drop to 0.12 alpha, mboundView7 is shown, and the apply
                    // button's string changes.
                    bookingStartRegionColor = if (drivingMode) getColorFromResource(tvBookingStartRegion, 2131099690) else getColorFromResource(tvBookingStartRegion, 2131100616)
                    bookingStartColor = if (drivingMode) getColorFromResource(tvBookingStart, 2131099690) else getColorFromResource(tvBookingStart, 2131099693)
                    iconAlpha = if (drivingMode) 0.12f else 1.0f
                    bookingEndColor = if (drivingMode) getColorFromResource(tvBookingEnd, 2131099690) else getColorFromResource(tvBookingEnd, 2131099693)
                    drivingModeVisibility = if (drivingMode) View.VISIBLE else View.GONE
                    applyText = if (drivingMode) btnApply.getResources().getString(2131951939) else btnApply.getResources().getString(2131951833)
                    bookingEndRegionColor = if (drivingMode) getColorFromResource(tvBookingEndRegion, 2131099690) else getColorFromResource(tvBookingEndRegion, 2131100616)
                }
            }

            if (dirtyFlagsLocal and 0x6082L != 0L) {
                // Radius stays 0.0 when the field is absent, because the primitive is read only
                // under a null check.
                val immediateStartRadiusField = viewModel?.immediateStartRadius
                val immediateStartRegionField = viewModel?.immediateStartRegion
                updateRegistration(1, immediateStartRadiusField)
                updateRegistration(7, immediateStartRegionField)
                if (immediateStartRadiusField != null) {
                    immediateStartRadius = immediateStartRadiusField.get()
                }
                immediateStartRegion = immediateStartRegionField?.get()
            }
            // The click actions are plain properties, not observables, so they are re-read only on
            // a full rebind or a view model change (0x6000).
            if (dirtyFlagsLocal and 0x6000L != 0L && viewModel != null) {
                asapEndClick = viewModel.asapEndClickAction
                bookingStartClick = viewModel.bookingStartClickAction
                asapStartClick = viewModel.asapStartClickAction
                bookingEndClick = viewModel.bookingEndClickAction
            }
            // Mask 0x700d joins bit 0x8 with 0x1 and 0x4 because the booking start tag row also
            // depends on drivingMode and the abbreviation map; pickupToggle is the handler for
            // that row.
            if (dirtyFlagsLocal and 0x700dL != 0L) {
                val selectedBookingStartField = viewModel?.territoriesSelectedBookingStart
                bookingStartHandler = viewModel?.pickupToggle
                updateRegistration(3, selectedBookingStartField)
                selectedBookingStart = selectedBookingStartField?.get()

                if (dirtyFlagsLocal and 0x6008L != 0L) {
                    // A null or empty map counts as no selection and hides the scroll view. A map
                    // with two entries, even if both are false, still has size 2 and shows it.
                    val hasSelection = (selectedBookingStart?.size ?: 0) > 0
                    bookingStartTagsVisibility = if (hasSelection) View.VISIBLE else View.GONE
                    dirtyFlagsLocal = dirtyFlagsLocal or (if (hasSelection) 4194304L else 2097152L)
                }
            }
            // stopToggle handles the ASAP end row, whose mask 0x6215 also includes the dropRegions
            // bit 0x200.
            if (dirtyFlagsLocal and 0x6215L != 0L) {
                val selectedImmediateEndField = viewModel?.territoriesSelectedImmediateEnd
                immediateEndHandler = viewModel?.stopToggle
                updateRegistration(4, selectedImmediateEndField)
                selectedImmediateEnd = selectedImmediateEndField?.get()

                if (dirtyFlagsLocal and 0x6010L != 0L) {
                    val hasSelection = (selectedImmediateEnd?.size ?: 0) > 0
                    immediateEndTagsVisibility = if (hasSelection) View.VISIBLE else View.GONE
                    dirtyFlagsLocal = dirtyFlagsLocal or (if (hasSelection) 4294967296L else 2147483648L)
                }
            }
            if (dirtyFlagsLocal and 0x6020L != 0L) {
                val loadingField = viewModel?.loadingFlag
                updateRegistration(5, loadingField)
                // Apply is enabled only while loadingFlag is false; a missing field counts as not
                // loading.
                applyEnabled = !(loadingField?.get() ?: false)
            }
            // dropToggle handles the booking end row, whose mask 0x6145 also includes the
            // stopRegions bit 0x100.
            if (dirtyFlagsLocal and 0x6145L != 0L) {
                val selectedBookingEndField = viewModel?.territoriesSelectedBookingEnd
                bookingEndHandler = viewModel?.dropToggle
                updateRegistration(6, selectedBookingEndField)
                selectedBookingEnd = selectedBookingEndField?.get()

                if (dirtyFlagsLocal and 0x6040L != 0L) {
                    val hasSelection = (selectedBookingEnd?.size ?: 0) > 0
                    bookingEndTagsVisibility = if (hasSelection) View.VISIBLE else View.GONE
                    dirtyFlagsLocal = dirtyFlagsLocal or (if (hasSelection) 68719476736L else 34359738368L)
                }
            }
            if (dirtyFlagsLocal and 0x6545L != 0L) {
                val bookingEndRegionsField = viewModel?.stopRegions
                updateRegistration(8, bookingEndRegionsField)
                bookingEndRegions = bookingEndRegionsField?.get()
            }
            if (dirtyFlagsLocal and 0x6615L != 0L) {
                val immediateEndRegionsField = viewModel?.dropRegions
                updateRegistration(9, immediateEndRegionsField)
                immediateEndRegions = immediateEndRegionsField?.get()
            }
            // 0x7700 includes the bits of all three region lists, because allRegions feeds every
            // setTextByRegionList call.
            if (dirtyFlagsLocal and 0x7700L != 0L) {
                val allRegionsField = viewModel?.regions
                updateRegistration(10, allRegionsField)
                allRegions = allRegionsField?.get()
            }
            if (dirtyFlagsLocal and 0x6800L != 0L) {
                val showAsapRouteStartFilterField = viewModel?.showAsapRouteStartFilter
                updateRegistration(11, showAsapRouteStartFilterField)
                // A missing flag counts as false, which hides the ASAP start row mboundView1.
                val showAsapRouteStartFilter = showAsapRouteStartFilterField?.get() ?: false
                dirtyFlagsLocal = dirtyFlagsLocal or (if (showAsapRouteStartFilter) 16777216L else 8388608L)
                asapStartVisibility = if (!showAsapRouteStartFilter) View.GONE else View.VISIBLE
            }
            if (dirtyFlagsLocal and 0x740dL != 0L) {
                // pickupRegions feeds both the booking start tag row and its region text.
                val bookingStartRegionsField = viewModel?.pickupRegions
                updateRegistration(12, bookingStartRegionsField)
                bookingStartRegions = bookingStartRegionsField?.get()
            }
        }

        // The write steps reuse the read masks, so each view is touched only when one of its
        // inputs changed.
        if (dirtyFlagsLocal and 0x6020L != 0L) {
            enabled(this.btnApply, applyEnabled)
        }
        if (dirtyFlagsLocal and 0x4000L != 0L) {
            // The button listeners are set only on a full rebind. They keep working across view
            // model changes because the handler reads mViewModel at click time.
            ViewBindingAdapter.setOnClick(this.btnApply, mCallback107)
            ViewBindingAdapter.setOnClick(this.btnReset, mCallback106)
        }
        if (dirtyFlagsLocal and 0x6001L != 0L) {
            TextViewBindings.setTextIfChanged(this.btnApply, applyText)
            setAlpha(this.ivBookingEnd, iconAlpha)
            setAlpha(this.ivBookingEndNext, iconAlpha)
            setAlpha(this.ivBookingStart, iconAlpha)
            setAlpha(this.ivBookingStartNext, iconAlpha)
            this.mboundView7.setVisibility(drivingModeVisibility)
            this.tvBookingEnd.setTextColor(bookingEndColor)
            this.tvBookingEndRegion.setTextColor(bookingEndRegionColor)
            this.tvBookingStart.setTextColor(bookingStartColor)
            this.tvBookingStartRegion.setTextColor(bookingStartRegionColor)
        }
        if (dirtyFlagsLocal and 0x6215L != 0L) {
            // The boolean before drivingMode is false only for this ASAP end row and true for both
            // booking rows.
            setTerritoriesFilters(this.llAsapEndTerritoriesTags, immediateEndRegions, territoriesAbbrMap, selectedImmediateEnd,
                immediateEndHandler, false, drivingMode)
        }
        if (dirtyFlagsLocal and 0x6145L != 0L) {
            setTerritoriesFilters(this.llBookingEndTerritoriesTags, bookingEndRegions, territoriesAbbrMap, selectedBookingEnd,
                bookingEndHandler, true, drivingMode)
        }
        if (dirtyFlagsLocal and 0x700dL != 0L) {
            setTerritoriesFilters(this.llBookingStartTerritoriesTags, bookingStartRegions, territoriesAbbrMap, selectedBookingStart,
                bookingStartHandler, true, drivingMode)
        }
        if (dirtyFlagsLocal and 0x6800L != 0L) {
            this.mboundView1.setVisibility(asapStartVisibility)
        }
        if (dirtyFlagsLocal and 0x6000L != 0L) {
            // The ActionRunner values are cast to View.OnClickListener; a null view model passes
            // null listeners.
            ViewBindingAdapter.setOnClick(this.mboundView1, asapStartClick as View.OnClickListener?)
            ViewBindingAdapter.setOnClick(this.mboundView15, bookingEndClick as View.OnClickListener?)
            ViewBindingAdapter.setOnClick(this.mboundView3, asapEndClick as View.OnClickListener?)
            ViewBindingAdapter.setOnClick(this.mboundView8, bookingStartClick as View.OnClickListener?)
        }
        if (dirtyFlagsLocal and 0x6008L != 0L) {
            this.mboundView13.setVisibility(bookingStartTagsVisibility)
        }
        if (dirtyFlagsLocal and 0x6040L != 0L) {
            this.mboundView20.setVisibility(bookingEndTagsVisibility)
        }
        if (dirtyFlagsLocal and 0x6010L != 0L) {
            this.mboundView5.setVisibility(immediateEndTagsVisibility)
        }
        if (dirtyFlagsLocal and 0x6600L != 0L) {
            // Mask 0x6600 leaves out 0x1 and 0x4 because the region text depends only on the
            // region lists.
            setTextByRegionList(this.tvAsapEndRegion, immediateEndRegions, allRegions, null)
        }
        if (dirtyFlagsLocal and 0x6082L != 0L) {
            // Radius and region come from the 0x6082 read step; the last argument is a string
            // taken from tvAsapStartRegion's resources.
            setImmediateStartFilterText(this.tvAsapStartRegion, immediateStartRegion, immediateStartRadius,
                this.tvAsapStartRegion.getResources().getString(2131953748))
        }
        if (dirtyFlagsLocal and 0x6500L != 0L) {
            setTextByRegionList(this.tvBookingEndRegion, bookingEndRegions, allRegions, null)
        }
        if (dirtyFlagsLocal and 0x7400L != 0L) {
            setTextByRegionList(this.tvBookingStartRegion, bookingStartRegions, allRegions, null)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // sourceId is the id given to ClickCallback in the constructor; with a null view model,
        // neither tap does anything.
        when (sourceId) {
            1 -> {
                // reset button: clear every filter back to its default
                val viewModel = mViewModel
                if (viewModel != null) {
                    // withRegionsAndLevel receives -1 and three empty lists. The result is then
                    // copied again with immediateStartRadius 0.0, so both assignments must stay in
                    // this order.
                    val resetFilterOption: FilterOption = viewModel.filterOption.withRegionsAndLevel(
                        -1, emptyList(), emptyList(), emptyList())
                    viewModel.filterOption = resetFilterOption
                    viewModel.filterOption = viewModel.filterOption.copy(immediateStartRadius = 0.0)
                    viewModel.routeModeSelected.set(false)
                    viewModel.driverModeSelected.set(true)
                    // selectedIndex is set to routes.size, one past the last route index; with 3
                    // routes it becomes 3.
                    viewModel.selectedIndex.set(viewModel.settings.routes.size)
                    viewModel.immediateStartRadius.set(0.0)

                    val selectedBookingStart = viewModel.territoriesSelectedBookingStart
                    // mapValues keeps every region key and sets its value to false, so the tag
                    // rows stay visible with nothing selected, while a null map stays null. Each
                    // set call fires that field's observer, marking bits 0x8, 0x40 and 0x10.
                    selectedBookingStart.set(selectedBookingStart.get()?.mapValues { false }?.toMutableMap())
                    val selectedBookingEnd = viewModel.territoriesSelectedBookingEnd
                    selectedBookingEnd.set(selectedBookingEnd.get()?.mapValues { false }?.toMutableMap())
                    val selectedImmediateEnd = viewModel.territoriesSelectedImmediateEnd
                    selectedImmediateEnd.set(selectedImmediateEnd.get()?.mapValues { false }?.toMutableMap())

                    // refreshRegionMaps runs after the selections are cleared, and resetFilter is
                    // set last.
                    viewModel.refreshRegionMaps()
                    viewModel.resetFilter = true
                }
            }
            2 -> {
                // apply button
                val viewModel = mViewModel
                if (viewModel != null) {
                    // When isInitialized is true, the apply tap only emits true on dismissSubject
                    // and returns without calling applyFilter.
                    if (viewModel.isInitialized) {
                        viewModel.dismissSubject.onNext(true)
                        return
                    }
                    viewModel.applyFilter()
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        // views that have an id but no binding expression
        private val sViewsWithIds = SparseIntArray()
        init {
            // Each key is a view id and each value its index in the 30-entry bindings array,
            // filling indices 24 to 29.
            sViewsWithIds.put(2131362524, 24)
            sViewsWithIds.put(2131363349, 25)
            sViewsWithIds.put(2131362525, 26)
            sViewsWithIds.put(2131362522, 27)
            sViewsWithIds.put(2131363347, 28)
            sViewsWithIds.put(2131362523, 29)
        }
    }
}
