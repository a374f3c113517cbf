/*
 * Collects the view model's ready events, passing each to a CameraStepCollector built with this
 * activity and 3.
 */
package camera.capture

import hk.zenrotec.gogodriver.imageupload.CameraActivity

suspend fun CameraActivity.collectActivityLaunch() {
    viewModel.readyEvents.collect(CameraStepCollector(this, 3))
}
