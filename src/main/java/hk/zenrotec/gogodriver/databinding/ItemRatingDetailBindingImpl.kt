/*
 * Binds a rating-detail card to a RatingDetailViewModel: six observables (feedback, rating,
 * placeholderImage, pickupTime, routeList, showMessage) fill the text views, the message view, the
 * waypoints view and their visibility. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and rewrites
 * only the views whose bits are set. Bits 0x1 to 0x20 stand for the six observables in that order,
 * 0x40 for a new view model and 0x80 for a full rebind, so a mask such as 0xc1 means feedback,
 * view model or everything.
 */
package hk.zenrotec.gogodriver.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.binding.adapters.TextViewBindings
import hk.zenrotec.gogodriver.landing.order.WaypointsView
import hk.zenrotec.ui.card.Card
import app.dashboard.RatingDetailViewModel
import app.order.item.WaypointViewWrapper

class ItemRatingDetailBindingImpl : ItemRatingDetailBinding {
	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80. It is
	 * read and written only under the instance lock.
	 */
	private var mDirtyFlags: Long = -1

	private val mboundView0: Card
	private val mboundView2: TextView
	private val mboundView3: TextView
	private val mboundView5: TextView

	/**
	 * Collects the layout's six views into an array by index; with no included layouts and no
	 * extra id map, the private constructor picks them out by position.
	 */
	constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds)) {
	}

	/**
	 * The 6 passed up is the number of observable slots, one per localFieldId handled in
	 * onFieldChange; os[1] becomes tvMessage and os[4] waypointsView.
	 */
	private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, 6
			, os[1] as TextView
	, os[4] as WaypointsView
	) {
		mboundView0 = os[0] as Card
		mboundView0.setTag(null)
		mboundView2 = os[2] as TextView
		mboundView2.setTag(null)
		mboundView3 = os[3] as TextView
		mboundView3.setTag(null)
		mboundView5 = os[5] as TextView
		mboundView5.setTag(null)
		this.tvMessage.setTag(null)
		this.waypointsView.setTag(null)
		setRootTag(view)
		invalidateAll()
	}

	override fun invalidateAll() {
		synchronized(this) {
				// Assigns instead of ORing because 0x80 alone is part of every mask tested in
				// executeBindings, so it already selects every view.
				mDirtyFlags = 0x80L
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
		// 32 is the viewModel variable id; any other id returns false so the caller knows this
		// layout has no such variable.
		if (32 == variableId) {
			setViewModel(variable as RatingDetailViewModel?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	override fun setViewModel(viewModel: RatingDetailViewModel?) {
		// The new view model's observables are not registered here; bit 0x40 is in every read
		// mask, so executeBindings re-reads and re-registers all six.
		this.mViewModel = viewModel
		val flag = 0x40L
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or flag
		}
		notifyPropertyChanged(32)
		super.requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
		// localFieldId is the slot given to updateRegistration: 0 feedback, 1 rating, 2
		// placeholderImage, 3 pickupTime, 4 routeList, 5 showMessage. Returning true requests a
		// rebind; unknown slots are ignored.
		when (localFieldId) {
			0 -> {
				return onChangeViewModelMessage(observable as ObservableField<*>?, fieldId)
			}
			1 -> {
				return onChangeViewModelRating(observable as ObservableField<*>?, fieldId)
			}
			2 -> {
				return onChangeViewModelStarDrawableId(observable as ObservableInt?, fieldId)
			}
			3 -> {
				return onChangeViewModelPickupTime(observable as ObservableField<*>?, fieldId)
			}
			4 -> {
				return onChangeViewModelWaypointWrapper(observable as ObservableField<*>?, fieldId)
			}
			5 -> {
				return onChangeViewModelShowMessage(observable as ObservableField<*>?, fieldId)
			}
		}
		return false
	}
	private fun onChangeViewModelMessage(viewModelMessage: ObservableField<*>?, fieldId: Int): Boolean {
		// Only fieldId 0, a change of the whole value, sets the dirty bit; any other id returns
		// false and causes no rebind. The five handlers below do the same with bits 0x2 to 0x20.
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
	private fun onChangeViewModelRating(viewModelRating: ObservableField<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x2L
				}
				return true
			}
		}
		return false
	}
	private fun onChangeViewModelStarDrawableId(viewModelStarDrawableId: ObservableInt?, fieldId: Int): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x4L
				}
				return true
			}
		}
		return false
	}
	private fun onChangeViewModelPickupTime(viewModelPickupTime: ObservableField<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x8L
				}
				return true
			}
		}
		return false
	}
	private fun onChangeViewModelWaypointWrapper(viewModelWaypointWrapper: ObservableField<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x10L
				}
				return true
			}
		}
		return false
	}
	private fun onChangeViewModelShowMessage(viewModelShowMessage: ObservableField<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x20L
				}
				return true
			}
		}
		return false
	}

	override fun executeBindings() {
		// Taking and clearing the flags under the lock means a change arriving while views are
		// written sets fresh bits for the next pass instead of being lost.
		var dirtyFlags = 0L
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val viewModel = mViewModel
		var viewModelMessage : ObservableField<*>? = null
		var viewModelMessageValue : String? = null
		var viewModelRatingValue : String? = null
		var viewModelStarDrawableIdValue : Int = 0
		var viewModelPickupTimeValue : String? = null
		var viewModelWaypointWrapperValue : WaypointViewWrapper? = null
		var viewModelShowMessageValue : Boolean = false
		// visibility of the views shown while the message is shown, and of the one hidden then
		var visibleWhenShowMessage : Int = 0
		var goneWhenShowMessage : Int = 0
		var messageShown : Boolean = true
		var tvMessageVisibility : Int = 0

		if ((dirtyFlags and 0xffL) != 0L) {
			if ((dirtyFlags and 0xc1L) != 0L) {
				if (viewModel != null) {
					// read viewModel.feedback
					viewModelMessage = viewModel.feedback
				}
				// Re-registering slot 0 on every read moves the listener to the current view
				// model's field, or drops it when the view model is null.
				updateRegistration(0, viewModelMessage)
				if (viewModelMessage != null) {
					viewModelMessageValue = viewModelMessage.get() as String?
				}
			}
			if ((dirtyFlags and 0xc2L) != 0L) {
				// read viewModel.rating
				val viewModelRating : ObservableField<*>? = if (viewModel != null) viewModel.rating else null
				updateRegistration(1, viewModelRating)
				if (viewModelRating != null) {
					viewModelRatingValue = viewModelRating.get() as String?
				}
			}
			if ((dirtyFlags and 0xc4L) != 0L) {
				// read viewModel.placeholderImage
				val viewModelStarDrawableId : ObservableInt? = if (viewModel != null) viewModel.placeholderImage else null
				updateRegistration(2, viewModelStarDrawableId)
				if (viewModelStarDrawableId != null) {
					viewModelStarDrawableIdValue = viewModelStarDrawableId.get()
				}
			}
			if ((dirtyFlags and 0xc8L) != 0L) {
				// read viewModel.pickupTime
				val viewModelPickupTime : ObservableField<*>? = if (viewModel != null) viewModel.pickupTime else null
				updateRegistration(3, viewModelPickupTime)
				if (viewModelPickupTime != null) {
					viewModelPickupTimeValue = viewModelPickupTime.get() as String?
				}
			}
			if ((dirtyFlags and 0xd0L) != 0L) {
				// read viewModel.routeList
				val viewModelWaypointWrapper : ObservableField<*>? = if (viewModel != null) viewModel.routeList else null
				updateRegistration(4, viewModelWaypointWrapper)
				if (viewModelWaypointWrapper != null) {
					viewModelWaypointWrapperValue = viewModelWaypointWrapper.get() as WaypointViewWrapper?
				}
			}
			// The mask includes the feedback bit 0x1 because the message view's visibility depends
			// on both showMessage and whether the feedback text is empty.
			if ((dirtyFlags and 0xe1L) != 0L) {
				// read viewModel.showMessage
				val viewModelShowMessage : ObservableField<*>? = if (viewModel != null) viewModel.showMessage else null
				updateRegistration(5, viewModelShowMessage)
				// safeUnbox turns a null value into false, so a null view model or field hides the
				// message, pickup time and route and shows view 2.
				viewModelShowMessageValue = ViewDataBinding.safeUnbox(if (viewModelShowMessage != null) viewModelShowMessage.get() as Boolean? else null)
				if ((dirtyFlags and 0xe0L) != 0L) {
					dirtyFlags = dirtyFlags or if (viewModelShowMessageValue) 0xa00L else 0x500L
				}
				if ((dirtyFlags and 0xe1L) != 0L) {
					if (viewModelShowMessageValue) {
						// Bit 0x8000 means the feedback text must be checked for emptiness below;
						// with showMessage false that check is skipped and the message stays
						// hidden.
						dirtyFlags = dirtyFlags or 0x8000L
					}
					else {
						dirtyFlags = dirtyFlags or 0x4000L
					}
				}
				if ((dirtyFlags and 0xe0L) != 0L) {
					visibleWhenShowMessage = if (viewModelShowMessageValue) View.VISIBLE else View.GONE
					goneWhenShowMessage = if (viewModelShowMessageValue) View.GONE else View.VISIBLE
				}
			}
		}

		// Reads feedback again so its length can be tested even when only showMessage changed.
		// Example: showMessage true with feedback "Great" gives length 5, messageShown stays true
		// and tvMessage is VISIBLE; with "" or null it becomes GONE.
		if ((dirtyFlags and 0x8000L) != 0L) {
			if (viewModel != null) {
				// read viewModel.feedback
				viewModelMessage = viewModel.feedback
			}
			updateRegistration(0, viewModelMessage)
			if (viewModelMessage != null) {
				viewModelMessageValue = viewModelMessage.get() as String?
			}
			if ((if (viewModelMessageValue != null) viewModelMessageValue.length else 0) <= 0) {
				messageShown = false
			}
		}
		else {
			messageShown = false
		}
		if ((dirtyFlags and 0xe1L) != 0L) {
			// the message is shown only when it is requested and not empty
			if (!viewModelShowMessageValue) {
				messageShown = false
			}
			dirtyFlags = dirtyFlags or if (messageShown) 0x2000L else 0x1000L
			tvMessageVisibility = if (messageShown) View.VISIBLE else View.GONE
		}

		// Views 2 and 5 plus the route swap: showMessage true shows the pickup time and route and
		// hides view 2, false does the reverse.
		if ((dirtyFlags and 0xe0L) != 0L) {
			this.mboundView2.setVisibility(goneWhenShowMessage)
			this.mboundView5.setVisibility(visibleWhenShowMessage)
			this.waypointsView.setVisibility(visibleWhenShowMessage)
		}
		if ((dirtyFlags and 0xc2L) != 0L) {
			// Rating text and its left drawable are updated separately, each only when its own
			// observable, the view model or a full rebind is dirty.
			TextViewBindings.setTextIfChanged(this.mboundView3, viewModelRatingValue)
		}
		if ((dirtyFlags and 0xc4L) != 0L) {
			setLeftDrawable(this.mboundView3, viewModelStarDrawableIdValue)
		}
		if ((dirtyFlags and 0xc8L) != 0L) {
			TextViewBindings.setTextIfChanged(this.mboundView5, viewModelPickupTimeValue)
		}
		if ((dirtyFlags and 0xc1L) != 0L) {
			TextViewBindings.setTextIfChanged(this.tvMessage, viewModelMessageValue)
		}
		if ((dirtyFlags and 0xe1L) != 0L) {
			this.tvMessage.setVisibility(tvMessageVisibility)
		}
		if ((dirtyFlags and 0xd0L) != 0L) {
			// Assigned as is, so a null view model or routeList value passes null to the waypoints
			// view.
			this.waypointsView.waypointWrapper = viewModelWaypointWrapperValue
		}
	}
	companion object {
		private val sIncludes : ViewDataBinding.IncludedLayouts? = null
		private val sViewsWithIds : SparseIntArray? = null
	}
}
