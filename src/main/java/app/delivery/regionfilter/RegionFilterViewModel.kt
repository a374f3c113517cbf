package app.delivery.regionfilter

import android.content.Context
import android.os.Parcelable
import android.widget.ExpandableListView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.delivery.SavedStateParcel
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegions
import hk.zenrotec.gogodriver.data.delivery.Region
import io.reactivex.subjects.PublishSubject
import ui.region.RegionExpandableAdapter

class RegionFilterViewModel(val context: Context) : ViewModel() {
    val territories = DeliveryRegions.territories
    /**
     * Both lateinit views throw UninitializedPropertyAccessException if read before assignment.
     */
    lateinit var regionListView: ExpandableListView
    lateinit var territoryListAdapter: RegionExpandableAdapter
    val selectedRegions = ObservableField<List<Region>>()
    val expandedGroups = ObservableField<Any>()
    // Set once the region list is set up: the list shows instead of the empty view.
    val hasData = ObservableBoolean()
    // The toolbar title (DeliveryRegionFilterActivity sets it).
    val title = ObservableField<String>()
    val searchText = ObservableField("")

    /**
     * Subscribers receive only values emitted after they subscribe.
     */
    val searchTextChanges = PublishSubject.create<Unit>()

    @Suppress("UNUSED")
    val searchBinding = SearchTextObservable(this, arrayOf(searchText))

    val doneEvents = PublishSubject.create<Unit>()
    val clearEvents = PublishSubject.create<Unit>()
    val expandableState = SavedStateParcel()
    /**
     * Starts as an empty mutable set so expanded territories can be added.
     */
    var expandedTerritories: LinkedHashSet<Region> = LinkedHashSet()

    /**
     * Throws NullPointerException if selectedRegions was never set, because the field starts out
     * holding null.
     */
    fun selectedRegionList(): List<Region> = selectedRegions.get()!!

    /** The regions the picker was opened with (DeliveryRegionFilterActivity sets them from its intent). */
    val regions = ObservableField<List<Parcelable>>()
}
