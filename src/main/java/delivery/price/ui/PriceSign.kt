package delivery.price.ui

import androidx.annotation.ColorRes
import hk.zenrotec.gogodriver.R

/**
 * Whether a price line adds to (POSITIVE), takes from (NEGATIVE) or simply states (NORMAL) the
 * total; colorRes is the colour its amount is shown in.
 */
enum class PriceSign(@ColorRes val colorRes: Int) {
    NORMAL(R.color.price_sign_normal),
    POSITIVE(R.color.price_sign_positive),
    NEGATIVE(R.color.price_sign_negative)
}
