package app.delivery

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector
import androidx.core.content.ContextCompat
import state.ScannerStatus
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment
import hk.zenrotec.gogodriver.order.delivery.ReferenceCodeEditText
import hk.zenrotec.widget.qrcode.QRCodeCameraView

/**
 * Multi-purpose flow collector for the delivery pickup reference code entry screen.
 * Dispatched by the [branch] integer to handle different UI side-effects:
 *   - branch 0: release camera and shut down QR scanner
 *   - branch 1: start the QR scanner when it is enabled and the emitted flag is false
 *   - branch 2: QR scan button click, start camera or request camera permission
 *   - branch 3: submit button click, emit assembled [PickupCode]
 *   - any other: move focus back to the previous box when the current one is empty
 */
class ReferenceCodeEmitter(
    private val fragment: DeliveryOrderReferenceCodeFragment,
    private val branch: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (branch) {
            // The scanner is reset to NOT_STARTED and refreshed before its camera is released.
            // Only then is the reference cleared.
            0 -> { // close QR scanner
                fragment.setCodeInputFocus(true)
                fragment.workProgressDao?.let {
                    it.status = ScannerStatus.NOT_STARTED
                    it.refresh()
                }
                fragment.workProgressDao?.let {
                    (it.view as QRCodeCameraView).releaseCamera()
                }
                fragment.workProgressDao = null
            }
            1 -> {
                // value must be a Boolean here, or the cast throws. The scanner starts only while
                // refreshing is set and value is false.
                if (fragment.viewModel.refreshing.get() && !(value as Boolean))
                    fragment.startQrScanner()
            }
            2 -> { // QR scan button click
                // If the fragment has no activity, the click does nothing.
                fragment.activity?.let {
                    if (ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        fragment.setCodeInputFocus(false)
                        val viewModel = fragment.viewModel
                        // refreshing is set before the scanner starts. This is the same flag that
                        // branch 1 checks.
                        viewModel.refreshing.set(true)
                        viewModel.loading.set(false)
                        fragment.startQrScanner()
                    } else
                        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 17880)
                }
            }
            3 -> { // submit button click
                var replyText = ""
                val layout = fragment.codeInput
                // Box texts are joined in child order, and empty boxes add nothing. For example,
                // "A", "B", "", "C" gives "ABC". Every child must be a TextView.
                for (i in 0 until layout.childCount)
                    replyText += (layout.getChildAt(i) as TextView).text
                // false marks the code as typed, not scanned.
                fragment.eventFlow.emit(PickupCode(replyText, false))
            }
            else -> { // move back to the previous box when the current one is empty
                // value is the index of the box. Index 0 has no previous box, so nothing happens
                // there.
                val position = (value as Number).toInt()
                if (position > 0) {
                    val current = fragment.codeInput.getChildAt(position) as ReferenceCodeEditText
                    val toFocus = fragment.codeInput.getChildAt(position - 1) as ReferenceCodeEditText
                    // Only an empty current box moves focus back and clears the previous box, so
                    // one more deletion removes the character before it.
                    if (current.text.isNullOrEmpty()) {
                        toFocus.requestFocus()
                        toFocus.setText("")
                    }
                }
            }
        }
    }
}
