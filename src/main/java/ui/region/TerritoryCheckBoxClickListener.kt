package ui.region

import android.view.View

/**
 * The check box of a territory row: selects every region of the territory, or clears them all
 * when all are selected already; then the header and the rows below it are refreshed.
 */
class TerritoryCheckBoxClickListener(
    private val adapter: RegionExpandableAdapter,
    private val territoryId: Int,
    private val groupPosition: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val allSelected = adapter.getTerritorySelectionState(territoryId) == RegionSelectionState.ALL_REGION_SELECTED
        adapter.setTerritorySelected(territoryId, !allSelected)
        adapter.updateGroupHeader(groupPosition, territoryId)
        adapter.notifyDataSetChanged()
    }
}
