@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.driver.coroutines.RegionState
import app.order.ui.RegionSelectionHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Region

/*
 * The binding adapters that show regions (part of DataBindingUtilsKt, with DataBindingUtils.kt).
 */

/** A region's name in the app's language; no region clears the text. */
fun setTextByRegion(view: TextView, region: Region?) {
    view.text = region?.getLocalizedName()
}

/** The pick-order list's current region (its deepest selected one); no state or region clears the text. */
fun setTextByRegion(view: TextView, state: RegionState?) {
    setTextByRegion(view, state?.region)
}

/**
 * The immediate-order start filter: the radius when one is set (as setRadiusFilterText shows it),
 * else the start region's name, else [anywhereText].
 */
fun setImmediateStartFilterText(view: TextView, region: Region?, radiusKm: Double, anywhereText: String) {
    when {
        radiusKm > 0 -> setRadiusFilterText(view, radiusKm)
        region != null -> setTextByRegion(view, region)
        else -> view.text = anywhereText
    }
}

/** A region's name in the app's language, or [fallback] when there is no region. */
fun setTextByRegionWithFallback(view: TextView, region: Region?, fallback: String?) {
    view.text = region?.getLocalizedName() ?: fallback
}

/**
 * The selected regions' names, joined with commas. No selection, or a selection of every region
 * of [allRegions], is no restriction: it shows "Anywhere" when [showAnywhere] is set, and
 * clears the text otherwise.
 */
fun setTextByRegionList(view: TextView, regions: List<Region>?, allRegions: List<Region>?, showAnywhere: Boolean?) {
    val unrestricted = regions.isNullOrEmpty() ||
        (!allRegions.isNullOrEmpty() && regions.containsAll(allRegions))
    view.text = when {
        !unrestricted -> regions!!.joinToString(", ") { it.getLocalizedName() }
        showAnywhere == true -> view.context.getString(R.string.region_list_anywhere)
        else -> null
    }
}

/**
 * A row of territory tags of the route filter (layout_filter_tag, one a territory). [selected]
 * maps each territory of the row to true when none of its regions is chosen (RegionFilterViewModel2
 * builds it so), so a tag is marked selected when its value is false; the tag shows the
 * territory's abbreviation from [abbrMap] (keyed by its name), else its name. A tap chooses or
 * clears the territory's regions through [handler]; while [drivingMode] is on the tags are
 * disabled, as the row's texts are greyed. [regions] (the row's chosen regions) and [isBooking]
 * tell the row apart; the tags follow [selected] alone.
 */
fun setTerritoriesFilters(
    layout: LinearLayout,
    regions: List<Region>?,
    abbrMap: Map<String, String>?,
    selected: Map<Region, Boolean>?,
    handler: RegionSelectionHandler?,
    isBooking: Boolean,
    drivingMode: Boolean,
) {
    layout.removeAllViews()
    val inflater = LayoutInflater.from(layout.context)
    selected?.forEach { (territory, noneChosen) ->
        val tag = LayoutFilterTagBinding.inflate(inflater, layout, false).root
        val name = territory.getLocalizedName()
        tag.text = abbrMap?.get(name) ?: name
        tag.isSelected = !noneChosen
        tag.isEnabled = !drivingMode
        tag.setOnClickListener { handler?.invoke(territory, noneChosen) }
        layout.addView(tag)
    }
}
