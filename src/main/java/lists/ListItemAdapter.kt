package lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.CurrentWeekViewHolder
import app.dashboard.DailyStatisticsItem
import hk.zenrotec.gogodriver.databinding.ItemDashboardStatisticsCurrentWeekBinding

/**
 * List adapter chosen by kind. Kind 2 (the only one built, by the selected week's statistics)
 * shows one DailyStatisticsItem a row.
 */
class ListItemAdapter(val kind: Int, val items: List<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CurrentWeekViewHolder(ItemDashboardStatisticsCurrentWeekBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as CurrentWeekViewHolder).binding
        binding.setViewModel(items[position] as DailyStatisticsItem)
        binding.executePendingBindings()
    }
}
