/*
 * Tells the bridge's AutofillManager that the holder's view was entered under the given id,
 * building a new Rect from the four edges on each call.
 */
package app.autofill.bridge

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.functions.Function4

class ViewEnteredAction(val holder: AutofillState, val viewId: Int) :
    Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        (holder.bridge.delegate as AutofillManager).notifyViewEntered(
            holder.view,
            viewId,
            Rect(left, top, right, bottom)
        )
    }
}
