package camera.capture

import hk.zenrotec.gogodriver.imageupload.CameraActivity

/**
 * Routes the view model's events to step collector index 0, suspending until cancelled.
 */
suspend fun collectCameraEvents(activity: CameraActivity) {
    return activity.viewModel.events.collect(CameraStepCollector(activity, 0))
}
