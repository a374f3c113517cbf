package camera.capture

import hk.zenrotec.gogodriver.imageupload.CameraFragment

/**
 * Publishes orientation degrees to the flow that takePicture reads when rounding the rotation.
 */
suspend fun CameraFragment.emitFragmentOrientation(degrees: Int) {
    viewModel.orientation.emit(degrees)
}
