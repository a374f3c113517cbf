package uikit

import androidx.annotation.ColorRes

/**
 * Size settings shared by the UI kit's buttons: [size] is the minimum height in dp; [iconColor],
 * when set, is the colour resource used instead of white for the text and icons of primary
 * buttons.
 */
data class SizeConfig(val size: Float, @ColorRes val iconColor: Int?)
