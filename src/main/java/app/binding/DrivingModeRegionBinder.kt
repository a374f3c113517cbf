package app.binding

import analytics.OrderAnalyticsTracker
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import kotlinx.coroutines.CoroutineScope
import app.driver.coroutines.OrderListViewModel
import app.driver.coroutines.DrivingModeViewModel
import hk.zenrotec.gogodriver.data.Region
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.takeWhile
import app.tellatec.TellaTecHelper

class DrivingModeRegionBinder(
    val currentRegions: ObservableField<List<Region>>,
    val rootViewModel: OrderListViewModel,
    val rootDrivingModeViewModel: DrivingModeViewModel,
    tellaTecRosterUseCase: TellaTecHelper,
    val scope: CoroutineScope,
    val dataAnalyticsConnector: OrderAnalyticsTracker
) : Disposable {

    /**
     * Seeded from the current filter option so the label has a value before any region change.
     */
    val bookingStartRegions: ObservableField<List<Region>> =
        ObservableField(rootViewModel.driverRepository.filterOptionFlow.value.bookingStartRegions)
    val immediateStartRegion: ObservableField<Region> = ObservableField()

    private val regionCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            onRegionsChanged(currentRegions)
        }
    }

    val startRadius = ObservableDouble()
    val allRegions = ObservableField<List<Region>>()
    val showDrivingMode = ObservableBoolean()

    private val drivingModeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            showDrivingMode.set(resolveDrivingModeEnabled(rootDrivingModeViewModel.isSubscriptionOn.get()))
        }
    }

    var disposed = false
    private val disposables = CompositeDisposable()

    init {
        // Runs once before the callback is registered, so all fields are filled even if
        // currentRegions never changes.
        onRegionsChanged(currentRegions)
        currentRegions.addOnPropertyChangedCallback(regionCallback)
        scope.launch {
            mainLoop(
                rootDrivingModeViewModel,
                dataAnalyticsConnector
            )
        }
        scope.launch { RegionsLoader(this@DrivingModeRegionBinder).loadRegions() }
    }

    // A non-empty subscription mode other than "off" forces driving mode on.
    fun resolveDrivingModeEnabled(fallback: Boolean): Boolean {
        val drivingModeViewModel = rootDrivingModeViewModel
        val mode = drivingModeViewModel.subscriptionMode.get()
        // Case-sensitive compare: "auto" or "OFF" gives true; null, "" or "off" returns fallback.
        return if (mode != null && mode.length > 0 &&
            !drivingModeViewModel.subscriptionMode.get().equals("off", false)
        ) true else fallback
    }

    /**
     * Only the first call has any effect; disposed is set on it, so later calls return early.
     */
    fun onDrivingModeRequest(status: Int) {
        if (disposed) {
            return
        }
        disposed = true
        val enabled = showDrivingMode
        // Status 100 follows isSubscriptionOn from now on; any other status forces driving mode
        // off.
        if (status == 100) {
            val drivingModeViewModel = rootDrivingModeViewModel
            enabled.set(resolveDrivingModeEnabled(drivingModeViewModel.isSubscriptionOn.get()))
            drivingModeViewModel.isSubscriptionOn.addOnPropertyChangedCallback(drivingModeCallback)
            return
        }
        enabled.set(false)
    }

    fun onRegionsChanged(regions: ObservableField<List<Region>>) {
        val value = rootViewModel.driverRepository.filterOptionFlow.value
        val list = regions.get()
        // An out-of-range immediateStartLevel or a null list leaves immediateStartRegion null
        // instead of throwing.
        val region = list?.getOrNull(value.immediateStartLevel)
        immediateStartRegion.set(region)
        bookingStartRegions.set(value.bookingStartRegions)
        val radius = value.immediateStartRadius
        // A missing radius shows as 0.0.
        startRadius.set(radius ?: 0.0)
    }

    /**
     * Removes both callbacks so the view models it observes stop calling into this binder.
     */
    override fun dispose() {
        disposables.dispose()
        rootDrivingModeViewModel.isSubscriptionOn.removeOnPropertyChangedCallback(drivingModeCallback)
        currentRegions.removeOnPropertyChangedCallback(regionCallback)
    }

    /**
     * Reflects only the CompositeDisposable, not the disposed flag used by onDrivingModeRequest.
     */
    override fun isDisposed(): Boolean {
        return disposables.isDisposed
    }

    // A filter option that the driver repository now holds (FilterOptionsCollector): the regions
    // are worked out again and the root model refreshed, as the binder's loop does.
    fun updateFilterOptions(option: app.order.ui.FilterOption) {
        onRegionsChanged(currentRegions)
        rootViewModel.refreshFilterOption()
    }
}

/**
 * The binder's loop (its init launches it in the list's scope): every later filter option the
 * driver repository holds recomputes the binder's regions. The list itself is loaded again by the
 * filter screen's result (VanPickOrderFragment.onFilterResult), once, not by each row's binder.
 * The option present at start is skipped: init has already filled the fields from it. A disposed
 * binder (its row left the list) stops at the next option.
 */
suspend fun DrivingModeRegionBinder.mainLoop(
    drivingModeViewModel: DrivingModeViewModel,
    tracker: OrderAnalyticsTracker
) {
    rootViewModel.driverRepository.filterOptionFlow.drop(1).takeWhile { !isDisposed }.collect { onRegionsChanged(currentRegions) }
}
