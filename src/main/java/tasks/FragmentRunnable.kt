package tasks

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import app.order.ui.DrivingModeDialogFragment

/**
 * Runnables built with a kind. Kind 7: one step of [DrivingModeDialogFragment]'s confetti: a
 * piece of random size, colour and place falls through the binding's confetti layer and is removed
 * at the bottom; the step posts itself again on the fragment's handler until the dialog pauses.
 */
class FragmentRunnable(private val owner: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            7 -> {
                val fragment = owner as DrivingModeDialogFragment
                if (fragment.isPaused) return
                val layer = fragment.binding.flConfettiLayer
                val random = fragment.random
                val width = if (random.nextBoolean()) DrivingModeDialogFragment.DP_8_PX else DrivingModeDialogFragment.DP_26_PX
                val height = if (random.nextBoolean()) DrivingModeDialogFragment.DP_20_PX else DrivingModeDialogFragment.DP_21_PX
                val piece = View(layer.context)
                piece.setBackgroundColor(COLORS[random.nextInt(COLORS.size)])
                piece.layoutParams = FrameLayout.LayoutParams(width.toInt(), height.toInt())
                piece.translationX = random.nextInt(maxOf(1, layer.width - width.toInt())).toFloat()
                piece.translationY = -height.toFloat()
                layer.addView(piece)
                piece.animate()
                    .translationY(layer.height.toFloat())
                    .rotation(random.nextInt(720).toFloat() - 360f)
                    .setDuration(1500L + random.nextInt(1500))
                    .withEndAction { layer.removeView(piece) }
                    .start()
                fragment.handler.postDelayed(this, 80L + random.nextInt(120))
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    companion object {
        private val COLORS = intArrayOf(
            Color.parseColor("#F5A623"), Color.parseColor("#4A90E2"),
            Color.parseColor("#7ED321"), Color.parseColor("#D0021B")
        )
    }
}
