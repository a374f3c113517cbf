/*
 * Backs a RecyclerView in one of two modes fixed by the constructor: mode 0 shows one row per
 * parent region with its child regions, and mode 1 shows one row per past-weeks statistics item.
 * The two untyped fields hold different types per mode, and every override casts them according to
 * mode. They must therefore hold the matching types before the RecyclerView first asks for its
 * item count.
 */
package app.order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.PastWeeksItem
import app.dashboard.PastWeeksViewHolder
import app.dashboard.SessionTracker
import app.order.history.OrderComparator2
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.databinding.ItemDashboardStatisticsPastWeeksBinding
import hk.zenrotec.gogodriver.databinding.ItemSaveFilterDetailBinding

/**
 * Mode 0 lists the regions of a saved filter, mode 1 lists past weeks' statistics.
 */
class RegionAndStatisticsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned only in the constructors, so an instance never changes mode.
     */
    val mode: Int
    // Mode 0: the item binding; mode 1: the statistics list.
    var itemsOrBinding: Any? = null
    // Mode 0: the region map; mode 1: the click listener.
    var regionMapOrListener: Any? = null

    /**
     * Leaves both fields null, so the caller must put a Map<Region, Iterable<Region>> into
     * regionMapOrListener before the list is laid out.
     */
    constructor() : super() {
        mode = 0
    }

    override fun getItemCount(): Int {
        return when (mode) {
            // Mode 0 has one row per parent region key, and the child regions do not add rows.
            0 -> (regionMapOrListener as Map<*, *>).size
            else -> (itemsOrBinding as List<*>).size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (mode) {
            0 -> {
                with(holder as SaveFilterDetailViewHolder) {
                    val regionGroup = regionMapOrListener as Map<Region, Iterable<Region>>
                    with(regionParentView) {
                        // Rows follow the map's key iteration order, so position 1 is the second
                        // key returned by keys.
                        val regionParent = regionGroup.keys.toList()[pos]
                        text = regionParent.getLocalizedName()
                        with(regionsView) {
                            var regionNames = ""
                            // Children are sorted with OrderComparator2(10) and joined by commas
                            // without spaces, for example "A,B". A parent with no children gets
                            // empty text.
                            regionGroup.getValue(regionParent).sortedWith(OrderComparator2(10)).forEach() {
                                if (regionNames.length > 0) regionNames += ","
                                regionNames += it.getLocalizedName()
                            }
                            text = regionNames
                        }
                    }
                }
            }
            else -> {
                val holder2 = holder as PastWeeksViewHolder
                val item = (itemsOrBinding as List<*>)[pos] as PastWeeksItem
                with(holder2.binding) {
                    viewModel = item
                    executePendingBindings()
                    // The listener captures pos at bind time and passes that index to
                    // onViewClicked.
                    rvCompletionRate.setOnClickListener { (regionMapOrListener as SessionTracker).onViewClicked(pos) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val binding = ItemSaveFilterDetailBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_save_filter_detail, parent, false))
                // Each new holder overwrites this field, so it keeps only the most recently
                // created binding.
                itemsOrBinding = binding
                return SaveFilterDetailViewHolder(this, binding.root)
            }
            else -> {
                val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_dashboard_statistics_past_weeks, parent, false) as ItemDashboardStatisticsPastWeeksBinding
                return PastWeeksViewHolder(binding)
            }
        }
    }

    /**
     * Mode 1 keeps the statistics list for the item count and binding, and the tracker for row
     * clicks.
     */
    constructor(statistics: List<PastWeeksItem>, listener: SessionTracker) : super() {
        itemsOrBinding = statistics
        regionMapOrListener = listener
        mode = 1
    }
}
