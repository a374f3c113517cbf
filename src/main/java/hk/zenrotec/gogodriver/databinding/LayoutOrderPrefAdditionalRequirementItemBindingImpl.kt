/*
 * Binds one extra-requirement row of an order filter and toggles it on click. The row's key (item)
 * is looked up in the view model's vehicleTypeSelections map: a false or null value hides the
 * check image, while a true value or a missing key shows it. A click writes a flipped copy of the
 * map back into the observable, whose registered listener marks bit 0x1 and requests a rebind, so
 * the check image follows the map.
 */
package hk.zenrotec.gogodriver.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.binding.adapters.TextViewBindings
import callback.ClickCallback
import app.binding2.ViewBindingAdapter
import callback.ClickCallbackHandler
import app.order.ui.OrderFilterViewModel

/**
 * Binds one extra-requirement row: an icon, a text, and a check image driven by the item's entry
 * in viewModel.vehicleTypeSelections. Bits: 0x1 extraRequirements, 0x2 item, 0x4 icon, 0x8 viewModel,
 * 0x10 text, 0x20 full rebind.
 */
class LayoutOrderPrefAdditionalRequirementItemBindingImpl : LayoutOrderPrefAdditionalRequirementItemBinding, ClickCallbackHandler {
	private var mDirtyFlags: Long = -1


	private val mboundView0: LinearLayout
	private val mboundView1: ImageView
	private val mboundView2: TextView
	private val mboundView3: ImageView

	constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds)) {
	}

	/**
	 * The 1 is the number of observable slots; only vehicleTypeSelections is observed, in slot 0.
	 */
	private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, 1
			) {
		mboundView0 = os[0] as LinearLayout
		mboundView0.setTag(null)
		mboundView1 = os[1] as ImageView
		mboundView1.setTag(null)
		mboundView2 = os[2] as TextView
		mboundView2.setTag(null)
		mboundView3 = os[3] as ImageView
		mboundView3.setTag(null)
		setRootTag(view)
		// listeners
		mCallback198 = ClickCallback(this, 1, 1)
		invalidateAll()
	}

	override fun invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x20L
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

	override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
		var variableSet = true
		// 13 is item, 7 icon, 32 viewModel and 29 text; any other id returns false.
		if (13 == variableId) {
			setItem(variable as String?)
		}
		else if (7 == variableId) {
			setIcon(variable as Drawable?)
		}
		else if (32 == variableId) {
			setViewModel(variable as OrderFilterViewModel?)
		}
		else if (29 == variableId) {
			setText(variable as String?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	override fun setItem(item: String?) {
		this.mItem = item
		val flag = 0x2L
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or flag
		}
		notifyPropertyChanged(13)
		super.requestRebind()
	}
	override fun setIcon(icon: Drawable?) {
		this.mIcon = icon
		val flag = 0x4L
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or flag
		}
		notifyPropertyChanged(7)
		super.requestRebind()
	}
	override fun setViewModel(viewModel: OrderFilterViewModel?) {
		this.mViewModel = viewModel
		val flag = 0x8L
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or flag
		}
		notifyPropertyChanged(32)
		super.requestRebind()
	}
	override fun setText(text: String?) {
		this.mText = text
		val flag = 0x10L
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or flag
		}
		notifyPropertyChanged(29)
		super.requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> {
				return onChangeViewModelExtraRequirements(observable as ObservableField<*>?, fieldId)
			}
		}
		return false
	}
	private fun onChangeViewModelExtraRequirements(viewModelExtraRequirements: ObservableField<*>?, fieldId: Int): Boolean {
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
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val item : String? = mItem
		val icon : Drawable? = mIcon
		val viewModel = mViewModel
		val text : String? = mText
		var checkVisibility : Int = View.VISIBLE
		var viewModelExtraRequirementsValue : Map<String?, Boolean?>? = null
		var itemMissing : Boolean = false
		var itemSelected : Boolean = false

		// 0x2b covers a full rebind, a new view model, a new item or a map change, since each can
		// change whether the row is checked.
		if ((dirtyFlags and 0x2bL) != 0L) {
			// read viewModel.vehicleTypeSelections
			val viewModelExtraRequirements : ObservableField<*>? = if (viewModel != null) viewModel.vehicleTypeSelections else null
			updateRegistration(0, viewModelExtraRequirements)
			if (viewModelExtraRequirements != null) {
				viewModelExtraRequirementsValue = viewModelExtraRequirements.get() as Map<String?, Boolean?>?
			}
			// A null map counts as not containing the item, so the row shows as selected.
			val containsItem : Boolean = if (viewModelExtraRequirementsValue != null) viewModelExtraRequirementsValue.containsKey(item) else false
			itemMissing = !containsItem
			if (!containsItem) {
				dirtyFlags = dirtyFlags or 0x200L
			}
			else {
				dirtyFlags = dirtyFlags or 0x100L
			}
		}
		if ((dirtyFlags and 0x100L) != 0L) {
			// read viewModel.vehicleTypeSelections.get().get(item)
			itemSelected = ViewDataBinding.safeUnbox(if (viewModelExtraRequirementsValue != null) viewModelExtraRequirementsValue.get(item) else null)
		}
		if ((dirtyFlags and 0x2bL) != 0L) {
			// an item missing from the map counts as selected
			if (itemMissing) {
				itemSelected = true
			}
			dirtyFlags = dirtyFlags or if (itemSelected) 0x80L else 0x40L
			// Example: with the map {A=false}, item A gives GONE; item B, missing, gives VISIBLE;
			// with {A=true}, item A gives VISIBLE.
			if (!itemSelected) {
				checkVisibility = View.GONE
			}
		}
		if ((dirtyFlags and 0x20L) != 0L) {
			ViewBindingAdapter.setOnClick(this.mboundView0, mCallback198)
		}
		if ((dirtyFlags and 0x24L) != 0L) {
			// Icon and text are written only when their own bit (0x4 or 0x10) or a full rebind is
			// set.
			this.mboundView1.setImageDrawable(icon)
		}
		if ((dirtyFlags and 0x30L) != 0L) {
			TextViewBindings.setTextIfChanged(this.mboundView2, text)
		}
		if ((dirtyFlags and 0x2bL) != 0L) {
			this.mboundView3.setVisibility(checkVisibility)
		}
	}
	private val mCallback198: View.OnClickListener
	override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) : Unit {
		// localize variables for thread safety
		val item = mItem
		val viewModel = mViewModel
		if (viewModel != null) {
			val extraRequirements = viewModel.vehicleTypeSelections
			// toggle the item; an item missing from the map counts as selected
			val map = (extraRequirements.get() ?: emptyMap()).toMutableMap()
			// item!! requires item to be set before a click. A missing key reads as true, so the
			// first click stores false and hides the check, matching what was shown.
			map[item!!] = !(map[item] ?: true)
			// A new map is stored rather than the old one mutated; the listener registered in slot
			// 0 then marks bit 0x1 and the row rebinds.
			extraRequirements.set(map)
		}
	}
	companion object {
		private val sIncludes : ViewDataBinding.IncludedLayouts? = null
		private val sViewsWithIds : SparseIntArray? = null
	}
}
