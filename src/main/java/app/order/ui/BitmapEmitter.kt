/*
 * Pushes a bitmap into the view model's route flow, then sets its route-loading flag to true.
 */
package app.order.ui

import android.graphics.Bitmap

context(viewModel: PriceViewModel)
suspend fun BitmapEmitter(bitmap: Bitmap) = with(viewModel) {
    routeFlow.emit(bitmap)
    isRouteLoading.set(true)
}
