package app.driver.ui

// The settings screen's click, as FragmentSettingBindingImpl launches it: `EmitUnitCoroutine(viewModel, null)`.
class EmitUnitCoroutine(
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // This sends one Unit signal. Whether it suspends depends on messageFlow's buffering.
        viewModel.messageFlow.emit(Unit)
    }
}
