/*
 * RecyclerView holder that keeps an ItemTopUpBinding whose root is the row view.
 */
package app.topup

import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.databinding.ItemTopUpBinding

class TopUpViewHolder(val binding: ItemTopUpBinding) : RecyclerView.ViewHolder(binding.root)
