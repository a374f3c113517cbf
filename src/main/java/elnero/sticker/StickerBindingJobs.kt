package elnero.sticker

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The click jobs that FragmentStickerBinding launches in the view model's scope, in the form the
// Java binding builds them (`new X(viewModel, …, null)`): each runs the suspend body of the same name.

/** A side's photo tapped: runs the [ToggleLoadingTask] body ([isLeftSide]: the left side). */
class ToggleLoadingTask(
    private val viewModel: StickerViewModel,
    private val isLeftSide: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ToggleLoadingTask(viewModel, isLeftSide)
}

/** The guide click: runs the [FetchStickerTask] body. */
class FetchStickerTask(
    private val viewModel: StickerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchStickerTask(viewModel)
}

/** The submit click with both photos: runs the [UploadPhotosTask] body. */
class UploadPhotosTask(
    private val viewModel: StickerViewModel,
    private val leftPath: String,
    private val rightPath: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UploadPhotosTask(viewModel, leftPath, rightPath)
}

/** The submit click with a photo missing: runs the [FallbackUploadTask] body. */
class FallbackUploadTask(
    private val viewModel: StickerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FallbackUploadTask(viewModel)
}

/** The refresh click: runs the [StickerUnitEmitter] body. */
class StickerUnitEmitter(
    private val viewModel: StickerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StickerUnitEmitter(viewModel)
}
