/*
 * Tells the adapter's list diffing that two advertisements are the same entry when they are equal,
 * and that their contents match when their titles match; one shared instance serves all uses.
 */
package advertisement.adapter

import androidx.recyclerview.widget.DiffUtil
import hk.zenrotec.ui.advertisement.AdvertisementItem

class AdvertisementDiffCallback : DiffUtil.ItemCallback<AdvertisementItem>() {

    companion object {
        @JvmField val instance = AdvertisementDiffCallback()
    }
    
    override fun areItemsTheSame(oldItem: AdvertisementItem, newItem: AdvertisementItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: AdvertisementItem, newItem: AdvertisementItem): Boolean {
        return (oldItem.title == (newItem.title))
    }
}
