package util.currency

import java.util.Locale

/**
 * What CurrencyFormatter needs of a language setting: the locale whose country picks the currency
 * symbol, separators and symbol position.
 */
interface CurrencyLocale {
    val locale: Locale
}
