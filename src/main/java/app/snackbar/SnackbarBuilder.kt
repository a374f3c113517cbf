package app.snackbar

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import snackbar.SnackbarConfig

/**
 * A snackbar of [type] with [message], anchored to [view]. It is lifted above the bottom edge by
 * the app-wide SnackbarConfig.displayAbove.
 */
class SnackbarBuilder(
    val type: SnackbarType,
    val view: View,
    val message: String
) {
    val snackbar: Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
        this.view.setBackgroundColor(type.backgroundColor)
    }

    /**
     * Told of a tap on the snackbar's action, with the action's index (CallbackDispatcher kind 11
     * reports action 3). Set it before the action can be tapped.
     */
    lateinit var listener: ActionListener

    /** Receives taps on a snackbar's action. */
    fun interface ActionListener {
        fun onAction(action: Int)
    }

    /** Shows the snackbar over [activity], lifted by the configured offset. */
    fun show(activity: Activity): Snackbar {
        val offset = SnackbarConfig.displayAbove.dp * activity.resources.displayMetrics.density
        snackbar.view.translationY = -offset
        snackbar.show()
        return snackbar
    }
}
