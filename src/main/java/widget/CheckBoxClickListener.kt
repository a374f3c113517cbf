package widget

import android.view.View
import ui.region.RegionExpandableAdapter

/**
 * A check box's click listener; [kind] tells which list it belongs to.
 *
 * - 1: a region row of [RegionExpandableAdapter] in flat mode ([target] the adapter, [id] the
 *   region key, [position] the territory row): the region is toggled as a tap on a nested row
 *   toggles it, then the territory header and the rows are refreshed.
 */
class CheckBoxClickListener(
    private val target: Any,
    private val id: Int,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val adapter = target as RegionExpandableAdapter
                if (adapter.isRegionSelected(id)) {
                    adapter.deselectRegion(id)
                } else {
                    // Without counts, selecting first clears the set, so only one region stays
                    // selected.
                    adapter.selectRegion(id, !adapter.showSelectedCount)
                }
                adapter.updateGroupHeader(position, adapter.getGroupId(position).toInt())
                adapter.notifyDataSetChanged()
            }
        }
    }
}
