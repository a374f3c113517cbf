/*
 * A one-argument callback with two modes, chosen by which constructor ran: with a decorator it
 * strips and reformats an amount string in the text field, otherwise it passes a Boolean to the
 * field's focus handling. Either mode returns Unit.
 */
package app.ui.textfield

import app.dispatch.LocaleHolder
import hk.zenrotec.ui.textfield.TextField
import java.math.BigDecimal
import java.util.Locale
import util.currency.CurrencyFormatter

class AmountTextWatcher: Function1<Any?, Any?> {
    val classId: Int
    val textField: TextField

    constructor(currencySignDecorator: CurrencySignDecorator?, textField: TextField) {
        classId = 0
        this.textField = textField
    }

    constructor(textField: TextField) {
        classId = 1
        this.textField = textField
    }

    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            0 -> {
                // Drop the currency sign and separators, then format the bare digits again
                val string = Regex("[${CurrencySignDecorator.currencySign().text},.]").replace(obj as String, "")
                // Example: "$1,234.5" with sign "$" becomes "12345", since the decimal point is
                // removed too. A blank result leaves the field unchanged.
                if (!string.isBlank()) {
                    // The flag is raised only around this setText and cleared right after it.
                    textField.ignoreTextChangeListener = true
                    textField.setText(CurrencyFormatter.formatCurrencyNumber(LocaleHolder(Locale.getDefault()), BigDecimal(string), 0, 2).replace(CurrencySignDecorator.currencySign().text, ""))
                    textField.ignoreTextChangeListener = false
                }
                Unit
            }
            else -> {
                textField.applyFocusState((obj as Boolean))
                Unit
            }
        }
    }
}
