package app.delivery

/**
 * Parcel size filter of the delivery pick-order list: the largest parcel, in centimetres. The
 * filter preferences store the sum of the three sides, and DeliveryFilterViewModel.sizeLabel
 * shows them as length × width × height.
 */
enum class SizeCategory(val length: Int, val width: Int, val height: Int) {
    LessThan20CM(20, 20, 20),
    LessThan30CM(30, 30, 30),
    LessThan40CM(40, 40, 40),
    LessThan50CM(50, 50, 50),
    LessThan60CM(60, 60, 60),
}
