@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.TextView
import hk.zenrotec.gogodriver.data.order.RemoveNet

/*
 * The account screen's binding adapters (part of DataBindingUtilsKt, with DataBindingUtils.kt);
 * its membership rows are in DataBindingUtilsMembers.kt.
 */

/** The driver's remove-net setting, with the label its constant gives; none clears the text. */
fun setTextByRemoveNet(view: TextView, removeNet: RemoveNet?) {
    view.text = removeNet?.getName(view.context)
}
