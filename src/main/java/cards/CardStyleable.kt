package cards

import hk.zenrotec.ui.R

/**
 * Attributes of hk.zenrotec.ui.card.Card: 0 whether the content padding applies (default true).
 */
object CardStyleable {
    @JvmField
    val attributes: IntArray = R.styleable.GgvCard
}
