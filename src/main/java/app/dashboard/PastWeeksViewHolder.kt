/*
 * Holds a past-weeks item binding, whose root becomes the RecyclerView item view.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView

import hk.zenrotec.gogodriver.databinding.ItemDashboardStatisticsPastWeeksBinding

class PastWeeksViewHolder(val binding: ItemDashboardStatisticsPastWeeksBinding) : RecyclerView.ViewHolder(binding.root)
