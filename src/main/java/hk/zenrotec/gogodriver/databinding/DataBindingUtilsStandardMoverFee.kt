@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.TextView
import fee.StandardMoverFeeInfo

/**
 * The standard mover fee screen's "update fee" link: a tap runs the info's action; with no info
 * the text is not tappable.
 */
fun standardMoverUpdateFeeClickableText(view: TextView, info: StandardMoverFeeInfo?) {
    if (info == null) {
        view.setOnClickListener(null)
        view.isClickable = false
    } else {
        view.setOnClickListener { info.onUpdateFee() }
    }
}
