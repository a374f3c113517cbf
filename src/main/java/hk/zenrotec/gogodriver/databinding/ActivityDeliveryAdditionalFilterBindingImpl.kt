/*
 * Binds a delivery filter screen to a DeliveryFilterViewModel. A checkbox stays two-way synced
 * with viewModel.applied, one button resets the selections and another publishes them, and the
 * view model is forwarded to three included sub-bindings. Pending work is tracked in the
 * mDirtyFlags bitmask, which is guarded by synchronized(this). Setters and observers set bits and
 * request a rebind, and executeBindings clears the mask and applies only the parts whose bits were
 * set. The constructor maps 13 view slots first, then init wires the views and calls invalidateAll
 * so that the first pass does everything.
 */
package hk.zenrotec.gogodriver.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import callback.ClickCallbackHandler
import app.delivery.DeliveryFilterViewModel
import app.delivery.PickOrderFilters
import app.delivery.SizeCategory
import app.delivery.SortOption
import app.delivery.WeightCategory
import hk.zenrotec.ui.button.Button
import hk.zenrotec.ui.checkbox.Checkbox
import app.binding2.ViewBindingAdapter
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import callback.ClickCallback

class ActivityDeliveryAdditionalFilterBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ActivityDeliveryAdditionalFilterBinding(bindingComponent, root, 1, bindings[3] as Checkbox, bindings[2] as LinearLayout, bindings[12] as Toolbar?), ClickCallbackHandler {

