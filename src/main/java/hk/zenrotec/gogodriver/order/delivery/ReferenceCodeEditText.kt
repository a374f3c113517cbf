/*
 * An EditText for reference codes that wraps every input connection in a ReferenceInputConnection.
 * It also carries a back-press callback and a code index for that wrapper or other callers to
 * read.
 */
package hk.zenrotec.gogodriver.order.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import app.delivery.OrderDetailsMarker
import app.delivery.ReferenceInputConnection

class ReferenceCodeEditText : AppCompatEditText {
    @JvmField var onBackPressCallback: OrderDetailsMarker? = null
    @JvmField var referenceCodeIdx: Int? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // The super result may be null; it is wrapped anyway, so this method never returns null.
        val ic = super.onCreateInputConnection(outAttrs)
        return ReferenceInputConnection(this, ic)
    }

    fun getOnBackPressCallback(): OrderDetailsMarker? = onBackPressCallback

    fun getReferenceCodeIdx(): Int? = referenceCodeIdx

    /**
     * Sets the same field as setOnBackPressCallback, but accepts only a non-null callback.
     */
    fun setBackPressCallback(onBackPressCallback: OrderDetailsMarker) {
        this.onBackPressCallback = onBackPressCallback
    }

    fun setOnBackPressCallback(onBackPressCallback: OrderDetailsMarker?) {
        this.onBackPressCallback = onBackPressCallback
    }

    fun setReferenceCodeIdx(referenceCodeIdx: Int?) {
        this.referenceCodeIdx = referenceCodeIdx
    }
}
