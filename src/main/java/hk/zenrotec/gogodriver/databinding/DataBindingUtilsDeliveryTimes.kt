@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The delivery orders' time adapters (part of DataBindingUtilsKt, with DataBindingUtils.kt): the
 * pick-up time and the drop-off time of a delivery, in the order list (short form) and on the
 * order's detail and map screens (long form, with the year).
 */

private fun deliveryTimeFormat(fullDate: Boolean) =
    SimpleDateFormat(if (fullDate) "yyyy/MM/dd HH:mm" else "MM/dd HH:mm", Locale.getDefault())

/**
 * A delivery's pick-up time. Without a pick-up time (an instant delivery not yet scheduled) the
 * time it was requested stands in; with neither the text is cleared. [fullDate] is the detail
 * screens' long form. [instant], [asRange] and [picked] are the row's state as the layouts pass it;
 * the time shown is the same for each.
 */
fun setDeliveryTimeText(
    view: TextView,
    pickUpTime: Date?,
    fullDate: Boolean,
    instant: Boolean,
    requestTime: Date?,
    asRange: Boolean,
    picked: Boolean,
) {
    val time = pickUpTime ?: requestTime
    view.text = time?.let { deliveryTimeFormat(fullDate).format(it) }
}

/**
 * A delivery's drop-off time. An instant delivery, or one already picked up, shows the drop-off
 * time alone; otherwise, with [showWindow], the window from pick-up to drop-off ("start - end",
 * the end without its date when both fall on the same day). No drop-off time clears the text.
 */
fun setDeliveryDropOffFullTimeText(
    view: TextView,
    pickUpTime: Date?,
    dropOffTime: Date?,
    fullDate: Boolean,
    instant: Boolean,
    picked: Boolean,
    showWindow: Boolean,
) {
    if (dropOffTime == null) {
        view.text = null
        return
    }
    val format = deliveryTimeFormat(fullDate)
    val end = format.format(dropOffTime)
    view.text = if (!showWindow || instant || picked || pickUpTime == null) {
        end
    } else {
        val day = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val sameDay = day.format(pickUpTime) == day.format(dropOffTime)
        val endText = if (sameDay) SimpleDateFormat("HH:mm", Locale.getDefault()).format(dropOffTime) else end
        "${format.format(pickUpTime)} - $endText"
    }
}
