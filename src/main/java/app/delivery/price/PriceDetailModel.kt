/*
 * One row of a price breakdown: a label and an amount.
 */
package app.delivery.price

data class PriceDetailModel(
        val title: String,
        val price: Double
) {
    override fun toString(): String = "Model(title=$title, price=$price)"
}
