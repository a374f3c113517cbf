/*
 * Binds one service-type row of an order filter: the ServiceType item is passed to setServiceType
 * for the text view, and the item's entry in the view model's serviceTypeMap decides whether the
 * check image shows. A missing key or a null map counts as selected; a present key shows the check
 * only when its value is true. Clicking the root stores a flipped copy of the map, and the
 * listener registered on serviceTypeMap turns that into bit 0x1 and a rebind.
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
import callback.ClickCallback
import app.binding2.ViewBindingAdapter
import callback.ClickCallbackHandler
import hk.zenrotec.gogodriver.data.order.ServiceType
import app.order.ui.OrderFilterViewModel

/**
 * Binds one service-type row: a label from the item and a check image driven by its entry in
 * viewModel.serviceTypeMap. Bits: 0x1 serviceTypes, 0x2 item, 0x4 viewModel, 0x8 full rebind.
 */
class LayoutOrderPrefServiceTypeItemBindingImpl : LayoutOrderPrefServiceTypeItemBinding, ClickCallbackHandler {
	private var mDirtyFlags: Long = -1

	private val mboundView0: LinearLayout
	private val mboundView1: TextView
	private val mboundView2: ImageView

	constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds)) {
	}

	/**
	 * One observable slot: serviceTypeMap in slot 0.
	 */
	private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, 1
			) {
		mboundView0 = os[0] as LinearLayout
		mboundView0.setTag(null)
		mboundView1 = os[1] as TextView
		mboundView1.setTag(null)
		mboundView2 = os[2] as ImageView
		mboundView2.setTag(null)
		setRootTag(view)
		// listeners
		mCallback300 = ClickCallback(this, 1, 1)
		invalidateAll()
	}

	override fun invalidateAll() {
		synchronized(this) {
				// 0x8 alone is part of every mask tested in executeBindings, so every view is
				// rewritten.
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

	/**
	 * 13 is item and 32 viewModel; any other id returns false.
	 */
	override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
		var variableSet = true
		if (13 == variableId) {
			setItem(variable as ServiceType?)
		}
		else if (32 == variableId) {
			setViewModel(variable as OrderFilterViewModel?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	override fun setItem(item: ServiceType?) {
		this.mItem = item
		val flag = 0x2L
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or flag
		}
		notifyPropertyChanged(13)
		super.requestRebind()
	}
	override fun setViewModel(viewModel: OrderFilterViewModel?) {
		this.mViewModel = viewModel
		val flag = 0x4L
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or flag
		}
		notifyPropertyChanged(32)
		super.requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> {
				return onChangeViewModelServiceTypes(observable as ObservableField<*>?, fieldId)
			}
		}
		return false
	}
	private fun onChangeViewModelServiceTypes(viewModelServiceTypes: ObservableField<*>?, fieldId: Int): Boolean {
		// Only a whole-value change (fieldId 0) marks bit 0x1 and requests a rebind.
		when (fieldId) {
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
		var dirtyFlags = 0L
		synchronized(this) {
			// Taking and clearing the flags under the lock keeps changes that arrive during
			// binding for the next pass.
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val item : ServiceType? = mItem
		val viewModel = mViewModel
		var checkVisibility : Int = View.VISIBLE
		var viewModelServiceTypesValue : Map<ServiceType?, Boolean?>? = null
		var itemMissing : Boolean = false
		var itemSelected : Boolean = false

		// Any input bit or a full rebind can change the check state, so the map is re-read and
		// slot 0 re-registered, following a replaced view model.
		if ((dirtyFlags and 0xfL) != 0L) {
			// read viewModel.serviceTypeMap
			val viewModelServiceTypes : ObservableField<*>? = if (viewModel != null) viewModel.serviceTypeMap else null
			updateRegistration(0, viewModelServiceTypes)
			if (viewModelServiceTypes != null) {
				viewModelServiceTypesValue = viewModelServiceTypes.get() as Map<ServiceType?, Boolean?>?
			}
			// Example: with the map {A=false}, item A is present and reads false, so the check is
			// GONE; item B is missing and counts as selected, so it is VISIBLE; a null map or view
			// model also gives VISIBLE.
			val containsItem : Boolean = if (viewModelServiceTypesValue != null) viewModelServiceTypesValue.containsKey(item) else false
			itemMissing = !containsItem
			if (!containsItem) {
				dirtyFlags = dirtyFlags or 0x20L
			}
			else {
				dirtyFlags = dirtyFlags or 0x10L
			}
		}
		if ((dirtyFlags and 0x10L) != 0L) {
			// read viewModel.serviceTypeMap.get().get(item)
			itemSelected = ViewDataBinding.safeUnbox(if (viewModelServiceTypesValue != null) viewModelServiceTypesValue.get(item) else null)
		}
		if ((dirtyFlags and 0xfL) != 0L) {
			// an item missing from the map counts as selected
			if (itemMissing) {
				itemSelected = true
			}
			dirtyFlags = dirtyFlags or if (itemSelected) 0x80L else 0x40L
			if (!itemSelected) {
				checkVisibility = View.GONE
			}
		}
		if ((dirtyFlags and 0x8L) != 0L) {
			// The listener never changes, so it is attached only on a full rebind.
			ViewBindingAdapter.setOnClick(this.mboundView0, mCallback300)
		}
		if ((dirtyFlags and 0xaL) != 0L) {
			// The label depends only on the item, so a map or view model change leaves it
			// untouched.
			setServiceType(this.mboundView1, item)
		}
		if ((dirtyFlags and 0xfL) != 0L) {
			this.mboundView2.setVisibility(checkVisibility)
		}
	}
	private val mCallback300: View.OnClickListener
	override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) : Unit {
		// localize variables for thread safety
		val item = mItem
		val viewModel = mViewModel
		if (viewModel != null) {
			val serviceTypes = viewModel.serviceTypeMap
			// toggle the item; an item missing from the map counts as selected
			val map = (serviceTypes.get() ?: emptyMap()).toMutableMap()
			// item!! requires an item to be set before a click. A missing key reads as true, so
			// the first click stores false and hides the check.
			map[item!!] = !(map[item] ?: true)
			// Storing a new map notifies the listener registered in slot 0, which marks bit 0x1
			// and rebinds the check image.
			serviceTypes.set(map)
		}
	}
	companion object {
		private val sIncludes : ViewDataBinding.IncludedLayouts? = null
		private val sViewsWithIds : SparseIntArray? = null
	}
}
