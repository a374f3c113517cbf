/*
 * Immutable value for one priced row with an icon: drawable and string resource ids, an amount and
 * a sign. Equality and the hash cover all four fields.
 */
package delivery.price.ui

class IconPriceItem(
    val icon: Int,
    val title: Int,
    val price: Double,
    val sign: PriceSign
) {
    /**
     * Sets sign to NORMAL for rows whose amount is shown unsigned.
     */
    constructor(price: Double, icon: Int, title: Int) : this(
        icon = icon,
        title = title,
        price = price,
        sign = PriceSign.NORMAL
    )

    override fun toString(): String {
        return "Model(icon=$icon, title=$title, price=$price, sign=$sign)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconPriceItem) return false

        if (icon != other.icon) return false
        if (title != other.title) return false
        // compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, as Double.hashCode
        // does, so equals and hashCode agree.
        if (price.compareTo(other.price) != 0) return false
        return sign == other.sign
    }

    override fun hashCode(): Int {
        var result = icon
        result = 31 * result + title
        result = 31 * result + price.hashCode()
        result = 31 * result + sign.hashCode()
        return result
    }
}
