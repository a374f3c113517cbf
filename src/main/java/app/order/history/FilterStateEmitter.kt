package app.order.history

suspend fun CalendarViewModel.emitFilterState() {
    // Flags are checked in order, so today wins when several are set; none set gives 3.
    val duration = when {
        todayEnabled.value -> 0
        weekEnabled.value -> 1
        monthEnabled.value -> 2
        else -> 3
    }
    // Date codes 1–4 and status codes 5–7 keep the two lists disjoint.
    val dateFilters = ArrayList<Int>()
    if (showWeek.value) dateFilters.add(1)
    if (showMonth.value) dateFilters.add(2)
    if (showCustom.value) dateFilters.add(3)
    if (showAll.value) dateFilters.add(4)
    val statusFilters = ArrayList<Int>()
    if (showPending.value) statusFilters.add(5)
    if (showCompleted.value) statusFilters.add(6)
    if (showCancelled.value) statusFilters.add(7)
    actionChannel.emit(FilterState(
            duration,
            dateFilters,
            statusFilters,
            startCalendar,
            endCalendar
    ))
}
