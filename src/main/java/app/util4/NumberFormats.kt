package app.util4

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * A new formatter with thousands separators on every read (for example 12,345.6), so a caller may
 * set its fraction digits without affecting others.
 */
val decimalFormat: DecimalFormat
    get() = DecimalFormat("#,##0.##")

/**
 * The amount with thousands separators and at most two decimals, for example 8000 gives "8,000".
 */
fun BigDecimal.commaString(): String = DecimalFormat("#,##0.##").format(this)
