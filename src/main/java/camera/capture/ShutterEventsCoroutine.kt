package camera.capture

import hk.zenrotec.gogodriver.imageupload.CameraActivity

/**
 * Routes the view model's shutter events to step collector index 1.
 */
suspend fun collectShutterEvents(activity: CameraActivity) {
    return activity.viewModel.shutterEvents.collect(CameraStepCollector(activity, 1))
}
