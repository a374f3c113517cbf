/*
 * Headline price row for one payment method: a drawable icon resource, a label and a total amount.
 */
package app.delivery.price

import androidx.annotation.DrawableRes

data class PriceLineModel(
        @param:DrawableRes val icon: Int,
        val title: String,
        val price: Double
) {
    override fun toString(): String = "Model(icon=$icon, title=$title, price=$price)"
}
