package app.binding.adapters

import android.content.res.ColorStateList

/**
 * Colour state lists of the UI kit's buttons.
 */
object ColorStateFactory {
    /**
     * Pressed takes pressed, disabled takes disabled, every other state takes normal.
     */
    @JvmStatic
    fun buttonColorStateList(normal: Int, disabled: Int, pressed: Int): ColorStateList =
        ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(disabled, pressed, normal)
        )
}
