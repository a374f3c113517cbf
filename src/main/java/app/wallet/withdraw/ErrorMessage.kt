/*
 * Describes an error by an optional string resource id, a parameter and an API key, each null by
 * default.
 */
package app.wallet.withdraw

import androidx.annotation.StringRes

data class ErrorMessage(@StringRes val id: Int? = null,
                        val param: String? = null,
                        val apiKey: String? = null) {

    override fun toString(): String {
        return "ErrorMessageObject(id=$id, param=$param, apiKey=$apiKey)"
    }
}
