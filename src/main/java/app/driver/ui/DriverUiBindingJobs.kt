package app.driver.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The click jobs that the data-binding classes launch in the view model's scope, in the form the
// Java bindings build them (`new X(viewModel, …, null)`): each runs the suspend body beside it.

/** FragmentAddressProofBinding's submit with a photo or proof type missing: runs [emitErrorMessage]. */
class ErrorMessageEmitter(
    private val viewModel: AddressProofViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitErrorMessage(viewModel)
}

/** FragmentAddressProofBinding's submit: uploads the photo at [photoPath] as [proofType] ([uploadAddressProof]). */
class UploadAddressProofJob(
    private val viewModel: AddressProofViewModel,
    private val photoPath: String,
    private val proofType: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = uploadAddressProof(viewModel, photoPath, proofType)
}
