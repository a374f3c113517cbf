@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import hk.zenrotec.ui.textfield.TextField

/*
 * The UI kit text field's error adapters (part of DataBindingUtilsKt, with DataBindingUtils.kt).
 */

/**
 * Shows the error string [errorRes], formatted with [param] when one is given; no error (null or
 * 0) clears the error and its error mode.
 */
fun setTextFieldError(view: TextField, errorRes: Int?, param: Int?) {
    if (errorRes == null || errorRes == 0) {
        view.setError("")
    } else if (param == null) {
        view.setError(view.context.getString(errorRes))
    } else {
        view.setError(view.context.getString(errorRes, param))
    }
}

/** Shows the error string [errorRes]; no error (null or 0) clears it. */
fun setTextFieldError(view: TextField, errorRes: Int?) {
    setTextFieldError(view, errorRes, null)
}
