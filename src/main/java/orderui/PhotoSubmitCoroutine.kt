package orderui

import app.order.ui.EpodSubmitViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the photo captured at [path] in as the transport order's proof photo: kept as the view
 * model's image path (the one the proof submission sends) and marked taken, so the screen shows it
 * instead of the camera button; the loading state the screen set while capturing ends. The delivery
 * screen's counterpart is ConfirmDeliveryViewModel.uploadPhoto.
 */
class PhotoSubmitCoroutine(
    private val viewModel: EpodSubmitViewModel,
    private val path: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.imagePath = path
        viewModel.photoTaken.set(true)
        viewModel.isLoading.set(false)
    }
}
