/*
 * Builds a three-level tree of territories, districts and regions from a flat region list and
 * shows it in an expandable list. load fetches the regions from the repository and stores them on
 * the view model. It treats the lowest level found as territories and nests regions one and two
 * levels deeper under them by parent id. The adapter gets the view model's selection and its
 * canSelectAll, canExpand and canSearch switches, plus its layout and view ids. It is saved as
 * filterState and then set on the list.
 */
package app.order.ui

import android.app.Activity
import android.widget.ExpandableListView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.delivery.District
import hk.zenrotec.gogodriver.data.delivery.Territory
import ui.region.RegionExpandableAdapter

class RegionLoader(
    private val viewModel: RegionSearchViewModel,
    private val listView: ExpandableListView,
    private val activity: Activity
) {

    /**
     * Loads the regions, groups them by level into territories, districts and regions,
     * and shows them in the expandable list.
     */
    suspend fun load() {
        // The adapter is attached at the end through this view-model reference, so it has to be
        // stored before that step.
        viewModel.expandableList = listView

        val regions: List<Region> = viewModel.regionRepository2.regions()
        viewModel.regionItems = regions

        val notSetInt = RegionExpandableAdapter.DEFAULT_VALUE

        val allRegions = viewModel.regionItems
        // The lowest level present becomes the top level. For example, levels 2, 3 and 4 make the
        // level-2 regions territories. With no regions the level falls back to 0 and the tree is
        // empty.
        val minLevel = allRegions.minByOrNull { it.level }?.level ?: 0

        val apiFilterOptions = allRegions
            .filter { region -> region.level == minLevel }
            .map { region ->
                val id = region.regionId ?: -1

                val notSetInt2 = RegionExpandableAdapter.DEFAULT_VALUE

                // A territory whose id is missing is mapped to -1 and gets no districts, since
                // children are matched by their parent's id.
                val childRegions: List<District> =
                    if (id < 0) {
                        emptyList()
                    } else {
                        // Districts are the regions exactly one level below the territory whose
                        // parent has this territory's id.
                        val childLevel = region.level + 1
                        allRegions
                            .filter { it.level == childLevel && (it.parent?.regionId ?: -1) == id }
                            .map { parentRegion ->
                                val parentId = parentRegion.regionId ?: -1
                                val grandChildLevel = region.level + 2
                                // Leaf regions sit two levels below the territory and must name
                                // this district as parent. A district with no id gets no leaves.
                                val grandChildRegions =
                                    allRegions
                                        .filter { it.level == grandChildLevel && parentRegion.regionId != null && it.parent?.regionId == parentRegion.regionId }
                                        .map { childRegion ->
                                            hk.zenrotec.gogodriver.data.delivery.Region(
                                                childRegion.regionId ?: -1,
                                                childRegion.getEnglishName(),
                                                childRegion.getLocalizedName()
                                            )
                                        }
                                // Missing ids are passed on as -1 here, in the same way as for
                                // territories and leaf regions.
                                District(
                                    parentId,
                                    parentRegion.getEnglishName(),
                                    parentRegion.getLocalizedName(),
                                    grandChildRegions
                                )
                            }
                    }

                Territory(
                    id,
                    region.getEnglishName(),
                    region.getLocalizedName(),
                    childRegions
                )
            }

        viewModel.filterState = RegionExpandableAdapter(
            activity,
            apiFilterOptions,
            viewModel.selectedRegions,
            viewModel.canSelectAll,
            viewModel.canExpand,
            viewModel.canSearch
        ).apply {
            // Group rows, sub-group rows and leaf rows each get their layout and the ids of their
            // title, checkbox and related views.
            groupLayoutRes = R.layout.ui_region_list_group_item
            groupTitleId = R.id.region_title
            groupCheckBoxId = R.id.region_checkbox
            childListId = R.layout.ui_region_list_sub_group_item
            childStateDrawableId = R.id.expand_state
            childTagId = R.id.expand_child_group_position_tag
            childExtraId = R.id.expand_child_item_id
            childLayoutRes = R.layout.ui_region_list_child_item
            childTitleId = R.id.group_title
            childCheckBoxId = R.id.checkbox
        }

        // If expandableList is null by this point, no adapter is set.
        viewModel.expandableList?.setAdapter(viewModel.filterState)
    }
}
