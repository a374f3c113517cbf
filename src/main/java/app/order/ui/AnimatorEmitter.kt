package app.order.ui

import android.animation.ObjectAnimator

/**
 * Emits an ObjectAnimator to the view model's event channel.
 */
class AnimatorEmitter(private val viewModel: OrderViewModel2, private val animator: ObjectAnimator) {
    /**
     * Suspends for as long as the emit does, so call it from a coroutine.
     */
    suspend fun run() {
        viewModel.eventChannel.emit(animator)
    }
}
