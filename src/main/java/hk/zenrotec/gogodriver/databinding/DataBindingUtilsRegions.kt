@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.TextView
import app.driver.coroutines.RegionState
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
