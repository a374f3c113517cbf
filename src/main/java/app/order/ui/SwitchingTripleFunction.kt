/*
 * Acts as a three-argument callback whose action is chosen by kind, casting target and arguments
 * to the types that kind expects. Kind 0 handles a state-text click on the order details fragment,
 * kind 1 passes a throwable to a tagged handler, and kind 2 renders a roster item. Kind 3 and the
 * else branch act on target alone and ignore all three arguments.
 */
package app.order.ui

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.core3.TaggedLambda
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import app.state.StateTextModel
import hk.zenrotec.gogodriver.data.order.oaroster.rosterItemContent
import hk.zenrotec.gogodriver.order.OrderDetailsFragment

class SwitchingTripleFunction(private val target: Any?, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Always builds kind 3, with the mutex as target.
     */
    constructor(mutex: pj.c_2, source: pj.b_2?) : this(mutex, 3)

    @Suppress("UNCHECKED_CAST")
    final override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as OrderDetailsFragment
            // p0 is ignored in this kind.
            val isCopyClick = p1 as Boolean
            val stateText = p2 as StateTextModel
            val text = stateText.text ?: ""
            // The text is stored even when isCopyClick is false, and a null text is stored as an
            // empty string.
            fragment.viewModel.unusedStateText.set(text)
            if (isCopyClick) {
                ((fragment.requireContext().getSystemService("clipboard")) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(text, text))

                // The snackbar appears only when the bottom-sheet binding exists, but the text is
                // copied to the clipboard either way.
                fragment.templateBottomSheetBinding?.root?.let { view ->
                    SnackbarBuilder(
                        type = SnackbarType.NEUTRAL,
                        titleContent = fragment.getString(2131952171),
                        anchorView = view
                    ).show(fragment.requireActivity())
                }
            }

            Unit
        }
        1 -> {
            val handler = target as TaggedLambda
            handler.invoke(p0 as Throwable)
            Unit
        }
        2 -> {
            // Returns whatever rosterItemContent returns; p2 must be an Int or the cast throws.
            rosterItemContent(target as Function0<Unit>, p0 as LazyItemScope, p1 as Composer, p2 as Int)
        }
        3 -> {
            val mutex = target as pj.c_2
            pj.c_2.h.set(mutex, null)
            mutex.d(null)
            Unit
        }
        else -> {
            (target as pj.h_2).f()
            Unit
        }
    }
}
