/*
 * Shows each entry of items as a data-bound row and reports taps: a tap launches emitSelection on
 * the view-model's scope with the row's position, which feeds selectionFlow for a collector that
 * reads the item at that position.
 */
package contentpage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ItemAnnouncementBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Presentation layer: announcement list adapter */
class AnnouncementAdapter(
        private val viewModel: ContentPageViewModel
) : RecyclerView.Adapter<AnnouncementViewHolder>() {
    val items = ArrayList<Pair<String, String>>()
    /**
     * With a collector, one unread position is buffered and a newer tap drops the older one, so
     * emit never suspends.
     */
    val selectionFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementViewHolder {
        val binding = DataBindingUtil.inflate<ItemAnnouncementBinding>(
                LayoutInflater.from(parent.context), R.layout.item_announcement, parent, false)
        return AnnouncementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) {
        // Only the pair's second value is shown; collectAnnouncements uses the first as the entry
        // id.
        val itemViewModel = ItemViewModel(ObservableField(items[position].second))
        holder.binding.itemmodel = itemViewModel
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            // The position sent is the one captured when this row was bound.
            viewModel.viewModelScope.launch { emitSelection(this@AnnouncementAdapter, position) }
        }
    }
}
