package app.driver.ui

// Emits the position ids together with the index of the selected one, or null when it is not among them
internal suspend fun emitPositions(viewModel: DriverProfileViewModel3) {
    val positions = viewModel.positionsMap
    val selected = viewModel.selectedPosition.get()
    val ids = positions.map { it.key }
    // The containsKey check makes a missing selection null instead of indexOf's -1; with keys [3,
    // 7, 9] and selection 7, the index is 1.
    val index = if (positions.containsKey(selected)) ids.indexOf(selected) else null
    viewModel.avatarFlow.emit(Pair(ids, index))
}
