/*
 * Reads the view model's selection flags into numeric codes and emits them, with the start and end
 * calendars, as one RecordFilter on actionChannel.
 */
package app.order.history

suspend fun CalendarViewModel.emitFilterState() {
    // The first true flag wins: today gives 0, week 1, month 2, and none of these 3.
    val duration = when {
        todaySelected.get() -> 0
        thisWeekSelected.get() -> 1
        thisMonthSelected.get() -> 2
        else -> 3
    }
    // Codes are appended in a fixed order, so week plus all gives [1, 4]. Status codes 5 to 7
    // follow the same pattern.
    val dateFilters = ArrayList<Int>()
    if (showWeek.get()) dateFilters.add(1)
    if (showMonth.get()) dateFilters.add(2)
    if (showCustom.get()) dateFilters.add(3)
    if (showAll.get()) dateFilters.add(4)
    val statusFilters = ArrayList<Int>()
    if (showPending.get()) statusFilters.add(5)
    if (showCompleted.get()) statusFilters.add(6)
    if (showCancelled.get()) statusFilters.add(7)
    actionChannel.emit(RecordFilter(
            duration,
            dateFilters,
            statusFilters,
            startCalendar,
            endCalendar
    ))
}
