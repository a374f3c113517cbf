package app.dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * Date labels of the order history's date range picker. Locale.US keeps the digits ASCII whatever
 * the device locale is, as the history's other date labels do.
 */

/** The full date, for example 2024/03/09. */
fun Date.toDateString(): String = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(this)

/** Month and day only, for the preset ranges, for example 03/09. */
fun Date.toShortDateString(): String = SimpleDateFormat("MM/dd", Locale.US).format(this)
