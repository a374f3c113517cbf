package sheetbinding

import android.view.View
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/**
 * The views of the quote sheet's footer layout: its CardView root and the send button, as
 * OrderDetailsActivity looks them up. [kind] tells which of the merged sheet layouts it binds
 * (6: the footer).
 */
class CardSheetBinding(
    val kind: Int,
    private val rootView: CardView,
    val sendButton: Button,
    val flag: Boolean,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
