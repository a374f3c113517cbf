package uikit

import androidx.annotation.ColorRes

/**
 * Shared size of every Button: size is its minimum height in dp; iconColor, a colour resource,
 * replaces white for the text and icons of primary buttons when set.
 */
data class SizeConfig(val size: Float, @ColorRes val iconColor: Int?)
