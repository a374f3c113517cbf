package app.order.history

import app.picker.DateSetListener

/**
 * Holds the listener together with the year, month and day the picker starts on.
 */
data class DatePickerParam(val listener: DateSetListener, val year: Int, val month: Int, val day: Int)
