package contentpage

/** Emits the selected position into the adapter's shared flow. */
suspend fun emitSelection(adapter: AnnouncementAdapter, value: Int) {
    // With one extra buffer slot and DROP_OLDEST, this emit never suspends.
    adapter.selectionFlow.emit(value)
}
