package app.order.ui

/**
 * The values of the order screen's error flow (PriceViewModel.errorFlow) that collectOrderDetailsEvents
 * tells apart: DEFAULT is "no error", for which no snackbar is shown.
 */
object ErrorCode {
    @JvmField
    val DEFAULT: Throwable? = null
}
