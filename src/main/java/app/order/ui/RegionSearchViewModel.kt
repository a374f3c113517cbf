package app.order.ui

import android.content.Context
import android.widget.ExpandableListView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.RegionStatus
import hk.zenrotec.gogodriver.data.delivery.Region as DeliveryRegion
import hk.zenrotec.gogodriver.data.delivery.Territory
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import app.dialog2.ChatErrorHandler
import ui.region.RegionExpandableAdapter
import featureflag.FeatureFlagManager
import app.order.history.CallbackDispatcher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreference
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import java.util.LinkedHashSet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RegionSearchViewModel(
    private val schedulerProvider: SchedulerProvider,
    val regionRepository2: RegionRepository2,
    val driverRepository2: DriverRepository2,
    featureFlagManager: FeatureFlagManager,
    val exceptionHandler: ChatErrorHandler,
    val context: Context
) : DisposableViewModel() {
    val searchText: ObservableField<CharSequence> = ObservableField<CharSequence>("")
    val regionsEvent: MutableLiveData<String> = MutableLiveData()
    val loadingEvent: MutableLiveData<Any> = MutableLiveData()
    val emptyEvent: MutableLiveData<Any> = MutableLiveData()
    val errorEvent: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val successEvent: MutableLiveData<Any> = MutableLiveData()
    val navigationEvent: MutableLiveData<Any> = MutableLiveData()
    val dismissEvent: MutableLiveData<Any> = MutableLiveData()
    val refreshEvent: MutableLiveData<Any> = MutableLiveData()
    /** The pinned route last tapped in the route list (PinnedRouteGroupingJob). */
    val selectedPinnedRoute: MutableLiveData<PinnedRoutePreference> = MutableLiveData()

    /** Makes [route] the selected pinned route (RegionFilterCollector kind 1). */
    fun selectPinnedRoute(route: PinnedRoutePreference) {
        selectedPinnedRoute.value = route
    }
    val enabledFlag: ObservableBoolean = ObservableBoolean(true)
    val busyFlag: ObservableBoolean = ObservableBoolean(false)
    val visibleFlag: ObservableBoolean = ObservableBoolean(true)
    val noResults: ObservableField<Boolean> = ObservableField<Boolean>(false)
    // Set by regionChangeCallback: 0 expands, 1 collapses.
    val isExpanded: ObservableBoolean = ObservableBoolean(false)
    private val eventSubject = PublishSubject.create<Any>()
    /**
     * No replay and one buffer slot with DROP_OLDEST, so emit never suspends and only the newest
     * pending region list survives (emitFilteredList, emitPinnedRegions; null for an empty search).
     */
    val filterChannel: MutableSharedFlow<List<Region>?> =
        MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    /** A bare signal (EmptyRosterNotifier) that opens the name-the-filter sheet (RegionFilterHandler kind 0). */
    val searchSubject = PublishSubject.create<Unit>()
    @JvmField val searchDrawableId = ObservableInt(R.drawable.ic_search_normal_64)
    var canSelectAll = true
    var canExpand = true
    var canSearch = true
    var regionItems: List<Region> = emptyList()
    var filterState: RegionExpandableAdapter? = null
    var expandableList: ExpandableListView? = null
    @JvmField
    var selectedRegions: LinkedHashSet<DeliveryRegion>? = null
    @JvmField val regionChangeCallback: CallbackDispatcher
        = CallbackDispatcher(this, 16)

    companion object {
        // A null regionId becomes -1, so every source region yields one DeliveryRegion.
        fun toDeliveryRegions(originData: Array<out hk.zenrotec.gogodriver.data.Region>): MutableList<DeliveryRegion> {
            val deliveryRegions = mutableListOf<DeliveryRegion>()

            originData.forEach { region ->
                deliveryRegions.add(DeliveryRegion(region.regionId ?: -1, region.getEnglishName(), region.getLocalizedName()))
            }

            return deliveryRegions
        }
    }

    internal fun attachAdapter(adapter: PinnedRouteAdapter) {
        viewModelScope.launch {
            loadPinnedRouteRegions(this@RegionSearchViewModel, adapter)
            // The pinned-route list now stands: the loaded regions' disabled ids go to it (collectDisabledRegionIds).
            disabledRegionIds.emit(regionItems.filter { it.status == RegionStatus.DISABLED }.mapNotNull { it.regionId })
        }
    }

    /** The confirm signal (searchSubject, EmptyRosterNotifier): the picked regions go out on filterChannel. */
    fun emitSelectedRegions() {
        viewModelScope.launch { emitFilteredList(regionItems.filter { r -> selectedRegions.orEmpty().any { it.key == r.regionId } }.toMutableList()) }
    }

    /**
     * Does nothing until an adapter supplies allRegions and originData. Otherwise allRegions is
     * rebuilt and flat mode is set from whether s is empty.
     */
    fun filterRegions(s: CharSequence) {
        val mutableRegions: MutableList<DeliveryRegion> = this.filterState?.allRegions ?: return
        val originData: Iterable<Territory> = this.filterState?.originData ?: return
        val flattenRegions = mutableListOf<DeliveryRegion>().apply {
            originData.forEach { territory ->
                addAll(territory.districts.flatMap { district ->
                    district.regions.ifEmpty { listOf(DeliveryRegion(district.key, district.enName, district.zhHkName)) }
                })
            }
        }

        // Cleared here, after both early returns, so a missing adapter leaves the old list intact.
        mutableRegions.clear()

        var isFlatMode = false
        if (s.isNotEmpty()) {
            isFlatMode = true
            val regions = mutableListOf<DeliveryRegion>().apply {
                var pattern = s.toString().uppercase(Locale.getDefault())
                // Punctuation is removed after uppercasing, so it never has to match.
                pattern = pattern.replace("[-`~!@#$%^&*()=\\[\\];\\\\',./_+{}|:\"<>?]".toRegex(), "")

                // Match the typed letters as the initials of consecutive words
                if (pattern.length > 1) {
                    // Puts "\S*\s" between letters. For "ABC", j=2 gives "AB\S*\sC", then j=1
                    // gives "A\S*\sB\S*\sC", which matches "Able Big Cat" but not "able big cat".
                    for (j in pattern.length - 1 downTo 1) {
                        pattern = pattern.substring(0, j) + "\\S*\\s" + pattern.substring(j)
                    }
                }

                // Anchored at the start, so the first typed letter must begin the name.
                val finalRegex = "^$pattern.*$".toRegex()
                flattenRegions.forEach { region ->
                    val regionName = region.name.ifEmpty { region.zhHkName }

                    // Either a case-insensitive substring hit or an initials match is enough, so a
                    // region is added at most once.
                    if (regionName.lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault()))
                        || finalRegex.containsMatchIn(regionName)
                        ) {
                        add(region)
                    }
                }
            }

            mutableRegions.addAll(regions)
            // false sorts before true, so disabled regions go last. A region missing from
            // regionItems counts as not disabled. Ties are broken by name, then zhHkName.
            mutableRegions.sortWith(
                compareBy(
                    { regionId ->
                        regionItems.find { it.regionId == regionId.key }?.status == RegionStatus.DISABLED
                    },
                    { regionId -> regionId.name },
                    { regionId -> regionId.zhHkName }
                )
            )

            // Search results open every group so matches aren't hidden in collapsed groups.
            filterState?.apply {
                for (i in groupItems.indices) {
                    expandableList?.expandGroup(i)
                }
            }

        } else {
            // Empty text restores every region under the same ordering.
            mutableRegions.addAll(flattenRegions)
            mutableRegions.sortWith(
                compareBy(
                    { regionId ->
                        regionItems.find { it.regionId == regionId.key }?.status == RegionStatus.DISABLED
                    },
                    { regionId -> regionId.name },
                    { regionId -> regionId.zhHkName }
                )
            )
        }

        filterState?.setFlatMode(isFlatMode)
    }

    // The picker's own list, adapter and ticks while the add-filter dialog and its naming sheet have theirs (RegionFilterHandler kind 0).
    private var pickerList: Triple<LinkedHashSet<DeliveryRegion>?, ExpandableListView?, RegionExpandableAdapter?>? = null

    /** Keeps the picker's list and ticks before the add-filter dialog loads its own. */
    fun keepPickerList() { pickerList = Triple(selectedRegions, expandableList, filterState) }

    /** The picker's list and ticks stand again once the add-filter dialog or its naming sheet closes, however it closes. */
    fun restorePickerList() {
        pickerList?.let { (regions, list, adapter) -> selectedRegions = regions; expandableList = list; filterState = adapter }
        pickerList = null
    }

    /** Loads the regions into [list], the add-filter dialog's region list (RegionFilterHandler kind 0), as the screen loads its own. */
    fun updateList(activity: android.app.Activity, list: ExpandableListView) {
        viewModelScope.launch { RegionLoader(this@RegionSearchViewModel, list, activity).load() }
    }

    // The name-the-filter sheet (DialogAddFilterNameBinding): the error under the name field and
    // whether the region selection is shown as invalid.
    @JvmField val addFilterNameErrorMessage = ObservableField<String>()
    @JvmField val showInvalidSelectionError = ObservableBoolean(false)

    /**
     * The ids of the loaded regions whose status is DISABLED, published once the pinned-route list is loaded;
     * the selection screen refreshes its list with them (RegionFilterCollector2).
     */
    val disabledRegionIds = MutableSharedFlow<List<Int>>(0, 1, BufferOverflow.DROP_OLDEST)
    // Whether the add/save-filter button takes clicks, whether the region tab is the selected one,
    // and whether the loading view shows (FragmentRegionFilterSelectionBinding reads them as fields).
    // The add-filter row takes clicks from the start; the add-filter dialog checks the selection
    // itself (showInvalidSelectionError).
    @JvmField val clickableAddSaveFilter: ObservableBoolean = ObservableBoolean(true)
    @JvmField val selectRegionTab: ObservableBoolean = ObservableBoolean(true)
    @JvmField val needShowLoading: ObservableField<Boolean> = ObservableField<Boolean>(false)
}
