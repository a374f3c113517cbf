/*
 * Bundles a DatePicker callback taking picker, year, month and day, with three date numbers.
 */
package app.order.history

import android.widget.DatePicker

data class DatePickerParam(val listener: (DatePicker, Int, Int, Int) -> Unit, val year: Int, val month: Int, val day: Int)
