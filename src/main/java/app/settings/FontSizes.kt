package app.settings

import android.content.Context
import app.util4.getAppPreferences

class FontSizes {

    companion object {
        // resource ids of the font size options mapped to their scale factors
        val fontSizes = mapOf(
            2131954268 to 0.875f,
            2131954267 to 1.0f,
            2131954266 to 1.25f,
            2131954265 to 1.625f
        )

        /**
         * Returns -1.0 when nothing was saved, outside every value in fontSizes.
         */
        fun getUserFontSize(context: Context): Float {
            return context.getAppPreferences().getFloat("user_font_size", -1.0f)
        }
    }
}
