/*
 * View and logging helpers: a fixed-layout log line, a six-column formatter for nanosecond
 * durations, and two Glide image loaders. One loader picks transformations from its options, and
 * the other forces a square size.
 */
package app.binding2

import android.widget.ImageView
import app.taskrunner.LogEntry
import app.taskrunner.LogTag
import com.bumptech.glide.Glide
import java.util.logging.Logger
import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestListener
import android.graphics.drawable.Drawable

object ViewUtils2 {
    fun logMessage(logger: Logger, logEntry: LogEntry, logTag: LogTag, str: String) {
        // Logs at FINE level with the message padded on the right to 22 characters, so the values
        // line up in a column.
        logger.fine(logTag.name + " " + String.format(
                "%-22s", str
            ) + ": " + logEntry.value
        )
    }

    fun formatDuration(j: Long): String {
        val builder: StringBuilder
        val builder2: StringBuilder
        val builder3: StringBuilder
        val builder4: StringBuilder
        val builder5: StringBuilder
        // Picks the unit by magnitude and rounds half away from zero by adding or subtracting half
        // a unit before the truncating division. The cutoffs at 999.5 keep rounding from printing
        // 1000 of a smaller unit: 999,499 gives 999 µs, while 999,500 gives 1 ms.
        val formatted = when {
            j <= -999500000 -> {
                builder = StringBuilder()
                builder.append((j - 500000000) / 1000000000).append(" s ").toString()
            }

            j <= -999500 -> {
                builder2 = StringBuilder()
                builder2.append((j - 500000) / 1000000).append(" ms").toString()
            }

            // Zero lands here: (0 - 500) / 1000 is 0, printed as 0 µs, and -1,500 becomes -2 µs.
            j <= 0 -> {
                builder3 = StringBuilder()
                builder3.append((j - 500) / 1000).append(" µs").toString()
            }

            j < 999500 -> {
                builder4 = StringBuilder()
                builder4.append((j + 500) / 1000).append(" µs").toString()
            }

            j < 999500000 -> {
                builder5 = StringBuilder()
                builder5.append((j + 500000) / 1000000).append(" ms").toString()
            }

            else -> {
                val builder6 = StringBuilder()
                // The trailing space after s makes second values as wide as the two-letter units.
                builder6.append((j + 500000000) / 1000000000).append(" s ").toString()
            }
        }
        // Right-justifies to at least six characters, so "1 ms" gets two leading spaces.
        return String.format(
            "%6s", formatted
        )
    }

    fun ImageView.loadImage(
        imageSource: Any?,
        isCenterCrop: Boolean = false,
        roundRadius: Int? = null,
        transforms: List<Transformation<Bitmap>> = emptyList()
    ) {

        val requestBuilder = Glide.with(this)
            .load(imageSource)

        // roundRadius decides first. With a radius, isCenterCrop adds a CenterCrop before the
        // rounding and transforms are ignored. isCenterCrop without a radius has no effect, and
        // transforms apply only when there is no radius.
        val options = when {
            isCenterCrop && roundRadius != null -> {
                RequestOptions()
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(roundRadius)
                        )
                    )
            }

            roundRadius != null -> {
                RequestOptions()
                    .transform(
                        MultiTransformation(
                            RoundedCorners(roundRadius)
                        )
                    )
            }

            // The isNotEmpty check keeps an empty array from reaching MultiTransformation, which
            // requires at least one transformation.
            transforms.isNotEmpty() -> {
                RequestOptions()
                    .transform(
                        MultiTransformation(*transforms.toTypedArray())
                    )
            }

            else -> null
        }

        options?.let { requestBuilder.apply(it) }

        // into starts the load into this view; when no case matched, the request keeps Glide's
        // default options.
        requestBuilder.into(this)
    }

    /**
     * Loads [imageSource] (a url, path, file or bitmap) into [imageView] at [sizePx] square pixels;
     * [listener], when given, hears of the load's success or failure.
     */
    fun loadImage(imageView: ImageView, imageSource: Any?, sizePx: Int, listener: RequestListener<Drawable>? = null) {
        // Glide.with(imageView) ties the request to the lifecycle of the view's host.
        Glide.with(imageView)
            .load(imageSource)
            .override(sizePx)
            .listener(listener)
            .into(imageView)
    }
}
