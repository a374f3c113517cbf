package sizing

import androidx.annotation.DimenRes

/**
 * The application's default button size: [size] in dp and [height], the dimension resource of a
 * button's height. Not the UI kit's uikit.SizeConfig, whose second value is a colour.
 */
data class SizeConfig(val size: Float, @DimenRes val height: Int)
