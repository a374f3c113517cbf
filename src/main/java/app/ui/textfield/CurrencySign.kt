/*
 * Holds a currency sign's text and whether it comes before the amount.
 */
package app.ui.textfield

data class CurrencySign(val text: String, val atHead: Boolean) {
    override fun toString(): String = "Sign(text=$text, atHead=$atHead)"
}
