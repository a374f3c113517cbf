/*
 * Shows one picture that Glide loads into a single ImageView, with a progress overlay and an error
 * icon layered in the same layout. Setting image, loading or failed stores the value and redraws
 * at once, and the XML attributes feed the same setters during init.
 */
package hk.zenrotec.gogovanchat.ui.photo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import hk.zenrotec.gogovanchat.R
import hk.zenrotec.gogovanchat.databinding.ChatPhotoViewBinding

/**
 * Custom android view to show the image, loading and failure screen in the same view.
 */
internal class PhotoView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr) {
    var image: Any? = null
        set(value) {
            field = value
            updateImage(value)
        }
    var loading: Boolean = false
        set(value) {
            field = value
            showLoading(value)
        }
    @get:Suppress("unused")
    var failed: Boolean = false
        set(value) {
            field = value
            showFailed(value)
        }
    @Suppress("MemberVisibilityCanBePrivate")
    var roundedCorners: Int = 0

    /**
     * Declared before init because the setters called there use the binding.
     */
    private val binding = ChatPhotoViewBinding
                            .inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PhotoView,
                defStyleAttr, 0
            )
        // Read before image is set, so the first load already uses the radius; changing
        // roundedCorners later takes effect only on the next image assignment.
        roundedCorners = attributes.getInteger(
            R.styleable.PhotoView_photoView_radius,
            0
        )
        if (attributes.hasValue(R.styleable.PhotoView_photoView_image)) {
            image = attributes.getDrawable(R.styleable.PhotoView_photoView_image)
        }
        loading = attributes.getBoolean(R.styleable.PhotoView_photoView_loading, false)
        // Applied last, so a failed attribute of true replaces any image loaded above with the
        // error icon.
        failed = attributes.getBoolean(R.styleable.PhotoView_photoView_failed, false)
        attributes.recycle()
    }

    private fun showFailed(failed: Boolean) {
        if (failed) {
            binding.flProgressBar.visibility = GONE
            binding.ivPhoto.setImageDrawable(
                context.getDrawable(R.drawable.chat_ic_error)
            )
            return
        }
        // Clearing the failure reloads the stored image; the progress overlay stays hidden until
        // loading is set again.
        updateImage(image)
    }

    private fun showLoading(loading: Boolean) {
        binding.flProgressBar.visibility = if (loading) VISIBLE
                                           else GONE
    }

    private fun updateImage(image: Any?) {
        // A null image leaves whatever the ImageView already shows.
        if (image == null) return

        Glide.with(this)
            .load(image)
            .apply(
                if (roundedCorners > 0) RequestOptions()
                    .transform(FitCenter(), RoundedCorners(roundedCorners))
                else RequestOptions().transform(FitCenter())
            )
            .error(R.drawable.chat_ic_error)
            .into(binding.ivPhoto)
    }
}
