/*
 * Fetches an HKFPS token for one order, decodes it into a QR bitmap and emits it on qrCodeEvents.
 * It updates the view model's pending flags on both success and failure.
 */
package collectpayment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import hk.zenrotec.gogodriver.data.net.error.BadRequestException
import hk.zenrotec.gogodriver.data.net.error.ForbiddenException
import hk.zenrotec.gogodriver.data.net.error.NotFoundException
import hk.zenrotec.gogodriver.data.order.BaseOrder

class HkfpsQrLoader(
    private val viewModel: CollectPaymentViewModel,
    private val order: BaseOrder,
) {
    suspend fun load() {
        try {
            val tokenDataUri = viewModel.orderRepository.getHkfpsToken(order.uuid)
            // The flags change as soon as the token arrives, before decoding. A decode failure
            // therefore reaches the catch, which clears both flags again.
            viewModel.isSubmitting.set(false)
            viewModel.isFpsPending.set(true)
            // The token is a data URI, and the Base64 body is everything after the first comma:
            // "data:image/png;base64,AAA" gives "AAA". With no comma, the whole string is used.
            val base64Payload = tokenDataUri.substringAfter(',')
            val qrBytes = Base64.decode(base64Payload, Base64.DEFAULT)
            // decodeByteArray returns null for bytes it cannot decode. The non-null Bitmap type
            // then throws, and the catch below handles it.
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(qrBytes, 0, qrBytes.size)
            viewModel.qrCodeEvents.emit(bitmap)
        } catch (exception: Exception) {
            viewModel.isSubmitting.set(false)
            viewModel.isFpsPending.set(false)
            // These three HTTP errors are reported through orderGoneEvents; any other exception is
            // only logged.
            if (
                exception is NotFoundException ||
                exception is ForbiddenException ||
                exception is BadRequestException
            ) {
                viewModel.orderGoneEvents.emit(Unit)
            } else {
                viewModel.exceptionHandler.logException(exception)
            }
        }
    }
}
