package keyboard

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Keeps [snackbar] clear of the soft keyboard over [contentView]: app.ui.dispatch.SwitchedFunction0
 * kind 14 (the content view's layout check) takes the keyboard as open while it covers more than a
 * quarter of the screen, records that in [isOpen] and moves the snackbar with a [MarginUpdater].
 */
class KeyboardWatcher(val contentView: View, val snackbar: Snackbar) {

    /** Whether the keyboard was open at the last layout check. */
    var isOpen: Boolean = false

    /** The snackbar's bottom margins, in pixels. */
    class Margins(val closed: Float)

    companion object {
        /** With the keyboard closed the snackbar sits at the bottom edge. */
        val margins = Margins(closed = 0f)
    }
}
