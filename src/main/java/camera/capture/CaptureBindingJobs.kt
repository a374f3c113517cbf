package camera.capture

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The shutter click job that the camera bindings (FragmentReticleCameraBinding,
// FragmentUploadDriverPhotoBinding) launch in the view model's scope, in the form the Java
// bindings build it (`new ShutterEventEmitter(viewModel, null)`).

/** The shutter click: runs [emitShutterEvent]. */
class ShutterEventEmitter(
    private val viewModel: CameraViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitShutterEvent()
}
