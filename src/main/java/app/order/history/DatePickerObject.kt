/*
 * Holds a picked date, the current range bounds, and whether the start bound is being set.
 */
package app.order.history

import java.util.Calendar

data class DatePickerObject(val date: Calendar, val currentStartDate: Calendar, val currentEndDate: Calendar, val isStart: Boolean)
