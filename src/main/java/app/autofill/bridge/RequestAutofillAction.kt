/*
 * Writes the four edges into the holder's shared bounds object, then asks the bridge's
 * AutofillManager to autofill the holder's view for the request's view id within those bounds.
 */
package app.autofill.bridge

import android.view.autofill.AutofillManager
import app.autofill.request.AutofillRequest
import kotlin.jvm.functions.Function4

class RequestAutofillAction(val holder: AutofillState, val request: AutofillRequest) :
    Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        holder.bounds.set(left, top, right, bottom)
        (holder.bridge.delegate as AutofillManager).requestAutofill(
            holder.view,
            request.viewId,
            holder.bounds
        )
    }
}
