package app.driver.ui

// Emits the position ids together with the index of the selected one, or null when it is not among them
internal suspend fun emitPositions(viewModel: DriverProfileViewModel3) {
    val positions = viewModel.documentTypeLabels
    val selected = viewModel.certificateVisible.get()
    val ids = positions.map { it.key }
    // The containsKey check makes a missing selection null instead of indexOf's -1; with keys [3,
    // 7, 9] and selection 7, the index is 1.
    val index = if (positions.containsKey(selected)) ids.indexOf(selected) else null
    viewModel.avatarFlow.emit(Pair(ids, index))
}

/** The upload form's tap, as its binding launches it: `PositionsEmitter(viewModel, null)` runs [emitPositions]. */
class PositionsEmitter(
    private val viewModel: DriverProfileViewModel3,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = emitPositions(viewModel)
}
