/*
 * Binds one vehicle-type row of an order-preference filter: a text label set from the row's
 * VehicleType, an icon whose visibility follows the view model's vehicleTypeMap, and a click on
 * the whole row that flips that type's entry in the map. Setters and observable-field changes OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views each bit touches. A click reaches
 * _internalCallbackOnClick through mCallback185 and stores a new map, which the registered field
 * reports as a change, so the icon is rebound.
 */
package hk.zenrotec.gogodriver.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.binding2.ViewBindingAdapter
import callback.ClickCallbackHandler
import callback.ClickCallback
import hk.zenrotec.gogodriver.data.order.VehicleType
import app.order.ui.OrderFilterViewModel

class LayoutOrderPrefVehicleTypeItemBindingImpl : LayoutOrderPrefVehicleTypeItemBinding, ClickCallbackHandler {

    /**
     * Bits: 0x1 map field changed, 0x2 item set, 0x4 viewModel set, 0x8 full invalidate. Bits 0x10
     * to 0x80 are only set on the local copy inside executeBindings, to record which branch was
     * taken. The -1 start value is overwritten with 0x8 by the constructor's invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: LinearLayout
    private val mboundView1: TextView
    private val mboundView2: ImageView
    /**
     * Built once in the constructor and attached to the row's root view only on a full rebind
     * (flag 0x8).
     */
    private val mCallback185: View.OnClickListener

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds)) {
    }
    /**
     * The 1 is the number of observed local fields; only index 0 (viewModel.vehicleTypeMap) is
     * registered below.
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(bindingComponent, view, 1
    )  {
        // Clears the tag that mapBindings used to find the view, for each of the three views.
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as ImageView
        this.mboundView2.setTag(null)
        setRootTag(view)
        // listeners
        mCallback185 = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, since 0x8 alone makes every view-updating branch in
        // executeBindings run.
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
         // 13 and 32 are the same ids that setItem and setViewModel pass to notifyPropertyChanged.
         // Any other id returns false, telling the caller this layout has no such variable.
         if (13 == variableId) {
            setItem(variable as VehicleType?)
        }
        else if (32 == variableId) {
            setViewModel(variable as OrderFilterViewModel?)
        }
        else {
            variableSet = false
                    }
        return variableSet
    }

    override fun setItem(Item: VehicleType?) {
        this.mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }
    override fun setViewModel(ViewModel: OrderFilterViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Local field 0 is the vehicleTypeMap registered in executeBindings; any other
                // local field id is ignored.
                return onChangeViewModelVehicleTypes((`object` as ObservableField<Map<VehicleType, Boolean>>), fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelVehicleTypes(ViewModelVehicleTypes: ObservableField<Map<VehicleType, Boolean>>, fieldId: Int): Boolean {
        when (fieldId) {
            // fieldId 0 is the whole-object change that ObservableField.set reports. Returning
            // true makes ViewDataBinding request a rebind, with 0x1 marking the icon for update.
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copying and clearing under the lock means a setter called during binding adds fresh bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelVehicleTypes: ObservableField<Map<VehicleType, Boolean>>? = null
        var viewModelVehicleTypesItemIsEmptyBoolean: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleTypesGetItem: Boolean = false
        val item = mItem
        var javaLangObjectNull = false
        var viewModelVehicleTypesContainsKeyItem = false
        val viewModel = mViewModel

        if ((dirtyFlags and 0xfL) != 0L) {
            // read viewModel.vehicleTypeMap
                    viewModelVehicleTypes = viewModel?.vehicleTypeMap
                    // Registered on every pass, so changes to the current view model's map field
                    // reach onFieldChange.
                    updateRegistration(0, viewModelVehicleTypes)
                    // read viewModel.vehicleTypeMap.containsKey(item)
                    viewModelVehicleTypesContainsKeyItem = viewModelVehicleTypes?.get()?.containsKey(item) ?: false
                    // read !viewModel.vehicleTypeMap.containsKey(item)
                    viewModelVehicleTypesItemIsEmptyBoolean = viewModelVehicleTypesContainsKeyItem.not()
            if ((dirtyFlags and 0xfL) != 0L) {
                // An item with no entry takes 0x20, including when viewModel or the map is null.
                // An item with an entry takes 0x10.
                if (viewModelVehicleTypesItemIsEmptyBoolean) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
        }
        // Only a present entry is read; safeUnbox turns a null Boolean into false.
        if ((dirtyFlags and 0x10L) != 0L) {
            // api target 5
                if (viewModelVehicleTypes != null) {
                    // read viewModel.vehicleTypeMap.get()
                    val viewModelVehicleTypesGet = viewModelVehicleTypes.get()
                    // read viewModel.vehicleTypeMap.get()[item]
                    val viewModelVehicleTypesGetItem = viewModelVehicleTypesGet?.get(item)
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehicleTypeMap.get()[item])
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleTypesGetItem = ViewDataBinding.safeUnbox(viewModelVehicleTypesGetItem)
                }
        }
        if ((dirtyFlags and 0xfL) != 0L) {
            // A missing entry counts as shown. Example: with map {A=false}, item A gives false and
            // the icon is GONE, while item B has no entry, gives true and the icon is VISIBLE.
            if (viewModelVehicleTypesItemIsEmptyBoolean) {
                        // api target 5
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleTypesGetItem = true
            }
            if ((dirtyFlags and 0xfL) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleTypesGetItem) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
            // api target 5
                    javaLangObjectNull = androidxDatabindingViewDataBindingSafeUnboxViewModelVehicleTypesGetItem
        }
        // 0xa covers item or full invalidate, so the label ignores map and view-model changes.
        if ((dirtyFlags and 0xaL) != 0L) {
            // api target 1
            setTextByVehicleType(mboundView1, item)
        }
        // The click listener is attached only on a full rebind; later setter calls never reattach
        // it.
        if ((dirtyFlags and 0x8L) != 0L) {
            // api target 1
                    ViewBindingAdapter.setOnClick(this.mboundView0, mCallback185)
        }
        if ((dirtyFlags and 0xfL) != 0L) {
            // api target 1
                    this.mboundView2.setVisibility(if (javaLangObjectNull) View.VISIBLE else View.GONE)
        }
    }
    // Listener Stub Implementations


    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?): Unit  {
        // localize variables for thread safety
        // item
        val item = mItem
        // viewModel
        val viewModel = mViewModel

        // With no view model, a click changes nothing.
        if (viewModel != null) {
            // viewModel.vehicleTypeMap
            val viewModelVehicleTypes = viewModel.vehicleTypeMap
            // copy of viewModel.vehicleTypeMap.get(), empty when unset
            val selection = (viewModelVehicleTypes.get() ?: emptyMap()).toMutableMap()
            // an item without an entry counts as selected, so the toggle deselects it
            selection[item] = !(selection[item] ?: true)
            // A fresh map is set, which makes the field notify observers. Example: with {A=true},
            // clicking A gives {A=false}, and clicking B then gives {A=false, B=false}.
            viewModelVehicleTypes.set(selection)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
