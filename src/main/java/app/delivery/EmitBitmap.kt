/*
 * Suspends while the given bitmap, possibly null, is emitted to orderFlow.
 */
package app.delivery

import android.graphics.Bitmap

suspend fun DeliveryOrderViewModel.emitBitmap(
    bitmap: Bitmap?
) {
    this.orderFlow.emit(bitmap)
}
