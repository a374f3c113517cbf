/*
 * Feeds advertisement cards to a RecyclerView as an endlessly looping carousel. Whenever the list
 * is non-empty, the adapter reports Int.MAX_VALUE items and wraps each bound position back onto
 * the real list. Every holder it creates reads the card's width, height and description line count
 * from the adapter, and passes taps to onClick.
 */
package advertisement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.ui.advertisement.AdvertisementItem
import advertisementbindings.AdvertisementItemBinding

class AdvertisementAdapter(
    val width: Int,
    val height: Int,
    val maxLines: Int,
    val onClick: (Int, AdvertisementItem?) -> Unit,
) : ListAdapter<AdvertisementItem, RecyclerView.ViewHolder>(AdvertisementDiffCallback.instance) {

    override fun getItemCount(): Int {
        val size = currentList.size

        // an effectively endless count lets the list scroll in a loop
        return if (size != 0) Int.MAX_VALUE else size
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For example, with 3 items, position 7 binds item 7 % 3 = 1. Binding only happens when
        // the count is non-zero, so the modulo never divides by zero.
        val item = getItem(position % currentList.size) // uses current list size for looping
        (holder as AdvertisementViewHolder).afterBind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdvertisementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdvertisementViewHolder(this, binding, onClick)
    }
}
