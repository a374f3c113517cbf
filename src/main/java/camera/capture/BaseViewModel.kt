/*
 * Holds shared photo state for image-upload screens: the loaded bitmap, its path, status flags and
 * three one-shot signal flows. Loading is launched in the view model's scope and delegates to the
 * top-level loader, which writes back into this object. Fragments collect the picker and result
 * flows to show the picker sheet or an error dialog.
 */
package camera.capture

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel(
    val exceptionHandler: ChatErrorHandler
) : DisposableViewModel() {

    /**
     * The loader sets this true after it stores a bitmap, and clearImage sets it false.
     */
    val isLoading = ObservableBoolean(false)
    val isReady = ObservableBoolean(false)
    val isVisible = ObservableBoolean(false)
    val bitmap = ObservableField<Bitmap>()

    var imagePath: String? = null

    /**
     * Each flow keeps no replay and buffers one signal, dropping the oldest, so emitters never
     * suspend.
     */
    val pickerEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val resultEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val errorEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Resets the three fields the loader writes, returning the screen to its no-photo state.
     */
    fun clearImage() {
        bitmap.set(null)
        imagePath = null
        isLoading.set(false)
    }

    /** Loads the photo at [path] into [bitmap] (see [camera.capture.loadBitmap]). */
    fun loadBitmap(path: String) {
        viewModelScope.launch {
            // Passes this instance so the loader can set bitmap, imagePath and isLoading, or emit
            // resultEvents on failure.
            camera.capture.loadBitmap(path, this@BaseViewModel)
        }
    }

    /**
     * collectPickerState reacts to this signal by showing the photo source choice.
     */
    fun notifyStateChanged() {
        viewModelScope.launch {
            pickerEvents.emit(Unit)
        }
    }

    /** The text the driver typed on the screen (the delivery confirmation's reference); null when none. */
    var enteredText: String? = null
}
