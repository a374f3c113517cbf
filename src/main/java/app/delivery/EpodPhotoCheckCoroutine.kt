/*
 * A missing or off DELIVERY_EPOD_PHOTO flag emits checkIfSubmitPictures. Otherwise it emits
 * preparePodUpload and sends any exception to the handler.
 */
package app.delivery

import featureflag.FeatureFlag

suspend fun epodPhotoCheckCoroutine(viewModel: DeliveryOrderViewModel2) {
        val epodToggleOn = viewModel.featureFlagManager.getFlag(FeatureFlag.DELIVERY_EPOD_PHOTO)?.isOn() == true
        if (!epodToggleOn) {
            viewModel.checkIfSubmitPictures.emit(Unit)
            return
        }

        try {
            viewModel.preparePodUpload.emit(Unit)
        } catch (e: Exception) {
            viewModel.exceptionHandler.handleException(e)
        }
    }
