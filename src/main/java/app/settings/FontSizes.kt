package app.settings

import hk.zenrotec.gogodriver.R
import android.content.Context
import app.util4.getAppPreferences

class FontSizes {

    companion object {
        // resource ids of the font size options mapped to their scale factors
        val fontSizes = mapOf(
            R.string.font_size_small to 0.875f,
            R.string.font_size_normal to 1.0f,
            R.string.font_size_large to 1.25f,
            R.string.font_size_extra_large to 1.625f
        )

        /**
         * Returns -1.0 when nothing was saved, outside every value in fontSizes.
         */
        fun getUserFontSize(context: Context): Float {
            return context.getAppPreferences().getFloat("user_font_size", -1.0f)
        }
    }
}
