package app.driver.ui

import camera.capture.BaseViewModel
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class DriverViewModel(
    driverRepository: DriverRepository2,
    exceptionHandler: ChatErrorHandler
) : BaseViewModel(
    exceptionHandler
) {
    val driverRepository: DriverRepository2 = driverRepository
    /**
     * With one extra slot and DROP_OLDEST, emitting never suspends. A slow collector sees only the
     * latest pending event, and emissions with no collector are lost.
     */
    val errorEvents3: MutableSharedFlow<Unit> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * This uses the same non-suspending, drop-oldest setup as errorEvents3.
     */
    val scope: MutableSharedFlow<Unit> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val loadingState = androidx.databinding.r_2()

    val errorState = androidx.databinding.r_2()

    val titleState = androidx.databinding.r_2()

    val dataState = androidx.databinding.r_2()

    val commandSignal = androidx.databinding.p_2()
}
