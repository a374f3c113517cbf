package app.order.item

import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import app.delivery.PickOrderFilters
import app.delivery.SizeCategory
import app.delivery.SortOption
import app.delivery.WeightCategory
import app.order.ui.FilterOption
import app.settings.AppConfig
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegions
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import network.NetworkStateRepository
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder

class DriverHomeViewModel(
    val driverRepository2: DriverRepository2,
    val schedulerProvider: SchedulerProvider,
    serverConfigConnector2: ServerConfigConnector2,
    settings: AppConfig,
    val networkStateChangeComponent: NetworkStateRepository,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
) : DisposableViewModel() {

    /**
     * With no replay, one buffered slot and the oldest dropped, emit never suspends and late
     * collectors miss past events.
     */
    val transportEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val deliveryEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Replays the latest driver to new collectors, and emit never suspends.
     */
    val driverFlow = MutableSharedFlow<Driver>(1, 0, BufferOverflow.DROP_OLDEST)
    val modeFlow = MutableSharedFlow<Int>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Asks the van screen to open the driver's van order history (the "van order history" segment). */
    val orderHistoryEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val isPickEnabled = ObservableBoolean()
    val isVanEnabled = ObservableBoolean()
    val refreshing = ObservableBoolean(false)
    /** Whether the delivery pick-order screen may filter by the current location, and whether it holds the location permission; its current-location/all segment shows only when both are set. */
    val isLocationFilterEnabled = ObservableBoolean()
    val hasLocationPermission = ObservableBoolean()
    /**
     * Starts at 0, is set to 1 once transport filters are saved, and to 2 once delivery filters
     * are saved.
     */
    val stateFlag = ObservableInt(0)

    var isFirstLoad = true
    var currentMode = "IMMEDIATE"

    init {
        PickOrderFilters(
            pickupInternal = null,
            dropOffInternal = null,
            pickupRegions = DeliveryRegions.allRegions,
            dropOffRegions = DeliveryRegions.allRegions,
            sort = SortOption.DROP_OFF_TIME,
            showInstantOrder = false,
            size = SizeCategory.LessThan60CM,
            weight = WeightCategory.LessThan20KG,
        )
        viewModelScope.launch { DriverFlowCoroutine(this@DriverHomeViewModel).run() }
    }

    fun refreshDriverMode() {
        // Once the delivery filters are saved, a repeat call skips both the save and the tracking.
        if (stateFlag.get() != 2) {
            viewModelScope.launch {
                val old = driverRepository2.getFilterOptionFlow().value as FilterOption
                driverRepository2.setFilterOption(
                    old.copy(
                        orderType = 2,
                        vehicleTypes = emptyMap(),
                    )
                )
                // The flag is set only after the filter is saved, so a save that throws leaves it
                // unchanged.
                stateFlag.set(2)
                deliveryEvents.emit(Unit)
                (dataAnalyticsConnector as AnalyticsTracker).trackOrderTypeChanged(
                    "Delivery",
                    currentMode,
                )
                // Updated after tracking, so the event records the previous mode.
                currentMode = "Delivery"
            }
        }
    }

    /**
     * Saves the transport filters (the source regions cleared) and tracks the change; once they
     * are saved, a repeat call skips both the save and the tracking.
     */
    fun enableTransportMode() {
        if (stateFlag.get() != 1) {
            viewModelScope.launch {
                val opts = (driverRepository2.getFilterOptionFlow().value as FilterOption)
                    .clearSourceRegions()
                driverRepository2.setFilterOption(opts)
                stateFlag.set(1)
                transportEvents.emit(Unit)
                (dataAnalyticsConnector as AnalyticsTracker).trackOrderTypeChanged(
                    "Transport",
                    currentMode,
                )
                currentMode = "Transport"
            }
        }
    }

    /**
     * Restores the page LandingActivity saved (DEFAULT_PAGE, the modeFlow value): 2 the delivery
     * filters, 1 the transport filters, anything else leaves the mode as it is.
     */
    fun showDefaultPage(page: Int) {
        when (page) {
            2 -> refreshDriverMode()
            1 -> enableTransportMode()
        }
    }

    /**
     * The toolbar's segments are delivery (index 0) and pick and deliver: the first switches to
     * the delivery filters, the other to the transport filters.
     */
    fun showOrderHistory() {
        orderHistoryEvents.tryEmit(Unit)
    }

    fun onSegmentSelected(segmentViewHolder: SegmentViewHolder) {
        if ((segmentViewHolder as app.segment.SegmentViewHolder).item.index == 0) {
            refreshDriverMode()
        } else {
            enableTransportMode()
        }
    }
}
