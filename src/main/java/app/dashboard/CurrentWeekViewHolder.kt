/*
 * Holds the current-week item binding, whose root becomes the RecyclerView item view.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView

import hk.zenrotec.gogodriver.databinding.ItemDashboardStatisticsCurrentWeekBinding

class CurrentWeekViewHolder(val binding: ItemDashboardStatisticsCurrentWeekBinding) : RecyclerView.ViewHolder(binding.root)
