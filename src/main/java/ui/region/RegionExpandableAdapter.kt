/*
 * Backs a two-level region picker in which each territory is a group and its child is either a
 * nested list of districts and their regions or, in flat mode, one row per region. At construction
 * every territory, district and region is flattened into allRegions and into lookup maps keyed by
 * territory or district key. Selection lives in one shared mutable set that the select and
 * deselect methods, the nested RegionListAdapter and the click listeners all change in place.
 * Layout and view id fields must be set before the list renders, and getGroupView must have built
 * a group's header before updateGroupHeader is called for it.
 */
package ui.region

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.delivery.District
import hk.zenrotec.gogodriver.data.delivery.Region
import hk.zenrotec.gogodriver.data.delivery.Territory
import widget.CheckBoxClickListener
import app.order.ui.OrderDetailsLambda

class RegionExpandableAdapter constructor(
        val context: Context,
        internal val originData: List<Territory>,
        selectedRegions: LinkedHashSet<Region>?,
        private val showCheckBoxes: Boolean,
        val showSelectedCount: Boolean,
        val autoSelectAll: Boolean
) : BaseExpandableListAdapter() {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * A district with no regions is treated as one selectable region carrying the district's
         * own key and names.
         */
        private fun toRegion(it: District) = Region(it.key, it.enName, it.zhHkName)
    }

    /**
     * The caller's set itself is kept and mutated, so changes are visible to the caller and to
     * nested adapters; when it is null, nothing can be selected.
     */
    val selectedRegions: MutableSet<Region>? = selectedRegions

    /**
     * These ids stay 0 until the owner assigns them; inflating layout 0 or looking up view id 0
     * finds nothing, so all of them must be set before any view is built.
     */
    @LayoutRes
    @JvmField var groupLayoutRes = DEFAULT_VALUE

    @IdRes
    @JvmField var groupTitleId = DEFAULT_VALUE

    @IdRes
    @JvmField var groupCheckBoxId = DEFAULT_VALUE

    @LayoutRes
    @JvmField var childLayoutRes = DEFAULT_VALUE

    @IdRes
    @JvmField var childTitleId = DEFAULT_VALUE

    @IdRes
    @JvmField var childCheckBoxId = DEFAULT_VALUE

    @IdRes
    var childStateDrawableId = DEFAULT_VALUE

    @LayoutRes
    @JvmField var childListId = DEFAULT_VALUE

    @IdRes
    @JvmField var childTagId = DEFAULT_VALUE

    @IdRes
    @JvmField var childExtraId = DEFAULT_VALUE

    private var flatMode = false

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Every region of every territory in data order, with a regionless district contributing one
     * region built from itself; for example, district A with regions r1 and r2 plus district B
     * with none gives [r1, r2, B].
     */
    @JvmField internal val allRegions: MutableList<Region> = mutableListOf<Region>().also { list ->
        list.clear()
        list.addAll(
                originData.map { territory ->
                    territory.districts
                            .fold(mutableListOf<Region>()) { acc, district ->
                                acc.apply {
                                    addAll(district.regions.ifEmpty { listOf(toRegion(district)) })
                                }
                            }
                }.fold(mutableListOf<Region>()) { acc, it ->
                    acc.apply { addAll(it) }
                })
    }

    /**
     * One header item per territory, keyed by territory key; an empty name falls back to zhHkName.
     */
    internal var groupItems = originData.map {
        val name = it.name.ifEmpty { it.zhHkName }
        ListItemData(it.key, name)
    }
    /**
     * Maps each territory key to its district items; setFlatMode swaps this for each territory key
     * mapped to its sorted region items.
     */
    private var childItems: Map<Int?, List<ListItemData>?> = originData.associate {
        it.key to it.districts.map {
            val name = it.name.ifEmpty { it.zhHkName }
            ListItemData(it.key, name)
        }
    }
    /**
     * Maps each district key to that district's region items; a district without regions maps to
     * an empty list, and when two districts share a key, the later one wins.
     */
    var childMap: Map<Int?, List<ListItemData>> =
            originData.map {
                it.districts.map { /* <district id, regions> */
                    it.key to it.regions.map {
                        val name = it.name.ifEmpty { it.zhHkName }
                        ListItemData(it.key, name)
                    }
                }
            }.fold(mutableListOf<Pair<Int, List<ListItemData>>>()) { acc, it ->
                acc.apply { addAll(it) }
            }.toMap()

    private val groupViews = mutableListOf<View>()
    /**
     * Holds one nested list view per territory, sized from the territories at construction and
     * reused by every getChildView call for that group.
     */
    private var childListViews = List(groupItems.size) { ExpandedListView(context) }

    init {
        // Only an empty, non-null set is filled, so a caller's existing selection is kept.
        if (autoSelectAll && selectedRegions?.isEmpty() == true) {
            selectedRegions.addAll(allRegions)
        }
    }

    /**
     * With clear set, the selection is replaced, giving single selection. Every region whose key
     * equals regionId is added, so an unknown id combined with clear leaves the selection empty.
     */
    fun selectRegion(regionId: Int, clear: Boolean) {
        val selectedRegions = selectedRegions

        if (clear) {
            selectedRegions?.clear()
        }

        selectedRegions?.addAll(allRegions.filter { it.key == regionId })
    }

    fun getTerritorySelectionState(territoryId: Int): RegionSelectionState {
        // Builds the territory's regions as a set, counting each regionless district as one
        // region; an unknown territory reports nothing selected.
        val regions = originData.find { it.key == territoryId }?.districts?.flatMap { it.regions.ifEmpty { listOf(toRegion(it)) } }?.toSet() ?: return RegionSelectionState.NO_REGION_SELECTED

        val selectedRegions = selectedRegions

        // The all check runs first, so a territory with no regions reads as fully selected; with 1
        // of 3 regions selected the result is PARTS_OF_REGION_SELECTED.
        return when {
            regions.all { selectedRegions?.contains(it) == true } -> RegionSelectionState.ALL_REGION_SELECTED
            regions.none { selectedRegions?.contains(it) == true } -> RegionSelectionState.NO_REGION_SELECTED
            else -> RegionSelectionState.PARTS_OF_REGION_SELECTED
        }
    }

    fun isRegionSelected(regionId: Int): Boolean {
        // The id is resolved to the first matching region, and membership then uses that Region's
        // equality; unknown ids never count as selected.
        val region = allRegions.find { it.key == regionId } ?: return false
        return selectedRegions?.contains(region) ?: false
    }

    fun setFlatMode(flat: Boolean) {
        flatMode = flat
        if (flat) {
            val flatChildItems = allRegions.map {
                val name = it.name.ifEmpty { it.zhHkName }
                ListItemData(it.key, name)
            }
            // Each region from allRegions becomes an item filed under the territory that holds it.
            // The region-to-territory map is rebuilt for every item, and a region key found in
            // several territories is filed under the last of them.
            val temp = mutableMapOf<Int?, MutableList<ListItemData>>()

            // Group every region under the territory it belongs to
            flatChildItems.forEach { data ->
                val temp2 = originData.flatMap { territory ->
                    val list = territory.districts.flatMap {
                        it.regions.ifEmpty { listOf(toRegion(it)) }
                    }
                    list.map { Pair(territory.key, it) }
                }
                        .associate { Pair(it.second.key, it.first) }
                        .let { it[data.key] }
                        .let {
                            temp.getOrPut(it) { mutableListOf() }.add(data)
                        }
            }

            // Within a territory, regions sort by name and then by key, so equal names still get a
            // fixed order.
            childItems = temp.mapValues { (_, list) ->
                list.sortedWith(
                        compareBy(
                                { item: ListItemData -> item.name },
                                { item: ListItemData -> item.key }
                        )
                )
            }
        } else {
            // Leaving flat mode rebuilds the same territory-to-district map as at construction.
            childItems = originData.map {
                it.key to it.districts.map {
                    val name = it.name.ifEmpty { it.zhHkName }
                    ListItemData(it.key, name)
                }
            }.toMap()
        }
        // Views are rebuilt so that getChildrenCount and getChildView pick up the new mode.
        notifyDataSetChanged()
    }

    fun deselectRegion(regionId: Int) {
        val selectedRegions = selectedRegions
        // Removes every region whose key matches, not only the first.
        selectedRegions?.removeAll(allRegions.filter { it.key == regionId }.toSet())
    }

    fun setTerritorySelected(territoryId: Int, selected: Boolean) {
        // Collects all regions of the territory, counting each regionless district as one region;
        // an unknown id gives an empty list, so the call changes nothing.
        val regions = originData
                .filter { it.key == territoryId }
                .map {
                    it.districts.flatMap {
                        it.regions.ifEmpty { listOf(toRegion(it)) }
                    }
                }.fold(mutableListOf<Region>()) { acc, it ->
                    acc.apply {
                        addAll(it)
                    }
                }

        val selectedRegions = selectedRegions
        if (selected) {
            selectedRegions?.addAll(regions)
        } else {
            selectedRegions?.removeAll(regions)
        }
    }

    /**
     * Returns the group's whole child list rather than one entry; childPosition is not used.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? = childItems[groupItems[groupPosition].key]
    /**
     * Gives the key of the child item at that position, or -1 when the territory has no child
     * list.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int) = childItems[groupItems[groupPosition].key]?.get(childPosition)?.key?.toLong() ?: -1L

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        // Flat mode
        if (flatMode) {
            val items = childItems[groupItems[groupPosition].key]
            val childText = items?.get(childPosition)?.name
            // Each call inflates a fresh row and ignores convertView; the row gets a 15dp title
            // and a check box bound to the region's current selection.
            return inflater.inflate(childLayoutRes, parent, false).apply {
                findViewById<TextView>(childTitleId)!!.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    text = childText
                }
                val regionId = items?.get(childPosition)?.key
                findViewById<CheckBox>(childCheckBoxId)!!.apply {
                    // A row without an item keeps an unbound check box.
                    if (regionId != null) {
                        isChecked = isRegionSelected(regionId)
                        setOnClickListener(CheckBoxClickListener(this@RegionExpandableAdapter, regionId, groupPosition, 1))
                    }
                }
            }
        }

        // Outside flat mode, the group's single child is a nested list of its districts, each
        // expandable to its regions.
        val items = childItems[groupItems[groupPosition].key]
        val listView: ExpandedListView = childListViews[groupPosition]
        // A new RegionListAdapter is built on each call. Its group rows use childListId,
        // childStateDrawableId, childTagId and childExtraId, its child rows reuse childTitleId and
        // childCheckBoxId, and it shares the same selection set.
        val adapter = RegionListAdapter(context, items, childMap, originData, showCheckBoxes).apply {
            this.childLayoutRes = this@RegionExpandableAdapter.childLayoutRes
            this.childTextId = this@RegionExpandableAdapter.childTitleId
            this.groupLayoutRes = this@RegionExpandableAdapter.childListId
            this.groupIndicatorId = this@RegionExpandableAdapter.childStateDrawableId
            this.groupTextId = this@RegionExpandableAdapter.childTagId
            this.groupCheckId = this@RegionExpandableAdapter.childExtraId
            this.childCheckId = this@RegionExpandableAdapter.childCheckBoxId
            this.selectedRegions = this@RegionExpandableAdapter.selectedRegions
            notifyDataSetChanged()
        }
        listView.setAdapter(adapter)
        // Null removes the default expand indicator; the nested adapter is given its own indicator
        // view id instead.
        listView.setGroupIndicator(null)

        // A tap on a district's check box toggles it and refreshes this territory's header.
        adapter.selectionCallback = OrderDetailsLambda(this, groupPosition, adapter, 1)

        // A tap on a region row toggles it through ChildClickListener, which then refreshes this
        // territory's header and the nested adapter.
        listView.setOnChildClickListener(ChildClickListener(items, this, groupPosition, adapter))
        return listView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        if (flatMode) {
            // Flat mode shows one row per region of the territory, or 0 if it has none; otherwise
            // the nested list is the only child.
            return childItems[getGroupId(groupPosition).toInt()]?.size ?: 0
        }
        return 1
    }

    override fun getGroup(groupPosition: Int): Any = groupItems[groupPosition].name
    override fun getGroupCount(): Int = groupItems.size
    override fun getGroupId(groupPosition: Int): Long = groupItems[groupPosition].key.toLong()
    override fun hasStableIds() = false
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // Views are cached once per group: a group's first call inflates its own view (a recycled
        // convertView may be another group's), later calls reuse the stored view.
        val needInflate = groupViews.size <= groupPosition
        val view = if (needInflate) {
            inflater.inflate(groupLayoutRes, parent, false)
        } else {
            groupViews[groupPosition]
        }
        // Earlier groups not yet shown get their own views first, so each index holds its group's view.
        while (groupViews.size < groupPosition) groupViews.add(inflater.inflate(groupLayoutRes, parent, false))
        if (needInflate) groupViews.add(groupPosition, view)

        // The territory key, used by the check box listener and by the header refresh.
        val id = getGroupId(groupPosition).toInt()

        view.findViewById<CheckBox>(groupCheckBoxId)!!.apply {
            // Hidden check boxes use INVISIBLE rather than GONE, so header rows keep their layout
            // space.
            if (showCheckBoxes) {
                bringToFront()
                setOnClickListener(TerritoryCheckBoxClickListener(this@RegionExpandableAdapter, id, groupPosition))
            } else {
                visibility = View.INVISIBLE
            }
        }

        // The header text and tick icon are refreshed on every bind, since the selection may have
        // changed since the last one.
        updateGroupHeader(groupPosition, id)
        return view
    }

    fun updateGroupHeader(groupPosition: Int, groupId: Int) {
        var groupText = getGroup(groupPosition) as String
        // Throws if no view has been cached for this group yet.
        val view = groupViews[groupPosition]

        if (view != null) {
            val groupViewText = view.findViewById<TextView>(groupTitleId)!!
            // Keys of the selected regions, empty when there is no selection set.
            val selectedIds = selectedRegions?.let {
                it.map { it.key }.toList()
            }?.toSet() ?: emptySet<Int>()

            if (showSelectedCount) {
                // The title shows the territory name plus how many of its regions have a selected
                // key; for example, 2 selected out of 5 gives a count of 2. The tick icon then
                // shows none, all or some selected.
                groupViewText.text = view.context.getString(R.string.region_button_group, groupText, originData.filter {
                    it.key == groupId
                }.map {
                    it.districts.flatMap {
                        it.regions.ifEmpty {
                            listOf(
                                    toRegion(it)
                            )
                        }
                    }
                }.fold(mutableListOf<Region>()) { acc, it ->
                    acc.apply { addAll(it) }
                }.count {
                    selectedIds.contains(it.key)
                })
                val groupView: CheckBox = view.findViewById<CheckBox>(groupCheckBoxId)!!
                when (getTerritorySelectionState(groupId)) {
                    RegionSelectionState.NO_REGION_SELECTED -> groupView.setButtonDrawable(R.drawable.tick_unselected)
                    RegionSelectionState.ALL_REGION_SELECTED -> groupView.setButtonDrawable(R.drawable.tick_selected)
                    RegionSelectionState.PARTS_OF_REGION_SELECTED -> groupView.setButtonDrawable(R.drawable.tick_partially)
                }
            } else {
                // Without counts, only the territory name is shown and the check box icon is left
                // unchanged.
                groupViewText.text = groupText
            }
        }
    }
}
