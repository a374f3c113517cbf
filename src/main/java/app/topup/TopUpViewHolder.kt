package app.topup

import androidx.recyclerview.widget.P0_2
import hk.zenrotec.gogodriver.databinding.ItemTopUpBinding

/**
 * Keeps the binding so the item's views can be reached directly. The binding's root is the item
 * view.
 */
class TopUpViewHolder(val binding: ItemTopUpBinding) : P0_2(binding.root)
