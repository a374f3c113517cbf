package app.order.ui

import analytics.OrderAnalyticsTracker
import analytics.AnalyticsTracker
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.settings.AppConfig
import com.squareup.moshi.Moshi
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class RegionFilterViewModel2(
    private val dataAnalyticsConnector: OrderAnalyticsTracker,
    private val schedulerProvider: SchedulerProvider,
    val driverRepository2: DriverRepository2,
    val regionRepository2: RegionRepository2,
    featureFlagManager: FeatureFlagManager,
    val settings: AppConfig,
    val exceptionHandler: ChatErrorHandler,
    moshi: Moshi
) : DisposableViewModel() {

    val clearSubject: PublishSubject<Boolean> = PublishSubject.create()

    val applySubject: PublishSubject<Boolean> = PublishSubject.create()

    val resetSubject: PublishSubject<Boolean> = PublishSubject.create()

    val openSubject: PublishSubject<Boolean> = PublishSubject.create()

    val closeSubject: PublishSubject<Unit> = PublishSubject.create()

    val finishSubject: PublishSubject<Any> = PublishSubject.create()

    val errorSubject: PublishSubject<String> = PublishSubject.create()

    val loadSubject: PublishSubject<Unit> = PublishSubject.create()

    val refreshSubject: PublishSubject<() -> Any?> = PublishSubject.create()

    val selectedTab = ObservableInt(0)

    /**
     * This must be assigned before any toggle or applyFilter call, or access throws.
     */
    lateinit var filterOption: FilterOption

    val regions = ObservableField<List<Region>>()
    val selectedIndex = ObservableInt()
    // The level index chosen on the immediate-start sheet's slider (levelChangeAction sets it).
    @JvmField val bottomSheetImmediateStartLevel = ObservableInt()
    // The current-location region at the applied level (selectedIndex) and at the sheet's level.
    @JvmField val immediateStartRegion = ObservableField<Region>()
    @JvmField val bottomSheetImmediateStartRegion = ObservableField<Region>()
    val dropRegions = ObservableField<List<Region>>()
    val pickupRegions = ObservableField<List<Region>>()
    val stopRegions = ObservableField<List<Region>>()
    // The territories shown, each with its regions (the stored region preference).
    val showPickup = ObservableField<Map<Region, MutableSet<Region>?>>()
    val showDrop = ObservableField<List<Int>>()
    val showStop = ObservableField<List<Int>>()
    val territoriesSelectedBookingStart = ObservableField<Map<Region, Boolean>?>()
    val territoriesSelectedBookingEnd = ObservableField<Map<Region, Boolean>?>()
    val territoriesSelectedImmediateEnd = ObservableField<Map<Region, Boolean>?>()
    val maxStops = ObservableField<Int?>()

    // immediate start radius: the applied one and the one picked on the sheet
    @JvmField val showAsapRouteStartFilter = ObservableBoolean()
    @JvmField val immediateStartRadius = ObservableDouble(0.0)
    @JvmField val radiusFilterEnabled = ObservableBoolean()
    @JvmField val bottomSheetImmediateStartRadius = ObservableDouble(0.0)
    val tags = ObservableField<List<String>>(emptyList())
    val driverModeSelected = ObservableBoolean()
    val routeModeSelected = ObservableBoolean()

    fun togglePickupRegion(region: Region, value: Boolean) {
        val updated = applyRegionSelection(filterOption.bookingStartRegions, region, value)
        filterOption = filterOption.copy(bookingStartRegions = updated)
        pickupRegions.set(filterOption.bookingStartRegions)
        refreshRegionMaps()
    }

    fun toggleDropRegion(region: Region, value: Boolean) {
        val updated = applyRegionSelection(filterOption.immediateEndRegions, region, value)
        filterOption = filterOption.copy(immediateEndRegions = updated)
        dropRegions.set(filterOption.immediateEndRegions)
        refreshRegionMaps()
    }

    fun toggleStopRegion(region: Region, value: Boolean) {
        val updated = applyRegionSelection(filterOption.bookingEndRegions, region, value)
        filterOption = filterOption.copy(bookingEndRegions = updated)
        stopRegions.set(filterOption.bookingEndRegions)
        refreshRegionMaps()
    }

    /**
     * Turns a choice on a region of any level into the deepest-level regions under it, so
     * selections are only ever stored as leaves. For example, choosing a level-1 region adds every
     * deepest-level region whose level-1 ancestor is that region.
     */
    fun applyRegionSelection(
        current: List<Region>,
        region: Region,
        selected: Boolean
    ): List<Region> {
        // If the region list has not loaded yet, the result is empty, and the caller then replaces
        // the current selection with it.
        val allRegions = regions.get() ?: return emptyList()
        val maxLevel = allRegions.maxByOrNull { it.level }?.level
        val result = mutableListOf<Region>().apply { addAll(current) }
        // Regions of the deepest level that lie under the given region
        val affected = allRegions.filter {
            it.level == maxLevel && it.ancestorAtLevel(region.level) == region
        }
        if (selected) {
            result.addAll(affected)
        } else {
            // removeAll drops every copy of each affected region, including copies added by
            // earlier selections.
            result.removeAll(affected)
        }
        return result
    }

    fun updatePriceRange(filterOption: FilterOption) {
        val radius = filterOption.immediateStartRadius
        // A null radius counts as -1 and falls through to driver mode, as does any radius when
        // price is disabled.
        if ((radius ?: -1.0) >= 0.0 && radiusFilterEnabled.get()) {
            routeModeSelected.set(true)
            driverModeSelected.set(false)
            // Min and max both take the radius, so route mode shows a single value, not a span.
            immediateStartRadius.set(radius ?: 0.0)
            bottomSheetImmediateStartRadius.set(radius ?: 0.0)
            return
        }
        driverModeSelected.set(true)
        routeModeSelected.set(false)
    }

    // The sheet's slider (a level index) and radius options (a radius in km).
    @JvmField val levelChangeAction = ValueSetter(this, 0)
    val applyEnabled = ObservableBoolean()
    val resetEnabled = ObservableBoolean()
    val dismissSubject: PublishSubject<Boolean> = PublishSubject.create()
    val loadingFlag = ObservableBoolean(false)
    val busyFlag = ObservableBoolean(false)

    /**
     * Row clicks and toggles use the same index order: booking start, booking end, then immediate
     * end; 3 is the immediate start row.
     */
    val bookingStartClickAction = ActionRunner(this, 0)
    val bookingEndClickAction = ActionRunner(this, 1)
    val asapEndClickAction = ActionRunner(this, 2)
    val asapStartClickAction = ActionRunner(this, 3)
    val pickupToggle = RegionSelectionHandler(this, 0)
    val dropToggle = RegionSelectionHandler(this, 1)
    val stopToggle = RegionSelectionHandler(this, 2)
    @JvmField val radiusChangeAction = ValueSetter(this, 1)

    var filterChanged: Boolean = false

    /**
     * The region fields are set before the early return, so they stay in step with filterOption
     * even when the region list is not loaded.
     */
    fun refreshRegionMaps() {
        pickupRegions.set(filterOption.bookingStartRegions)
        dropRegions.set(filterOption.immediateEndRegions)
        stopRegions.set(filterOption.bookingEndRegions)
        val all = regions.get() ?: return
        val level = all.maxByOrNull { it.level }?.level
        territoriesSelectedBookingStart.set(buildSelectionMap(territoriesSelectedBookingStart.get()?.keys, pickupRegions.get(), all, level))
        territoriesSelectedBookingEnd.set(buildSelectionMap(territoriesSelectedBookingEnd.get()?.keys, stopRegions.get(), all, level))
        territoriesSelectedImmediateEnd.set(buildSelectionMap(territoriesSelectedImmediateEnd.get()?.keys, dropRegions.get(), all, level))
    }

    private fun buildSelectionMap(
        existingKeys: Set<Region>?,
        activeRegions: List<Region>?,
        allRegions: List<Region>,
        maxLevel: Int?
    ): Map<Region, Boolean>? {
        // With no prior map or no active list, the map is cleared to null instead of being built.
        if (activeRegions == null || existingKeys == null) return null
        // True means none of this parent's deepest-level regions is active, so the flag is the
        // inverse of "selected". Keys come only from the existing map, so this never adds or
        // removes parents.
        return existingKeys.associateWith { parent ->
            val descendants = allRegions.filter {
                it.level == maxLevel && it.ancestorAtLevel(parent.level) == parent
            }
            (activeRegions intersect descendants).isEmpty()
        }.toMutableMap()
    }

    var selectedIds: ArrayList<Int>? = null
    var isInitialized = false
    var resetFilter: Boolean = false

    /**
     * Level stays -1 and radius stays null unless their mode is selected, so only one of them is
     * ever set.
     */
    fun applyFilter() {
        var level = -1
        val radius = if (routeModeSelected.get()) {
            bottomSheetImmediateStartRadius.get()
        } else {
            if (driverModeSelected.get()) {
                // An index outside settings.routes gives -1, the same as no level.
                level = settings.routes.getOrElse(selectedIndex.get()) { -1 } as Int
            }
            null
        }

        // The stored filter is read before the new one is built, so filterChanged compares against
        // the last persisted value.
        val filterOld = driverRepository2.filterOptionFlow.value

        filterOption = filterOption.withRegionsAndLevel(
            level,
            pickupRegions.get().orEmpty(),
            dropRegions.get().orEmpty(),
            stopRegions.get().orEmpty()
        )
        filterOption = filterOption.copy(
            immediateStartRadius = radius
        )
        // Region lists are not compared, so a region-only edit leaves this false.
        filterChanged =
            filterOption.immediateStartLevel != filterOld.immediateStartLevel || filterOption.immediateStartRadius != filterOld.immediateStartRadius

        if (applyEnabled.get()) {
            val options = filterOption
            val connector = dataAnalyticsConnector as AnalyticsTracker
            connector.registerSuperProperties()
            val properties = JSONObject()
            with(connector) { properties.putAllRegionFilters(options, currentLocation) }
            properties.put("reset", resetFilter)
            connector.dataAnalytics.trackEvent("set_route_filter_driving_mode", properties)
        } else {
            val options = filterOption
            val connector = dataAnalyticsConnector as AnalyticsTracker
            connector.registerSuperProperties()
            val properties = JSONObject()
            with(connector) { properties.putAllRegionFilters(options, currentLocation) }
            properties.put("reset", resetFilter)
            connector.dataAnalytics.trackEvent("set_route_filter", properties)
        }
        // Persisting only happens on this branch, and finish is emitted only after the update call
        // returns. With applyEnabled set, finish fires at once and nothing is stored.
        if (!applyEnabled.get()) {
            viewModelScope.launch {
                driverRepository2.setFilterOption(filterOption)
                finishSubject.onNext(true)
            }
        } else {
            finishSubject.onNext(true)
        }
    }

    // The options FilterActivity hands in; the same value as filterOption.
    var filterOptions: FilterOption
        get() = filterOption
        set(value) {
            filterOption = value
        }

    // Whether the screen sets up driving mode; in that mode the booking rows are locked.
    val isDrivingModeSetup: ObservableBoolean get() = applyEnabled
    var isDrivingModeActive = false
    val hasRequirementFilter = ObservableBoolean(true)

    // The regions of the driver's current location, one a level (FilterActivity's extra).
    var currentLocation: ArrayList<Region>? = null
    var isFirstLoad = true

    // The applied immediate-start level index into appConfig.regionLevels(); the level count means
    // no level.
    val selectedLevelIndex: ObservableInt get() = selectedIndex
    // The level index chosen on the sheet.
    val regionSelection: ObservableInt get() = bottomSheetImmediateStartLevel

    // The current-location region at each configured level.
    val firstLevelRegion = ObservableField<Region?>()
    val secondLevelRegion = ObservableField<Region?>()
    val thirdLevelRegion = ObservableField<Region?>()
    @JvmField val currentCity: ObservableField<Region?> = firstLevelRegion
    @JvmField val currentDistrict: ObservableField<Region?> = secondLevelRegion
    val hasThirdRegionLevel = ObservableBoolean(false)
    @JvmField val hasCity: ObservableBoolean = hasThirdRegionLevel

    // The sheet's two radio buttons: starts within the level's region, or within a radius.
    @JvmField val startsWithinRegion: ObservableBoolean = driverModeSelected
    @JvmField val startsWithinRadius: ObservableBoolean = routeModeSelected
    val primaryRegionFilter: ObservableBoolean get() = startsWithinRegion
    val secondaryRegionFilter: ObservableBoolean get() = startsWithinRadius

    // The radius choices of the sheet, in km.
    @JvmField val radiusOptions = ObservableField<List<Double>>(emptyList())
    // Short names of the territories, by name, for the tag rows.
    val territoriesAbbrMap = ObservableField<Map<String, String>>(emptyMap())
    // Set when the driver touches the sheet's level slider.
    val orderDateClicked = MutableStateFlow(false)

    val savedRegions = ObservableField<List<Region>>(emptyList())
    val hasSavedRegions = ObservableBoolean(false)
    val maxStopRegion = ObservableField<Region?>()

    /** The filter's configuration read from the app settings. */
    inner class FilterConfig {
        // The region levels the immediate start can be limited to (settings.routes).
        @Suppress("UNCHECKED_CAST")
        fun regionLevels(): List<Int> = settings.routes as List<Int>

        // The regions saved in the settings.
        @Suppress("UNCHECKED_CAST")
        fun savedRegions(): List<Region> = (settings.regions ?: emptyList<Region>()) as List<Region>
    }

    val appConfig = FilterConfig()

    // Row clicks open the selection screens: booking start the region picker, immediate end the
    // drop regions, booking end the stop regions.
    val openGlobalRegions: PublishSubject<Boolean> get() = resetSubject
    val openSelectDropRegions: PublishSubject<Boolean> get() = applySubject
    val openSelectStopRegions: PublishSubject<Boolean> get() = openSubject
    val openSelectMaxStopRegions: PublishSubject<Unit> = PublishSubject.create()
    val openOrderGridSetup: PublishSubject<Unit> = PublishSubject.create()
    val closeWithSelectedOptions: PublishSubject<FilterOption> = PublishSubject.create()
    val showLoadingDialog: PublishSubject<Boolean> = PublishSubject.create()
    val showNetworkError: PublishSubject<Unit> = PublishSubject.create()
    val showMessage: PublishSubject<String> = PublishSubject.create()
    val showFailMessage: PublishSubject<String> get() = errorSubject

    // The subscription initialize() makes; FilterActivity keeps it with its own, which its onDestroy disposes.
    var regionDisposable: Disposable = Disposables.disposed()

    /**
     * Apply clicks made once the screen is set up (dismissSubject) apply the filter, and once it is
     * applied (finishSubject) the screen closes with the applied options.
     */
    fun initialize() {
        regionDisposable = CompositeDisposable(
            dismissSubject.subscribe { applyFilter() },
            finishSubject.subscribe { closeWithSelectedOptions.onNext(filterOption) }
        )
    }

    /** Shows [options]: the region lists, the radius and the start mode. */
    fun applyFilterOptions(options: FilterOption) {
        filterOption = options
        immediateStartRadius.set(options.immediateStartRadius ?: 0.0)
        updatePriceRange(options)
        refreshRegionMaps()
    }

    /** Loads the regions; the loading flag is up meanwhile. */
    suspend fun loadRegions() {
        loadingFlag.set(true)
        showLoadingDialog.onNext(true)
        try {
            loadRegionsSuspend()
        } finally {
            loadingFlag.set(false)
            showLoadingDialog.onNext(false)
        }
    }

    fun getDropRegions(): List<Region> = filterOption.immediateEndRegions

    fun getStopRegions(): List<Region> = filterOption.bookingEndRegions

    fun getMaxStopRegions(): List<Region> = listOfNotNull(maxStopRegion.get())

    fun onDropRegionsChanged(regions: List<Region>) {
        filterOption = filterOption.copy(immediateEndRegions = regions)
        refreshRegionMaps()
    }

    fun onStopRegionsChanged(regions: List<Region>) {
        filterOption = filterOption.copy(bookingEndRegions = regions)
        refreshRegionMaps()
    }

    fun onMaxStopRegionsChanged(region: Region?) {
        maxStopRegion.set(region)
    }

    /** The driving-mode confirm dialog's positive button (FilterActivityActions kind 0): the driver applies the filter. */
    fun onConfirmClicked() = applyFilter()
}
