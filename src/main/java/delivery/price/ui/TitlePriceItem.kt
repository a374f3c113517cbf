/*
 * Immutable value for one titled price row without an icon. equals compares title and sign, and
 * compares price with compareTo, which keeps it consistent with hashCode over the same three
 * fields.
 */
package delivery.price.ui

class TitlePriceItem(
    val title: Int,
    val price: Double,
    val sign: PriceSign
) {
    override fun toString(): String {
        return "Model(title=$title, price=$price, sign=$sign)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitlePriceItem) return false

        if (title != other.title) return false
        if (price.compareTo(other.price) != 0) return false
        return sign == other.sign
    }

    override fun hashCode(): Int {
        var result = title
        result = 31 * result + price.hashCode()
        result = 31 * result + sign.hashCode()
        return result
    }
}
