package uikit

import hk.zenrotec.ui.R

/**
 * Attribute sets read by the UI kit's buttons. button: 0 first color, 1 left icon, 2 second color,
 * 3 right icon, 4 text color, 5 type ordinal, 6 transparent background, 7 stroke width.
 */
object ButtonStyleables {
    @JvmField
    val button: IntArray = R.styleable.GgvButton

    /** SlideButton: 0 background color, 1 default icon, 2 default text, 3 foreground color,
     * 4 finished percent, 5 slid icon, 6 slid text. */
    @JvmField
    val slideButton: IntArray = R.styleable.GgvSlideButton
}
