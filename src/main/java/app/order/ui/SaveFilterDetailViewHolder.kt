package app.order.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.databinding.ItemSaveFilterDetailBinding

/**
 * items.itemsOrBinding must be an ItemSaveFilterDetailBinding. Any other binding type throws
 * ClassCastException here.
 */
class SaveFilterDetailViewHolder(items: RegionAndStatisticsAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val regionParentView: TextView =
        (items.itemsOrBinding as ItemSaveFilterDetailBinding).tvRegionParent
    val regionsView: TextView =
        (items.itemsOrBinding as ItemSaveFilterDetailBinding).tvRegions
}
