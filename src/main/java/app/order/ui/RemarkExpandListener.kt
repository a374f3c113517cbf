/*
 * Global layout listener that shows the remark's "more" label once, the first time the remark
 * block's height reaches maxHeight; the binding is held weakly, so the listener does nothing after
 * it is collected.
 */
package app.order.ui

import android.view.ViewTreeObserver
import hk.zenrotec.gogodriver.databinding.FragmentOrderDetailsBinding
import java.lang.ref.WeakReference

internal class RemarkExpandListener(
    private val maxHeight: Int,
    binding: FragmentOrderDetailsBinding,
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var expanded = false

    private val bindingRef = WeakReference(binding)

    override fun onGlobalLayout() {
        bindingRef.get()?.run {
            if (!expanded && clRemark.height >= maxHeight) {
                expanded = true
                tvRemarkMore.visibility = 0
            }
        }
    }
}
