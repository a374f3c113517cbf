/*
 * Formats amounts as currency strings based on the CurrencyLocale's country. The country picks the
 * symbol, the grouping and decimal separators, and whether the symbol comes before or after the
 * number. Both entry points fix the fraction digits and delegate to formatCurrencyNumber, which
 * refuses to run until instance is set.
 */
package util.currency

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class CurrencyFormatter {

    companion object {

        /**
         * Must be non-null before any format call, otherwise formatCurrencyNumber throws
         * IllegalStateException. The formatting itself never reads it.
         */
        var instance: CurrencyFormatter? = null

        /**
         * BigDecimal(amount) keeps the double's exact binary value. DecimalFormat then rounds to
         * one digit in its default HALF_EVEN mode, so 1234.56 for HK gives "$1,234.6".
         */
        fun formatCurrency(locale: CurrencyLocale, amount: Double): String {
            return formatCurrencyNumber(
                locale,
                BigDecimal(amount),
                minimumFractionDigits = 1,
                maximumFractionDigits = 1
            )
        }

        fun formatCurrencyNumber(
            locale: CurrencyLocale,
            amount: BigDecimal,
            minimumFractionDigits: Int,
            maximumFractionDigits: Int
        ): String {
            if (instance == null) {
                throw IllegalStateException("please init Common Util module with init(*)")
            }
            // Starts from the default locale's symbols. Only the currency symbol and the
            // separators are overridden below, so the minus sign and digits still follow the
            // device.
            val ds = DecimalFormatSymbols.getInstance()
            val currencySymbol = when (locale.locale.country) {
                "HK" -> "$"
                "IN" -> "₹"
                "KR" -> "₩"
                "VN" -> "₫"
                else -> "$"
            }
            ds.currencySymbol = currencySymbol
            val groupingSeparator = when (locale.locale.country) {
                "HK" -> ','
                "IN" -> ','
                "KR" -> ','
                "VN" -> '.'
                else -> ','
            }
            ds.groupingSeparator = groupingSeparator
            val decimalSeparator = when (locale.locale.country) {
                "HK" -> '.'
                "IN" -> '.'
                "KR" -> '.'
                "VN" -> ','
                else -> '.'
            }
            ds.decimalSeparator = decimalSeparator
            ds.monetaryDecimalSeparator = decimalSeparator
            // Vietnam puts the symbol after the number. For example, 1234567 with zero fraction
            // digits gives "1.234.567₫", and the negative is "-1.234.567₫".
            val pattern = when (locale.locale.country) {
                "VN" -> "#,##0¤;-#,##0¤"
                else -> "¤#,##0;-¤#,##0"
            }
            // These limits override the pattern, which itself has no fraction part.
            val formatter = DecimalFormat(pattern, ds).apply {
                this.minimumFractionDigits = minimumFractionDigits
                this.maximumFractionDigits = maximumFractionDigits
            }
            return formatter.format(amount)
        }

        /**
         * Zero fraction digits, so KR 5000 gives "₩5,000".
         */
        fun formatIntegerCurrency(
            locale: CurrencyLocale,
            amount: Int
        ): String {
            return formatCurrencyNumber(
                locale,
                BigDecimal(amount),
                minimumFractionDigits = 0,
                maximumFractionDigits = 0
            )
        }
    }
}
