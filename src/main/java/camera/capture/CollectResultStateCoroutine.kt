package camera.capture

import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment

/**
 * Shows the error dialog for every result signal, which the loader emits on failure.
 */
suspend fun collectResultState(fragment: BaseImageUploadFragment) {
    return fragment.viewModel.resultEvents.collect {
        fragment.showErrorDialog()
    }
}
