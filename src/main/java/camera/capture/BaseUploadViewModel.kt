/*
 * Adds upload-screen state to the base view model: a signal flow, a loading flag that starts true,
 * input text that starts empty and a submit-button description. Signals and the title emission are
 * launched in the view model's scope.
 */
package camera.capture

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.dialog2.ChatErrorHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class BaseUploadViewModel(
    exceptionHandler: ChatErrorHandler
) : BaseViewModel(exceptionHandler) {

    /**
     * No replay and one buffered slot that drops the oldest, so emit never suspends and a slow
     * collector sees only the latest signal.
     */
    val events = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val loading = ObservableBoolean(true)
    val inputText = ObservableField("")
    /** The text under the submit button of the photo preview; the preview screen sets it. */
    @JvmField
    val submitButtonDescription = ObservableField<String>()

    open fun emitEvent() {
        viewModelScope.launch {
            events.emit(Unit)
        }
    }

    open fun startOperation() {
        // Runs in viewModelScope, so the title emission is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            emitViewModelTitle()
        }
    }
}
