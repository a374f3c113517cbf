/*
 * Works out the default locale's currency sign and applies it to a TextField. Binding adds a text
 * watcher that reformats amounts through AmountTextWatcher, and unbinding puts the sign in the
 * field's prefix or suffix.
 */
package app.ui.textfield

import app.dispatch.LocaleHolder
import hk.zenrotec.ui.textfield.TextField
import java.util.Locale
import util.currency.CurrencyFormatter

class CurrencySignDecorator : TextFieldListener {
    companion object {
        /**
         * Formats zero as integer currency and keeps only one character of the result: the first,
         * or the last for VN. For example, "$0" yields "$" with atHead true.
         */
        fun currencySign(): CurrencySign {
            val locale = LocaleHolder(Locale.getDefault())
            val formatCurrency = CurrencyFormatter.formatIntegerCurrency(locale, 0)
            // In Vietnam the sign follows the amount
            return if (locale.locale.country == "VN") {
                CurrencySign(formatCurrency.last().toString(), false)
            } else {
                CurrencySign(formatCurrency.first().toString(), true)
            }
        }
    }

    /**
     * The callback, with classId 0, turns changed text into a String and hands it to
     * AmountTextWatcher's reformatting branch.
     */
    override fun onTextFieldBound(textField: TextField, state: TextFieldState) {
        textField.binding.inputView.addTextChangedListener(
            TextFieldWatcher(
                0,
                textField,
                TextFieldCallback(AmountTextWatcher(this, textField), 0)
            )
        )
    }

    override fun onTextFieldUnbound(textField: TextField, state: TextFieldState) {
        val (text, atHead) = currencySign()
        if (atHead) textField.setPrefix(text) else textField.setSuffix(text)
    }
}
