package message

import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/**
 * A message that stays over [parent] until it is dismissed. Callers show it with
 * `snackbar.show()` and hide it with `snackbar.dismiss()`.
 */
class MessageView(text: String, parent: ViewGroup) {
    val snackbar: Snackbar = Snackbar.make(parent, text, Snackbar.LENGTH_INDEFINITE)
}
