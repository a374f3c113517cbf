/*
 * Binds the filter screen's layout to an OrderFilterViewModel. The apply button is enabled only
 * while the view model's applying flag is false, and its label is one of two strings chosen by the
 * loading flag. Clicks on the reset and apply buttons go back into the view model. setViewModel
 * and the two registered ObservableBoolean fields only OR a bit into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed.
 */
package hk.zenrotec.gogodriver.databinding

import app.binding.adapters.TextViewBindings
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.binding2.ViewBindingAdapter
import callback.ClickCallbackHandler
import app.order.ui.OrderFilterViewModel
import hk.zenrotec.gogodriver.BR
import hk.zenrotec.gogodriver.R
import hk.zenrotec.ui.button.Button
import callback.ClickCallback

class FragmentFilterBindingImpl : FragmentFilterBinding, ClickCallbackHandler {
    private val mboundView0: LinearLayout
    private val mCallback267: View.OnClickListener
    private val mCallback266: View.OnClickListener
    /**
     * Bit set of pending work: 1 means applying changed, 2 loading changed, 4 view model replaced
     * and 8 full rebind; executeBindings reads and clears it while holding the lock on this
     * object.
     */
    private var mDirtyFlags: Long
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)) { }
    /**
     * The super call receives the two observable slots this binding tracks and the mapped views:
     * btnApply at index 2, btnReset at 1, then the views at 4 and 3 that sViewsWithIds maps from
     * fabContainer and divider2.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 2, bindings[2] as Button, bindings[1] as Button, bindings[4] as LinearLayout, bindings[3] as LinearLayout) {
        // Everything is marked dirty until invalidateAll below narrows it to the full-rebind bit
        // 8.
        mDirtyFlags = -1L
        this.btnApply.setTag(null)
        this.btnReset.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        this.setRootTag(root)
        // _internalCallbackOnClick handles source id 2 as apply and 1 as reset; executeBindings
        // attaches these listeners to btnApply and btnReset.
        mCallback267 = ClickCallback(this, 2, 1)
        mCallback266 = ClickCallback(this, 1, 1)
        invalidateAll()
    }
    
    override fun invalidateAll() {
        // This replaces the flags rather than ORing into them, so any earlier pending bits fold
        // into bit 8, which every mask in executeBindings (13, 14 and 8) includes.
        synchronized(this) { mDirtyFlags = 8L }
        requestRebind()
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 32 is the same id this binding passes to notifyPropertyChanged for the view model; any
        // other id is reported as not handled.
        if (32 == variableId) {
            setViewModel(variable as OrderFilterViewModel?)
            return true
        }
        return false
    }
    
    override fun setViewModel(viewModel: OrderFilterViewModel?) {
        mViewModel = viewModel
        // Bit 4 is in both masks 13 and 14, so a new view model makes the next pass re-read and
        // re-register both observables.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }
        notifyPropertyChanged(32)
        super.requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot ids 0 and 1 match the updateRegistration calls in executeBindings for applying
            // and loading.
            0 -> return onChangeViewModelSavingFilter(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelDrivingMode(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }
    
    private fun onChangeViewModelSavingFilter(ViewModelSavingFilter_: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            // Only a whole-object change marks the binding dirty; any other field id is ignored
            // and reported as unhandled.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
        }
        return false
    }
    
    private fun onChangeViewModelDrivingMode(ViewModelDrivingMode: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                return true
            }
        }
        return false
    }
    
    override fun executeBindings() {
        var mDirtyFlags: Long = 0
        var btnApplyButtonBoolean2 = false
        var btnApplyButtonResources1: String? = null
        val viewModelSavingFilter: ObservableBoolean?
        val viewModelDrivingMode: ObservableBoolean?
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a flag set by another thread
            // after this point triggers another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelDrivingModeGet = false
        if ((mDirtyFlags and 15) != 0L) {
            if ((mDirtyFlags and 13) != 0L) {
                viewModelSavingFilter = if ((viewModel != null)) viewModel.applying else null
                updateRegistration(0, viewModelSavingFilter)
                // With no view model, or applying false, the button stays enabled; applying true
                // gives enabled false.
                btnApplyButtonBoolean2 = !(viewModelSavingFilter?.get() ?: false)
            }
            if ((mDirtyFlags and 14) != 0L) {
                viewModelDrivingMode = if ((viewModel != null)) viewModel.loading else null
                updateRegistration(1, viewModelDrivingMode)
                // A missing view model counts as not loading.
                viewModelDrivingModeGet = viewModelDrivingMode?.get() ?: false
                if ((mDirtyFlags and 14) != 0L) {
                    mDirtyFlags = if (viewModelDrivingModeGet) (mDirtyFlags or 32) else (mDirtyFlags or 16)
                }
                // loading true picks the first string resource and false the second; the text only
                // changes when bit 2, 4 or 8 is pending.
                btnApplyButtonResources1 = this.btnApply.getResources().getString(if (viewModelDrivingModeGet) 2131951900 else 2131951833)
            }
        }
        // Mask 13 is 1|4|8, so a change in loading alone (bit 2) leaves the enabled state
        // untouched.
        if ((mDirtyFlags and 13) != 0L) {
            enabled(this.btnApply, btnApplyButtonBoolean2)
        }
        // Listeners are attached only on a full rebind; they read mViewModel when clicked, so
        // swapping the view model needs no reattach.
        if ((mDirtyFlags and 8) != 0L) {
            ViewBindingAdapter.setOnClick(this.btnApply, this.mCallback267)
            ViewBindingAdapter.setOnClick(this.btnReset, this.mCallback266)
        }
        if ((mDirtyFlags and 14) != 0L) {
            TextViewBindings.setTextIfChanged(this.btnApply, btnApplyButtonResources1)
        }
    }
    
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_: View) {
        when (sourceId) {
            2 -> {
                val viewModel = mViewModel
                if ((viewModel != null)) {
                    // Apply pushes true into serviceTypeSubject when a reset is pending and
                    // otherwise runs applyFilters; with no view model the click does nothing.
                    if (viewModel.pendingReset) {
                        viewModel.serviceTypeSubject.onNext(true)
                    } else {
                        viewModel.applyFilters()
                    }
                }
            }
            1 -> {
                val viewModel = mViewModel
                if ((viewModel != null)) {
                    // Restore the default filter and select every vehicle and service type
                    viewModel.distance.set(99.0)
                    viewModel.filterState.set(5)
                    viewModel.vehicleTypeSelections.set(emptyMap())
                    viewModel.vehicleTypeSelections.notifyChange() // the boxes show the reset also when nothing was saved
                    viewModel.vehicleTypeMap.set(viewModel.allVehicleTypes.associateWith { true })
                    viewModel.serviceTypeMap.set(viewModel.allServiceTypes.associateWith { true })
                    viewModel.reset = true
                }
            }
        }
    }
    
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * These views have ids but no bindings and are mapped to binding indexes 3 and 4.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply { put(R.id.divider2, 3); put(R.id.fabContainer, 4) }
    }
}
