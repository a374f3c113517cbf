@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import app.wallet.withdraw.ErrorMessage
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

/**
 * Shows an [ErrorMessage]: its string resource (formatted with its param when it has one), else
 * the server's own message (apiKey); no error clears the error and its error mode.
 */
fun setErrorByObject(view: TextField, error: ErrorMessage?) {
    val id = error?.id
    when {
        id != null && id != 0 -> view.setError(
            if (error.param == null) view.context.getString(id) else view.context.getString(id, error.param))
        !error?.apiKey.isNullOrEmpty() -> view.setError(error!!.apiKey!!)
        else -> view.setError("")
    }
}

/** The API's error text under a TextField (the top-up verification code field); null clears it. */
fun setErrorApiText(view: TextField, error: String?) {
    view.setError(error.orEmpty())
}

/** A string resource as a TextField's text (the insurance form's document type); 0 clears it. */
fun setTextById(view: TextField, textRes: Int) {
    view.setText(if (textRes == 0) "" else view.context.getString(textRes))
}
