/*
 * Binds a three-choice net-removal picker to a DriverProfileViewModel. Three clickable frames set
 * removeNet to FULL, HALF or NONE, each frame's image is shown only for the matching value, and a
 * button submits the choice. Setting the view model, or a change of the observed removeNet field,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and recomputes the three visibilities. The four click listeners are built once in
 * the constructor, attached during the first full rebind, and look up mViewModel only when a click
 * arrives.
 */
package hk.zenrotec.gogodriver.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.binding2.ViewBindingAdapter
import callback.ClickCallbackHandler
import kotlinx.coroutines.launch
import app.driver.ui.DriverProfileViewModel
import app.driver.ui.UpdateDriverProfileTask
import hk.zenrotec.gogodriver.BR
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.ui.button.Button
import callback.ClickCallback

class FragmentNetCapabilityUpdateBindingImpl : FragmentNetCapabilityUpdateBinding, ClickCallbackHandler {
    private val mboundView0: LinearLayout
    private val mboundView1: FrameLayout
    private val mboundView2: ImageView
    private val mboundView3: FrameLayout
    private val mboundView4: ImageView
    private val mboundView5: FrameLayout
    private val mboundView6: ImageView
    private val mboundView7: Button
    private val mCallback126: View.OnClickListener
    private val mCallback127: View.OnClickListener
    private val mCallback124: View.OnClickListener
    private val mCallback125: View.OnClickListener
    /**
     * Pending work bits: 1 means removeNet changed, 2 view model replaced and 4 full rebind; the
     * higher bits 8 to 256 are set only on the local copy inside executeBindings.
     */
    private var mDirtyFlags: Long
    /**
     * mapBindings is told about eight views, indexes 0 to 7, and receives no includes.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)) { }
    /**
     * The 1 passed up is the number of observable slots, used for the single removeNet
     * registration.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1) {
        mDirtyFlags = -1L
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as FrameLayout
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as ImageView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as FrameLayout
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as ImageView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as FrameLayout
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as ImageView
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as Button
        mboundView7.setTag(null)
        this.setRootTag(root)
        // Source ids follow the frame order: 1 goes with mboundView1 (FULL), 2 with mboundView3
        // (HALF), 3 with mboundView5 (NONE) and 4 with mboundView7 (submit); the setOnClick calls
        // in executeBindings make this pairing.
        mCallback126 = ClickCallback(this, 3, 1)
        mCallback127 = ClickCallback(this, 4, 1)
        mCallback124 = ClickCallback(this, 1, 1)
        mCallback125 = ClickCallback(this, 2, 1)
        invalidateAll()
    }
    
    override fun invalidateAll() {
        // This overwrites pending bits with 4, which mask 7 includes, so the next pass both
        // attaches listeners and recomputes visibility.
        synchronized(this) { mDirtyFlags = 4L }
        requestRebind()
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (32 == variableId) {
            setViewModel(variable as DriverProfileViewModel?)
            return true
        }
        return false
    }
    
    override fun setViewModel(viewModel: DriverProfileViewModel?) {
        mViewModel = viewModel
        // Bit 2 falls inside mask 7, so the new view model's removeNet is registered and read on
        // the next pass.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
        notifyPropertyChanged(32)
        super.requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the one registered for removeNet in executeBindings; no other slot is
            // tracked.
            0 -> return onChangeViewModelSelectedNet(`object` as ObservableField<RemoveNet?>?, fieldId)
        }
        return false
    }
    
    private fun onChangeViewModelSelectedNet(ViewModelSelectedNet: ObservableField<RemoveNet?>?, fieldId: Int): Boolean {
        when (fieldId) {
            // Only a whole-field change of removeNet marks the binding dirty; other field ids
            // return false.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
        }
        return false
    }
    
    override fun executeBindings() {
        var mDirtyFlags: Long = 0
        var mboundView2Int1: Int = 0
        var mboundView4Int1: Int = 0
        var mboundView6Int1: Int = 0
        val viewModelSelectedNet: ObservableField<RemoveNet?>?
        var viewModelSelectedNetRemoveNet1: RemoveNet? = null
        var viewModelSelectedNetRemoveNetFULL2: Boolean
        var viewModelSelectedNetRemoveNetNONE3: Boolean
        var viewModelSelectedNetRemoveNetHALF4: Boolean
        synchronized(this) {
            // The flags are copied and cleared under the lock; a change that arrives during this
            // pass sets a fresh bit and schedules another pass.
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = mViewModel
        if ((mDirtyFlags and 7) != 0L) {
            // With no view model the registration is cleared and the selection reads as null.
            viewModelSelectedNet = if ((viewModel != null)) viewModel.removeNet else null
            updateRegistration(0, viewModelSelectedNet)
            viewModelSelectedNetRemoveNet1 = viewModelSelectedNet?.get()
            // At most one of the three comparisons is true; a null selection makes all three
            // false, so all three images are hidden.
            viewModelSelectedNetRemoveNetFULL2 = (viewModelSelectedNetRemoveNet1 == RemoveNet.FULL)
            viewModelSelectedNetRemoveNetNONE3 = (viewModelSelectedNetRemoveNet1 == RemoveNet.NONE)
            viewModelSelectedNetRemoveNetHALF4 = (viewModelSelectedNetRemoveNet1 == RemoveNet.HALF)
            if ((mDirtyFlags and 7) != 0L) {
                mDirtyFlags = if (viewModelSelectedNetRemoveNetFULL2) (mDirtyFlags or 256) else (mDirtyFlags or 128)
            }
            if ((mDirtyFlags and 7) != 0L) {
                mDirtyFlags = if (viewModelSelectedNetRemoveNetNONE3) (mDirtyFlags or 16) else (mDirtyFlags or 8)
            }
            if ((mDirtyFlags and 7) != 0L) {
                mDirtyFlags = if (viewModelSelectedNetRemoveNetHALF4) (mDirtyFlags or 64) else (mDirtyFlags or 32)
            }
            // INVISIBLE rather than GONE keeps each hidden image's layout space; for example HALF
            // shows mboundView4 only and hides mboundView2 and mboundView6.
            mboundView2Int1 = if (viewModelSelectedNetRemoveNetFULL2) (android.view.View.VISIBLE) else (android.view.View.INVISIBLE)
            mboundView4Int1 = if (viewModelSelectedNetRemoveNetHALF4) (android.view.View.VISIBLE) else (android.view.View.INVISIBLE)
            mboundView6Int1 = if (viewModelSelectedNetRemoveNetNONE3) (android.view.View.VISIBLE) else (android.view.View.INVISIBLE)
        }
        // Listeners are attached only on a full rebind; because they resolve mViewModel on each
        // click, a later setViewModel does not need to reattach them.
        if ((mDirtyFlags and 4) != 0L) {
            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback124)
            ViewBindingAdapter.setOnClick(this.mboundView3, this.mCallback125)
            ViewBindingAdapter.setOnClick(this.mboundView5, this.mCallback126)
            ViewBindingAdapter.setOnClick(this.mboundView7, this.mCallback127)
        }
        // Visibility is pushed whenever the selection, the view model or a full rebind is pending.
        if ((mDirtyFlags and 7) != 0L) {
            this.mboundView2.setVisibility(mboundView2Int1)
            this.mboundView4.setVisibility(mboundView4Int1)
            this.mboundView6.setVisibility(mboundView6Int1)
        }
    }
    
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_: View) {
        when (sourceId) {
            // Each choice writes removeNet, whose change comes back through
            // onChangeViewModelSelectedNet and updates the images on the next rebind; with no view
            // model the click is ignored.
            3 -> {
                val viewModel = mViewModel
                if ((viewModel != null)) {
                    viewModel.removeNet.set(RemoveNet.NONE)
                }
            }
            // Submit launches UpdateDriverProfileTask in viewModelScope
            // with the current selection.
            4 -> {
                val viewModel = mViewModel
                // Without a view model the submit click does nothing; the launched task is
                // cancelled if the view model's scope is cleared first.
                if ((viewModel != null)) {
                    // No selection is submitted as NONE
                    viewModel.viewModelScope.launch(block = UpdateDriverProfileTask(viewModel, viewModel.removeNet.get() ?: RemoveNet.NONE))
                }
            }
            1 -> {
                val viewModel = mViewModel
                if ((viewModel != null)) {
                    viewModel.removeNet.set(RemoveNet.FULL)
                }
            }
            2 -> {
                val viewModel = mViewModel
                if ((viewModel != null)) {
                    viewModel.removeNet.set(RemoveNet.HALF)
                }
            }
        }
    }
    
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * No views are looked up by id alone, so every view this binding uses comes through the
         * bound-view indexes.
         */
        private val sViewsWithIds: SparseIntArray? = null
    }
}
