/*
 * Shows saved pinned routes as rows: each row gets the pin name and a comma-separated list of
 * localized region names, expanded from the route's region ids against the full region pool.
 * submitData must run before rows are bound, because it sets the lateinit region pool;
 * updateRegionListsBy removes disabled regions from that pool and redraws. Each row's apply and
 * more buttons get a ClickHandler carrying the host view model, this adapter and the row position.
 */
package app.order.ui

import hk.zenrotec.gogodriver.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.history.OrderComparator2
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreference
import hk.zenrotec.gogodriver.databinding.ItemSaveFilterBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.ArrayList

internal class PinnedRouteAdapter(private val host: RegionSearchViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A mutable list of all regions (all levels)
     */
    lateinit var allRegions: ArrayList<Region>

    /**
     * Overwritten on every onCreateViewHolder, so it holds only the most recently created row's
     * binding.
     */
    lateinit var binding: ItemSaveFilterBinding

    /**
     * Row data, replaced wholesale by submitData; row positions index straight into it.
     */
    val pinnedRoutes = ArrayList<PinnedRoutePreference>()

    val routeFlow = MutableSharedFlow<Map<*, List<Region>>>(0, 1, BufferOverflow.DROP_OLDEST)

    val regionFlow = MutableSharedFlow<PinnedRoutePreference>(0, 1, BufferOverflow.DROP_OLDEST)

    override fun getItemCount() = this.pinnedRoutes.size

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) = (viewHolder as SaveFilterViewHolder).run {
        filterNameView.text = pinnedRoutes[position].pinName
        val regionIds = pinnedRoutes[position].regionIds
        allRegions.run {
            val regionSet = toSet()
            // Highest level value in the pool, or 0 when the pool is empty.
            val count = maxByOrNull(Region::level)?.level ?: 0
            val regionParentList = Region.expandRegions(regionIds, this, regionSet)
            val filter = regionSet.filter { it.level == count }
            val list2 = filter.toSet()

            val set = this.toSet()
            var userText = ""
            // No regions are listed when every region is on the top level.
            val set2 =
                if (list2 != set) {
                    regionParentList
                } else {
                    emptyList<Region>()
                }
            val it = set2.sortedWith(OrderComparator2(9)).iterator()
            while (it.hasNext()) {
                val region = it.next() as Region
                // Commas go only between names, so regions A, B, C give "A,B,C" with no trailing
                // comma.
                if (userText.isNotEmpty()) {
                    userText = "$userText,"
                }
                val name = region.getLocalizedName()
                userText = userText + name
            }
            regionsView.text = userText
        }
        // The last argument, 0 or 1, is the only difference between the two buttons' handlers.
        this.applyView.setOnClickListener(ClickHandler(this@PinnedRouteAdapter.host, this@PinnedRouteAdapter, position, 0))
        this.moreView.setOnClickListener(ClickHandler(this@PinnedRouteAdapter.host, this@PinnedRouteAdapter, position, 1))
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        binding = ItemSaveFilterBinding.bind(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_save_filter, viewGroup, false))
        return SaveFilterViewHolder(this, binding.root)
    }

    fun submitData(
        pinnedRoutePreferences: ArrayList<PinnedRoutePreference>,
        allRegions: ArrayList<Region>,
    ) {
        pinnedRoutes.clear()
        pinnedRoutes.addAll(pinnedRoutePreferences)
        this.allRegions = allRegions
    }

    /** The pinned route last published on regionFlow (RegionAdapterRefresher); null until one is. */
    var regionType: PinnedRoutePreference? = null

    /** Drops the regions that became disabled (RegionSearchViewModel.disabledRegionIds) from the rows' region pool and redraws them. */
    fun updateRegionListsBy(disabledRegionIds: List<Int>) {
        // Checked so a call before submitData does not throw UninitializedPropertyAccessException.
        if (::allRegions.isInitialized) {
            allRegions.removeAll { it.regionId in disabledRegionIds }
        }
        // Redraws every row, since region names may have dropped out of any of them.
        notifyDataSetChanged()
    }
}
