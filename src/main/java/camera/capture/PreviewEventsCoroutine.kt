package camera.capture

import hk.zenrotec.gogodriver.imageupload.CameraActivity

/**
 * Routes the view model's preview events to step collector index 2.
 */
suspend fun collectPreviewEvents(activity: CameraActivity) {
    return activity.viewModel.previewEvents.collect(CameraStepCollector(activity, 2))
}
