/*
 * Holds the address proof upload screen's state, which uploadAddressProof and emitErrorMessage
 * write.
 */
package app.driver.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.dialog2.ChatErrorHandler
import camera.capture.BaseViewModel
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class AddressProofViewModel(
    val driverRepository: DriverRepository2,
    exceptionHandler: ChatErrorHandler,
) : BaseViewModel(exceptionHandler) {
    /**
     * Gets 0 after a successful upload, or a string resource id; with one buffer slot and
     * DROP_OLDEST, emit never suspends.
     */
    val messageFlow =
        MutableSharedFlow<Int>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Reset to an empty string after a successful upload.
     */
    val loadingState = ObservableField<String>()

    val selectedIndex = ObservableInt()

    val inProgress = ObservableBoolean()
}
