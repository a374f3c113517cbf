package util

import java.text.DecimalFormat

/**
 * The amount as a plain number with grouping, at most [maximumFractionDigits] and at least
 * [minimumFractionDigits] decimals: formatAmount(1234.5, 1, 0) gives "1,234.5". The currency is
 * left to the text it is put into.
 */
fun formatAmount(amount: Double, maximumFractionDigits: Int, minimumFractionDigits: Int): String {
    val formatter = DecimalFormat("#,##0")
    formatter.maximumFractionDigits = maximumFractionDigits
    formatter.minimumFractionDigits = minimumFractionDigits
    return formatter.format(amount)
}
