@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.TextView
import app.settings.AppLocale
import util.currency.CurrencyFormatter

/*
 * The binding adapter that shows an amount of money (part of DataBindingUtilsKt, with
 * DataBindingUtils.kt).
 */

/**
 * An amount sent as text, shown with the currency of the app's locale ("120.5" becomes "$120.5");
 * text that is no number is shown as it is, and null clears the text.
 */
fun setTextWithCurrency(view: TextView, amount: String?) {
    val value = amount?.toDoubleOrNull()
    view.text = if (value == null) amount else CurrencyFormatter.formatCurrency(AppLocale.current(view.context), value)
}
