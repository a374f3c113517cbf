/*
 * Provides a list section header for FlexibleAdapter that inflates a data-bound layout and wraps
 * it in a SectionHeaderViewHolder, giving only type 100 a DrivingModeState based on the current
 * locale. On each bind it removes the old property-changed callback, sets the binding's view
 * models and copies the holder owner's observable fields into the holder item's uiState in a fixed
 * order. It then registers a fresh callback on isDrivingModeDisplayed and shows the driving mode
 * card only when that flag is set and the holder's drivingMode is 100. Unbind removes the callback
 * and disposes the shared region view model.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.driver.coroutines.OrderListViewModel
import app.driver.coroutines.DrivingModeViewModel
import app.settings.AppLocale
import driving.DrivingModeState
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ItemBookingOrderSectionHeaderBinding

class BookingOrderSectionHeaderItem(val type: Int,
                                    val rootViewModel: OrderListViewModel,
                                    val pickOrderViewModel: DrivingModeItemViewModel?,
                                    val viewModel: DrivingModeRegionBinder) : AbstractHeaderItem<FlexibleViewHolder>() {

    /**
     * Set only in createViewHolder and only for type 100, so it stays null for other types; each
     * new type-100 holder replaces the value, because one item instance holds one field.
     */
    var drivingModeState: DrivingModeState? = null

    /**
     * The header stays visible but is neither selectable nor enabled, so the adapter treats it as
     * a passive row.
     */
    init {
        isHidden = false
        isSelectable = false
        isEnabled = false
    }

    /**
     * Equality uses only type, so two headers of the same type are equal whatever view models they
     * hold; hashCode returns the same type value to stay consistent.
     */
    override fun equals(other: Any?): Boolean = if (other is BookingOrderSectionHeaderItem) other.type == type else false

    override fun hashCode(): Int = type

    /**
     * The view type is the header type, so holders are not shared across types even though all of
     * them use one layout.
     */
    override fun getItemViewType(): Int = type

    override fun getLayoutRes(): Int = R.layout.item_booking_order_section_header

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>?): FlexibleViewHolder {
        // The incoming view serves as the inflation parent with attachToParent false, so the
        // adapter does the attaching; the cast throws if it is null.
        val binding: ItemBookingOrderSectionHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(view?.context), R.layout.item_booking_order_section_header, view as ViewGroup, false)
        // Only the header of type 100 carries the driving mode card
        if (type == 100) {
            drivingModeState = DrivingModeState(AppLocale.getCurrentLocale(view.context) == AppLocale.TRADITIONAL_CHINESE)
        }
        // The holder keeps the state passed here, which is null for every type but 100.
        return SectionHeaderViewHolder(pickOrderViewModel, drivingModeState, type, binding, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, viewHolder: FlexibleViewHolder?,
                                position: Int,
                                payloads: MutableList<Any>?) {
        // createViewHolder always returns SectionHeaderViewHolder, so this cast holds for holders
        // this item created.
        val holder: SectionHeaderViewHolder = viewHolder as SectionHeaderViewHolder
        holder.apply {
            // Returning true consumes every touch, so the user cannot toggle the switch by hand.
            this.binding?.swDrivingMode?.setOnTouchListener { v, event -> true }
            // Removal must run before viewModel is reassigned, because the flag is found through
            // the binding's current view model; after the reassignment it would look on the new
            // one.
            this.bindingCallback?.let { old ->
                this.binding?.viewModel?.rootDrivingModeViewModel?.let { (it as DrivingModeViewModel).isDrivingModeDisplayed }?.removeOnPropertyChangedCallback(old)
            }
            this.binding?.viewModel = viewModel
            this.binding?.rootViewModel = rootViewModel
            // The binding's type comes from the holder's drivingMode, not from this item's type.
            this.binding?.type = this.drivingMode
            item?.let {
                binding?.itemDrivingModeCard?.setContent {
                    BookingOrderHeaderDialog(item = it, this)
                }
            }
            // Each step below copies uiState, so fields a step doesn't name keep earlier values.
            // Order matters: a later step overwrites earlier ones. For example, isBusy sets
            // isNotInServiceArea to true after retryCount set it false.
            owner?.estimatedTime?.get()?.let { hours ->

                item?.setReachingState(true)

                // The reaching state is true when estimatedTime holds a value; when owner or
                // estimatedTime is null, the elvis branch sets it false, and with a null item both
                // branches do nothing.
                item?.let {
                    it.uiState.value = it.uiState.value.copy(estimatedWaitingTime = hours,
                            isNotInServiceArea = false,
                            isUpdating = false)
                }
            } ?: item?.setReachingState(false)
            owner?.apply {
                sessionTime.get()?.let {
                    // The reaching time is set only when the pair's first value is true; its
                    // second value, a Date that may be null, is passed on as it is.
                    if (it.first && item != null) {
                        item?.setReachingTime(it.second)
                    }
                }
                if (isSessionRunning.get()) {
                    item?.let {
                        it.uiState.value = it.uiState.value.copy(isNotInServiceArea = false,
                                isUpdating = true)
                    }
                }
                // The driver count applies only when the state is visible and count is non-null,
                // and region takes the state's extras.
                retryCount.get()?.let { countState ->
                    if (countState.visible) {
                        countState.count?.let { count ->
                            item?.let { item ->
                                item.uiState.value = item.uiState.value.copy(driverCount = count,
                                        region = countState.extras,
                                        isNotInServiceArea = false,
                                        isUpdating = false)
                            }
                        }
                    }
                }
                if (isBusy.get()) {
                    item?.let {
                        it.uiState.value = it.uiState.value.copy(isNotInServiceArea = true,
                                isUpdating = false)
                    }
                }
                // Mode 1 is written here, but the elapsedSeconds step below can overwrite it with
                // mode 2.
                if (isEnabled.get()) {
                    item?.let {
                        it.uiState.value = it.uiState.value.copy(mode = 1)
                    }
                }
                // Mode 2 applies only when the pair's first value is true and the failure is
                // non-null; it copies the waypoint names and the competitor count and clears
                // isHangOn.
                elapsedSeconds.get()?.let {
                    if (it.first) {
                        it.second?.let { failed ->
                            item?.let { item ->
                                item.uiState.value = item.uiState.value.copy(mode = 2,
                                        pickupWaypoint = failed.pickUpPointNames,
                                        pickOffWaypoint = failed.dropOffPointNames,
                                        competedDriverCount = failed.competitorCount,
                                        isHangOn = false)
                            }
                        }

                    }
                }

                // This step runs last, so a finished state sets isHangOn true over the false
                // written by the mode 2 step.
                if (isFinished.get()) {
                    item?.let {
                        it.uiState.value = it.uiState.value.copy(isHangOn = true)
                    }
                }
            }

            // Pending bindings run right away, so the new variables reach the views before the
            // callback is added and visibility is chosen.
            this.binding?.executePendingBindings()
            // A new callback is made on every bind and kept in bindingCallback, so the next bind
            // or unbind can remove exactly this one.
            val callback = BindingDispatcher(this, 0)
            // The cast throws if rootDrivingModeViewModel is not a DrivingModeViewModel.
            this.binding?.viewModel?.rootDrivingModeViewModel?.let { (it as DrivingModeViewModel).isDrivingModeDisplayed }?.addOnPropertyChangedCallback(callback)
            this.bindingCallback = callback

            // Unlike the lookups above, this cast is not null-safe, so rootDrivingModeViewModel
            // must be a non-null DrivingModeViewModel here.
            binding?.itemDrivingModeCard?.visibility = if ((viewModel.rootDrivingModeViewModel as DrivingModeViewModel).isDrivingModeDisplayed.get() && this.drivingMode == 100) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun unbindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, viewHolder: FlexibleViewHolder?, position: Int) {
        // A holder of any other type is skipped, so nothing is removed for it.
        val vh = viewHolder as? SectionHeaderViewHolder
        vh?.apply {
            this.bindingCallback?.let { callback ->
                this.binding?.viewModel?.rootDrivingModeViewModel?.let { (it as DrivingModeViewModel).isDrivingModeDisplayed }?.removeOnPropertyChangedCallback(callback)
            }
            this.bindingCallback = null
        }
        // Dispose runs on every unbind, even when the holder cast fails, and a later bind reuses
        // this same instance.
        viewModel.dispose()
    }


}
