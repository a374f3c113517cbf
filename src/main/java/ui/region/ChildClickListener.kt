/*
 * Handles a tap on a region row in a territory's nested district list: it finds the region key via
 * childMap, toggles it in the outer adapter's shared selection, then refreshes the territory
 * header and the nested adapter.
 */
package ui.region

import android.view.View
import android.widget.CheckBox
import android.widget.ExpandableListView

class ChildClickListener(
        private val items: List<ListItemData>?,
        private val adapter: RegionExpandableAdapter,
        private val groupPosition: Int,
        private val childAdapter: RegionListAdapter
) : ExpandableListView.OnChildClickListener {
    override fun onChildClick(parent: ExpandableListView, view: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        val groupId = items?.get(groupPosition)?.key
        val checkBox = view.findViewById<CheckBox>(adapter.childCheckBoxId)
        val items = groupId?.let { adapter.childMap[it] }
        val key = items?.get(childPosition)?.key ?: -1

        // When no region is found at that position, the click is still consumed and nothing
        // changes.
        if (key < 0) return true

        if (adapter.isRegionSelected(key)) {
            adapter.deselectRegion(key)
        } else {
            // With counts hidden, selecting replaces the whole selection.
            adapter.selectRegion(key, !adapter.showSelectedCount)
        }

        // Uses the territory this listener was built for, not the tapped district's position.
        adapter.updateGroupHeader(this.groupPosition, adapter.getGroupId(this.groupPosition).toInt())

        // Refresh adapter
        childAdapter.selectedRegions = adapter.selectedRegions
        childAdapter.notifyDataSetChanged()
        return true
    }
}
