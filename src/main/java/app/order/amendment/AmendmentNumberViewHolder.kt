/*
 * A RecyclerView row holder that keeps the row's generated binding so an adapter can reach the
 * views through it.
 */
package app.order.amendment

import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.databinding.ItemAmendmentNumberBinding

class AmendmentNumberViewHolder(val binding: ItemAmendmentNumberBinding) : RecyclerView.ViewHolder(binding.root)
