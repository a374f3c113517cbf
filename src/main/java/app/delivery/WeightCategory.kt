package app.delivery

/**
 * Parcel weight filter of the delivery pick-order list: the heaviest parcel, in kilograms
 * ([kg] is what the filter preferences store).
 */
enum class WeightCategory(val kg: Int) {
    LessThan5KG(5),
    LessThan10KG(10),
    LessThan15KG(15),
    LessThan20KG(20),
}
