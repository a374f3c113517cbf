@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.TextView
import app.driver.coroutines.RegionState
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
