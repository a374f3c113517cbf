/*
 * View holder for one saved-filter row. Its four fields expose the name, regions, apply area and
 * more icon, all read from the adapter's binding object at construction rather than from the
 * passed view.
 */
package app.order.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

internal class SaveFilterViewHolder(adapter: PinnedRouteAdapter, view: View) :
    RecyclerView.ViewHolder(view) {
  val filterNameView: TextView = adapter.binding.tvFilterName
  val regionsView: TextView = adapter.binding.tvRegions
  val applyView: ConstraintLayout = adapter.binding.clApply
  val moreView: ImageView = adapter.binding.ivMore
}