    /**
     * mapBindings walks the root into a 13-slot array using sIncludes and sViewsWithIds, and the
     * primary constructor indexes into that array.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds))

    private val mCallback298: View.OnClickListener
    private val mCallback299: View.OnClickListener
    private val mboundView0: LinearLayout
    private val mboundView1: LinearLayout
    private val mboundView11: IncludeGreyDividerBinding?
    private val mboundView12: IncludeDeliveryPickOrderFilterSizeBinding
    private val mboundView13: IncludeGreyDividerBinding?
    private val mboundView14: IncludeDeliveryPickOrderFilterWeightBinding
    private val mboundView2: IncludeDeliverySortFiltersBinding
    private val mboundView21: IncludeGreyDividerBinding?
    private val mboundView4: Button
    private val mboundView5: Button
    /**
     * Makes the checkbox two-way: a user toggle is written back into viewModel.applied, and
     * nothing happens while the view model or that field is null.
     */
    private val checkBoxandroidCheckedAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val checked = checkBox.isChecked
            val viewModel = mViewModel
            if (viewModel != null) {
                val applied = viewModel.applied
                if (applied != null) {
                    applied.set(checked)
                }
            }
        }
    }
    /**
     * Bits: 1 means applied changed, 2 means the view model was replaced, 4 means a full refresh
     * including listeners. The initial -1 is overwritten with 4 by invalidateAll in init.
     */
    private var mDirtyFlags: Long = -1

    init {
        checkBox.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        val dividerView11 = bindings[7]
        // Slots 6, 7 and 8 are not registered in sIncludes, so they arrive as plain views (or
        // null) and are bound here, unlike slots 9 to 11, which mapBindings returns already bound.
        mboundView11 = if (dividerView11 != null) IncludeGreyDividerBinding.bind(dividerView11 as View) else null
        mboundView12 = bindings[10] as IncludeDeliveryPickOrderFilterSizeBinding
        setContainedBinding(mboundView12)
        val dividerView13 = bindings[8]
        mboundView13 = if (dividerView13 != null) IncludeGreyDividerBinding.bind(dividerView13 as View) else null
        mboundView14 = bindings[11] as IncludeDeliveryPickOrderFilterWeightBinding
        setContainedBinding(mboundView14)
        mboundView2 = bindings[9] as IncludeDeliverySortFiltersBinding
        setContainedBinding(mboundView2)
        val dividerView21 = bindings[6]
        mboundView21 = if (dividerView21 != null) IncludeGreyDividerBinding.bind(dividerView21 as View) else null
        mboundView4 = bindings[4] as Button
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as Button
        mboundView5.setTag(null)
        sortFilterContainer.setTag(null)
        setRootTag(root)
        // Source id 1 is attached to mboundView4 and id 2 to mboundView5 in executeBindings, and
        // _internalCallbackOnClick dispatches on these ids.
        mCallback298 = ClickCallback(this, 1, 1)
        mCallback299 = ClickCallback(this, 2, 1)
        invalidateAll()
    }

    /**
     * Only fieldId 0 marks bit 1; any other fieldId returns false and schedules nothing.
     */
    private fun onChangeViewModelShowInstantOrder(applied: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Source 1 resets the selections and source 2 publishes them; any other id does nothing.
     * Publishing requires filters and all three selections to be non-null, since `!!` throws
     * otherwise.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // Publish a copy of the current filters carrying the selected options
                    val filters = viewModel.filters
                    val applied = viewModel.applied.get()
                    val sizeFilter = viewModel.sizeFilter.get()!! as SizeCategory
                    val weightFilter = viewModel.weightFilter.get()!! as WeightCategory
                    val sortFilter = viewModel.sortFilter.get()!! as SortOption
                    val updatedFilters = filters!!.copy(sort = sortFilter, showInstantOrder = applied, size = sizeFilter, weight = weightFilter)
                    // Subscribers receive the copy, and viewModel.filters is not reassigned here.
                    viewModel.subject.onNext(updatedFilters)
                    return
                }
            }
        } else {
            val viewModel = mViewModel
            if (viewModel != null) {
                // Reset every filter to its default value
                viewModel.filterState.selected = true
                viewModel.applied.set(false)
                viewModel.sizeFilter.set(SizeCategory.LessThan60CM)
                viewModel.weightFilter.set(WeightCategory.LessThan20KG)
                viewModel.sortFilter.set(SortOption.DROP_OFF_TIME)
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        // 7 covers bits 1, 2 and 4. For example, after setViewModel the mask is 2, and 2 and 7
        // gives 2, so the field is re-registered and re-read.
        val appliedFlags = 7L and dirtyFlags
        var applied = false
        if (appliedFlags != 0L) {
            val appliedField: ObservableBoolean? = viewModel?.applied
            // Registers the field under local id 0, which onFieldChange expects. A null drops the
            // observation of a previous view model's field.
            updateRegistration(0, appliedField)
            if (appliedField != null) {
                applied = appliedField.get()
            }
        }
        if (appliedFlags != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, applied)
        }
        // Listeners do not depend on the view model, because the inverse listener reads mViewModel
        // when it fires, so they are installed only on a full refresh.
        if (dirtyFlags and 4L != 0L) {
            CompoundButtonBindingAdapter.setListeners(checkBox, null, checkBoxandroidCheckedAttrChanged)
            ViewBindingAdapter.setOnClick(mboundView4, mCallback298)
            ViewBindingAdapter.setOnClick(mboundView5, mCallback299)
        }
        // 6 covers bits 2 and 4, so a change to applied alone (mask 1) does not push the view
        // model again.
        if (dirtyFlags and 6L != 0L) {
            mboundView12.setViewModel(viewModel)
            mboundView14.setViewModel(viewModel)
            mboundView2.setViewModel(viewModel)
        }
        // Children run every time so that their own pending changes are flushed.
        ViewDataBinding.executeBindingsOn(mboundView2)
        ViewDataBinding.executeBindingsOn(mboundView12)
        ViewDataBinding.executeBindingsOn(mboundView14)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true
        }
        if (mboundView12.hasPendingBindings()) {
            return true
        }
        if (mboundView14.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwriting rather than OR-ing is harmless, because bit 4 already satisfies the 7, 4 and 6
     * masks.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        mboundView2.invalidateAll()
        mboundView12.invalidateAll()
        mboundView14.invalidateAll()
        requestRebind()
    }

    /**
     * Only local id 0, the applied field, is ever registered.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeViewModelShowInstantOrder(obj as ObservableBoolean?, fieldId)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView2.setLifecycleOwner(lifecycleOwner)
        mboundView12.setLifecycleOwner(lifecycleOwner)
        mboundView14.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Returning false for any id other than 32 tells the caller the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (32 == variableId) {
            setViewModel(variable as DeliveryFilterViewModel?)
            return true
        }
        return false
    }

    /**
     * The view model is assigned outside the lock, and only the dirty bit is set under it.
     */
    override fun setViewModel(viewModel: DeliveryFilterViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    companion object {
        /**
         * Sized 13 to match the slot count passed to mapBindings.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(13)
        private val sViewsWithIds = SparseIntArray()

        init {
            val pickOrderLayouts = arrayOf("include_delivery_pick_order_filter_size", "include_delivery_pick_order_filter_weight")
            // Views inside slot 1 receive includes at slots 10 and 11, and views inside slot 2
            // receive one at slot 9.
            sIncludes.setIncludes(1, pickOrderLayouts, intArrayOf(10, 11), intArrayOf(2131558654, 2131558655))
            val sortLayouts = arrayOf("include_delivery_sort_filters")
            sIncludes.setIncludes(2, sortLayouts, intArrayOf(9), intArrayOf(2131558656))
            // The view with this id fills slot 12, the nullable Toolbar passed to the superclass.
            sViewsWithIds.put(2131363308, 12)
        }
    }
}
