/*
 * Feeds an ExpandableListView with two-level rows: groups come from the groups list, and each
 * group's children are looked up in listDataChild by the group's key. Row ids are those keys. The
 * view code uses them to find the matching district or region in originData, flattening the
 * territories on every call. When showCheckBoxes is set, a group's checkbox drawable reflects how
 * many of its district's regions are in selectedRegions. A group with no children is instead
 * checked as a single region built from its district. The layout and view id fields start at 0 and
 * must be assigned before the list asks for views.
 */
package ui.region

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.delivery.Region
import hk.zenrotec.gogodriver.data.delivery.Territory
import app.order.ui.OrderDetailsLambda
import app.ui.ItemClickListener

class RegionListAdapter(
    context: Context,
    val groups: List<ListItemData>?,
    val listDataChild: Map<Int?, List<ListItemData>>,
    val originData: List<Territory>,
    val showCheckBoxes: Boolean
) : BaseExpandableListAdapter() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read while binding rows, and a null set shows nothing checked. Assigning it does not refresh
     * visible rows on its own.
     */
    var selectedRegions: Set<Region>? = null
    var selectionCallback: OrderDetailsLambda? = null

    /**
     * Layout and view ids for group rows, which the view methods inflate and look up with non-null
     * assertions.
     */
    var groupLayoutRes = 0
    var groupTextId = 0
    var groupIndicatorId = 0
    var groupCheckId = 0

    var childLayoutRes = 0
    var childTextId = 0
    var childCheckId = 0

    override fun getGroup(groupPosition: Int) = groups?.get(groupPosition)?.name ?: ""

    /**
     * A group's key is its id, and a group without a key gives -1.
     */
    override fun getGroupId(groupPosition: Int) = groups?.get(groupPosition)?.key?.toLong() ?: -1L

    override fun getGroupCount() = groups?.size ?: 0

    /**
     * Children are found through the group's key, not its position, so a key missing from the map
     * gives 0 children.
     */
    override fun getChildrenCount(groupPosition: Int) = listDataChild[groups?.get(groupPosition)?.key]?.size ?: 0

    override fun getChild(groupPosition: Int, childPosition: Int) = listDataChild[groups?.get(groupPosition)?.key]?.get(childPosition)?.name ?: ""

    override fun getChildId(groupPosition: Int, childPosition: Int) = listDataChild[groups?.get(groupPosition)?.key]?.get(childPosition)?.key?.toLong() ?: -1L

    override fun hasStableIds() = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val groupId = getGroupId(groupPosition).toInt()
        // A group without an entry in the children map is treated as having children
        val childrenAreNonEmpty = !(listDataChild[groupId]?.isEmpty() ?: false)
        val group = getGroup(groupPosition) as String

        val view = convertView
                ?: inflater.inflate(groupLayoutRes, parent, false)
        // A recycled row keeps its old listener and drawable, so the checkbox branch sets both
        // again on every bind.
        val checkBox = view.findViewById<CheckBox>(groupCheckId)!!

        if (showCheckBoxes) {
            checkBox.setOnClickListener(ItemClickListener(this, groupId, 1))

            if (childrenAreNonEmpty) {
                val districts = originData.flatMap { it.districts }
                val district = districts.find { it.key == groupId }
                val state = if (district == null) RegionSelectionState.NO_REGION_SELECTED else
                    with(district.regions) {
                        // Selected regions that belong to this district
                        val a = selectedRegions?.filter { region -> any { it.key == region.key } }

                        // Example: a district with 4 regions and 2 of them selected gives
                        // PARTS_OF_REGION_SELECTED, while no match or a null selection gives
                        // NO_REGION_SELECTED.
                        if (a.isNullOrEmpty()) RegionSelectionState.NO_REGION_SELECTED
                        else if (a.size == size) RegionSelectionState.ALL_REGION_SELECTED
                        else RegionSelectionState.PARTS_OF_REGION_SELECTED
                    }

                when (state) {
                    RegionSelectionState.ALL_REGION_SELECTED -> checkBox.setButtonDrawable(R.drawable.ic_checkbox_checked)
                    RegionSelectionState.PARTS_OF_REGION_SELECTED -> checkBox.setButtonDrawable(R.drawable.ic_checkbox_partially_selected)
                    RegionSelectionState.NO_REGION_SELECTED -> checkBox.setButtonDrawable(R.drawable.ic_checkbox_unchecked)
                }

            } else {
                val districts = originData.flatMap { it.districts }
                val district = districts.find { it.key == groupId }
                // A group with no children stands for one region, so a Region is built from the
                // district's key and names and matched against the selection by equality.
                val region = if (district == null) null else Region(district.key, district.enName, district.zhHkName)
                checkBox.isChecked = region != null && selectedRegions?.contains(region) == true
                checkBox.setButtonDrawable(if (checkBox.isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
            }
        } else {
            // INVISIBLE still takes up its layout space.
            checkBox.visibility = View.INVISIBLE
        }

        val textView = view.findViewById<TextView>(groupTextId)!!
        textView.text = group

        if (!childrenAreNonEmpty) {
            // The non-null assertion means a layout used for childless groups must contain the
            // indicator view.
            val imageView = view.findViewById<ImageView>(groupIndicatorId)!!
            imageView.visibility = View.INVISIBLE
        } else {
            // The delivery region filter sets no indicator id, so its rows have none to show.
            view.findViewById<ImageView>(groupIndicatorId)?.visibility = View.VISIBLE
        }

        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val item = getChild(groupPosition, childPosition) as String

        // convertView is not reused, so each child row is inflated fresh and carries no state from
        // an earlier bind.
        val view = inflater.inflate(childLayoutRes, parent, false)
        val textView = view.findViewById<TextView>(childTextId)!!
        // Text size is set to 15dp whatever the child layout sets.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        textView.text = item

        val checkBox = view.findViewById<CheckBox>(childCheckId)!!
        val regionId = getChildId(groupPosition, childPosition).toInt()

        // Searches all regions of all districts for the one whose key equals the child id, and no
        // match leaves the box unchecked.
        val regions = originData.flatMap { it.districts }.flatMap { it.regions }
        val region = regions.find { it.key == regionId }
        checkBox.isChecked = region != null && selectedRegions?.contains(region) == true

        return view
    }

    /**
     * Every child row is reported as selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true
}
