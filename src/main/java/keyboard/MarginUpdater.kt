package keyboard

import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/**
 * Posted by app.ui.dispatch.SwitchedFunction0 kind 14: sets the bottom margin of [watcher]'s
 * snackbar [layout] to [margin] pixels when the keyboard opens or closes.
 */
class MarginUpdater(
    private val layout: Snackbar.SnackbarLayout,
    private val watcher: KeyboardWatcher,
    private val margin: Float,
) : Runnable {
    override fun run() {
        val params = layout.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = margin.toInt()
        layout.layoutParams = params
    }
}
