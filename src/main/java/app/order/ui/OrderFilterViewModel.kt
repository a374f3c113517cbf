package app.order.ui

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import app.dialog2.ChatErrorHandler
import analytics.OrderAnalyticsTracker
import analytics.AnalyticsTracker
import app.core3.DisposableViewModel
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import org.json.JSONObject
import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType

class OrderFilterViewModel(
    val driverRepository: DriverRepository2,
    dataAnalyticsConnector: OrderAnalyticsTracker,
    schedulerProvider: SchedulerProvider,
    exceptionHandler: ChatErrorHandler
) : DisposableViewModel() {
    val dataAnalyticsConnector: OrderAnalyticsTracker
    val schedulerProvider: SchedulerProvider
    val exceptionHandler: ChatErrorHandler
    val vehicleTypeSubject: PublishSubject<Int>
    val serviceTypeSubject: PublishSubject<Boolean>
    val filterState: ObservableInt
    val vehicleTypeSelections: ObservableField<Map<String, Boolean>>
    val vehicleTypeMap: ObservableField<Map<VehicleType, Boolean>>
    val serviceTypeMap: ObservableField<Map<ServiceType, Boolean>>
    val distance: ObservableDouble
    val loading: ObservableBoolean
    val applying: ObservableBoolean
    val initialFilterOption: FilterOption

    var reset: Boolean = false
    var pendingReset: Boolean = false
    lateinit var allVehicleTypes: List<VehicleType>
    lateinit var allServiceTypes: List<ServiceType>
    @JvmField var price: Double? = null
    lateinit var allExtraRequirements: List<String>

    init {
        this.dataAnalyticsConnector = dataAnalyticsConnector
        this.schedulerProvider = schedulerProvider
        this.exceptionHandler = exceptionHandler
        vehicleTypeSubject = PublishSubject.create<Int>()
        serviceTypeSubject = PublishSubject.create<Boolean>()
        filterState = ObservableInt(0)
        vehicleTypeSelections = ObservableField()
        vehicleTypeMap = ObservableField()
        serviceTypeMap = ObservableField()
        distance = ObservableDouble()
        loading = ObservableBoolean()
        applying = ObservableBoolean(false)
        // Snapshot taken at construction; later repository changes do not update it.
        initialFilterOption = driverRepository.filterOptionFlow.value
        // Kept as saved unless the hourly-rental row (FilterSetupCoroutine) shows it.
        distance.set(initialFilterOption.hourlyRental)
    }

    /**
     * Unset maps become empty. allExtraRequirements must be assigned before this call or the
     * lateinit access throws.
     */
    fun currentFilterOptions(): FilterOption {
        val passengerCount = filterState.get()
        val vehicleTypes = vehicleTypeSelections.get() ?: emptyMap<String, Boolean>()
        val distance = this.distance.get()
        val vehicleTypeFilters = vehicleTypeMap.get() ?: emptyMap<VehicleType, Boolean>()
        val serviceTypes = serviceTypeMap.get() ?: emptyMap<ServiceType, Boolean>()
        // The driver's filter with these choices: its route regions stay as they are.
        return driverRepository.filterOptionFlow.value.copy(
            passengerCount = passengerCount,
            extraRequirements = vehicleTypes,
            vehicleTypes = vehicleTypeFilters,
            serviceTypes = serviceTypes,
            hourlyRental = distance
        ).withAllExtraRequirements(allExtraRequirements)
    }

    /**
     * Rejects selections where every vehicle or service type is switched off. Otherwise it
     * uploads, unless loading, and always records the analytics event. allVehicleTypes and
     * allServiceTypes must be assigned first.
     */
    fun applyFilters() {
        if (allVehicleTypes.isNotEmpty()) {
            // true for each vehicle type that is explicitly switched off
            val vehicleInputs = allVehicleTypes.map { vehicleType ->
                vehicleTypeMap.get()?.get(vehicleType) == false
            }
            // Only an explicit false counts as off, and a missing entry or null map counts as
            // selected. Example: types [A, B] with map {A: false} gives [true, false], so the
            // check passes.
            val noVehicleSelected = vehicleInputs.all { value ->
                value
            }
            // This error path returns before both the upload and the analytics event.
            if (noVehicleSelected) {
                vehicleTypeSubject.onNext(R.string.all_vehicle_types_not_selected)
                return
            }
        }
        if (allServiceTypes.isNotEmpty()) {
            // true for each service type that is explicitly switched off
            val serviceInputs = allServiceTypes.map { serviceType ->
                serviceTypeMap.get()?.get(serviceType) == false
            }
            val noServiceSelected = serviceInputs.all { value ->
                value
            }
            if (noServiceSelected) {
                // The service-type error is also sent through vehicleTypeSubject.
                vehicleTypeSubject.onNext(R.string.all_service_types_not_selected)
                return
            }
        }
        val options = currentFilterOptions()
        // While loading, nothing is uploaded and 0 is pushed instead, but analytics below still
        // runs.
        if (!loading.get()) {
            applying.set(true)
            viewModelScope.launch {
                FilterApplyJob(this@OrderFilterViewModel, options).run()
            }
        } else {
            vehicleTypeSubject.onNext(0)
        }
        // The loading flag picks the event name, giving the driving-mode variant when true.
        val isDriving = loading.get()
        val isReset = reset
        val tracker = dataAnalyticsConnector as AnalyticsTracker
        tracker.registerSuperProperties()
        val payload = JSONObject()
        // The payload carries the options sent above plus the reset flag.
        with(AnalyticsTracker) { payload.putFilters(options) }
        payload.put("reset", isReset)
        if (isDriving) {
            tracker.dataAnalytics.trackEvent("set_order_filter_driving_mode", payload)
        } else {
            tracker.dataAnalytics.trackEvent("set_order_filter", payload)
        }
    }

    /** The filters were applied and the screen is closing: the applying state ends. */
    fun onFiltersApplied() {
        applying.set(false)
    }

    /** Closes the filter screen (FilterFragment finishes its FilterActivity on each value). */
    val finishPage: PublishSubject<Unit> = PublishSubject.create()

    /** Whether the destination row is shown; the requirement checkboxes are then built again. */
    val showDestinationRow = ObservableField<Boolean>(false)

    /** The keys of the extra-requirement checkboxes that are ticked (FilterFragment keeps it in step with the boxes). */
    val setRequiredFilter: MutableSet<String> = mutableSetOf()

    /** Ticks the requirements the driver had switched on when the screen opened. */
    suspend fun setup() {
        setRequiredFilter.clear()
        setRequiredFilter.addAll(initialFilterOption.extraRequirements.filterValues { it }.keys)
    }

    /** The OK of the "location service disabled" dialog: the filter screen closes. */
    fun onDialogClicked() {
        finishPage.onNext(Unit)
    }
}
