package app.order.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.databinding.ItemSaveFilterDetailBinding

/**
 * items.binding must be an ItemSaveFilterDetailBinding. Any other binding type throws
 * ClassCastException here.
 */
class SaveFilterDetailViewHolder(items: SaveFilterDetailItem, view: View) : RecyclerView.ViewHolder(view) {
    val regionParentView: TextView =
        (items.binding as ItemSaveFilterDetailBinding).tvRegionParent
    val regionsView: TextView =
        (items.binding as ItemSaveFilterDetailBinding).tvRegions
}
