// Stands in for the PhotoView library's zoomable image view (com.github.chrisbanes.photoview),
// which no registry here serves. The chat's photo preview only shows an image in it; this view
// shows the image scaled to fit, without pinch zoom.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
