package animation

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.order.ui.DrivingModeDialogFragment

/**
 * Animation callbacks built with a kind. Kind 1: the full-screen ripple of
 * [DrivingModeDialogFragment]; when one run ends it starts again, unless the dialog is paused.
 */
class RippleAnimationCallback(private val owner: Any, private val kind: Int) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        when (kind) {
            1 -> {
                val fragment = owner as DrivingModeDialogFragment
                // Restarted on the next frame, not inside the end callback of the same run.
                if (!fragment.isPaused) fragment.handler.post {
                    if (!fragment.isPaused) fragment.rippleDrawable.start()
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
