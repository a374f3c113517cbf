/*
 * Shows a flag for the country code "HK", "SG" or "VN", taken through the resources' drawable
 * cache; any other code clears the image, and the region background is set either way.
 */
package hk.zenrotec.gogodriver.login

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util4.getCachedDrawable
import hk.zenrotec.gogodriver.R

class CountryIconView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setCountry(code: String) {
        val drawableId = when (code) {
            "HK" -> R.drawable.ic_driver_flag_hongkong
            "SG" -> R.drawable.ic_driver_flag_singapore
            "VN" -> R.drawable.ic_driver_flag_vietnam
            else -> null
        }
        if (drawableId != null) {
            val resources = context.resources
            val cachedDrawable = resources.getCachedDrawable(drawableId)
            setImageDrawable(cachedDrawable)
        } else {
            setImageDrawable(null)
        }
        // This is set after the image in both branches, so an unknown code such as "JP" still
        // leaves the view showing just this background.
        setBackgroundResource(R.drawable.ic_region)
    }
}
