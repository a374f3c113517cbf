package app.order.ui

/**
 * Saves the filter option, the region preference and the filter option again.
 *
 * A failure of the first write is not handled here and leaves [finishSubject] untouched.
 * Once the first write has succeeded, [finishSubject] always emits `true`, and failures of
 * the later writes go to [exceptionHandler].
 */
internal suspend fun RegionFilterViewModel2.saveRegionFilter() {
    // This write is outside the try, so its failure reaches the caller and the finally does not
    // run.
    driverRepository2.setFilterOption(filterOption)
    try {
        isLoading.set(true)
        driverRepository2.putRegionPreference(selectedIds)
        driverRepository2.setFilterOption(filterOption)
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    } finally {
        isLoading.set(false)
        // Always fires, also on failure.
        finishSubject.onNext(true)
    }
}
