package labels

import hk.zenrotec.ui.R

/**
 * Attributes of hk.zenrotec.ui.label.Label: 0 background colour.
 */
object LabelStyleable {
    @JvmField
    val attributes: IntArray = R.styleable.GgvLabel
}
