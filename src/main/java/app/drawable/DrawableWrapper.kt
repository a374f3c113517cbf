/*
 * Wraps drawables for rounding or scaling. roundDrawable picks a wrapper by the drawable's
 * concrete type and resets that wrapper's rounding settings through roundBitmapDrawable.
 * wrapWithScale adds a ScaledDrawable only when both the drawable and the scale mode are present,
 * and wrapWithTrace returns its input unchanged. Types that are not recognised are logged and
 * returned as they are.
 */
package app.drawable

import app.drawable.round.DataBindingComponent
import app.drawable.round.ComposeDestination
import app.drawable.round.CreditFailureHandler
import app.drawable.round.RoundedNinePatchDrawable
import app.drawable.round.ScaledDrawable

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable

import app.binding2.ScaleMode
import app.binding2.RoundingOptions
import app.log.DebugLog
import app.trace.Tracer

object DrawableWrapper {
    @JvmField
    public val TRANSPARENT: ColorDrawable = ColorDrawable(0)

    @JvmStatic
    public fun roundDrawable(toRound: Drawable, roundingParams: RoundingOptions, resources: Resources): Drawable {
        // Each supported type gets its own wrapper: a BitmapDrawable hands its bitmap and paint to
        // ComposeDestination, a NinePatchDrawable is wrapped whole, and a ColorDrawable
        // contributes only its colour.
        if (toRound is BitmapDrawable) {
            val d = toRound
            val wrapper = ComposeDestination(resources, d.bitmap, d.paint)
            roundBitmapDrawable(wrapper, roundingParams)
            return wrapper
        } else if (toRound is NinePatchDrawable) {
            val wrapper = RoundedNinePatchDrawable(toRound)
            roundBitmapDrawable(wrapper, roundingParams)
            return wrapper
        } else if (toRound is ColorDrawable) {
            val wrapper = CreditFailureHandler(toRound.color)
            roundBitmapDrawable(wrapper, roundingParams)
            return wrapper
        } else {
            DebugLog.warn("WrappingUtils", "Don't know how to round that drawable: %s", toRound)
            return toRound
        }
    }

    // Applies fixed rounding defaults; the given params are not read.
    @JvmStatic
    public fun roundBitmapDrawable(roundedDrawable: DataBindingComponent, roundingParams: RoundingOptions) {
        // Circle mode, radii, border and padding are set first and the three flags are reset
        // after, so every wrapper from roundDrawable starts from the same settings.
        roundedDrawable.setCircle(false)
        roundedDrawable.setRadii(null)
        roundedDrawable.setBorder(0.0f, 0)
        roundedDrawable.setPadding(0.0f)
        roundedDrawable.resetScaleDownInsideBorders()
        roundedDrawable.resetPaintFilterBitmap()
        roundedDrawable.resetRepeatEdgePixels()
    }

    @JvmStatic
    public fun wrapWithTrace(drawable: Drawable, roundingParams: RoundingOptions?, resources: Resources): Drawable {
        // The Tracer results are discarded, and roundingParams and resources are not read.
        try {
            Tracer.isTracing()
        } finally {
            Tracer.isTracing()
        }
        return drawable
    }

    @JvmStatic
    public fun wrapWithScale(drawable: Drawable?, scaleType: ScaleMode?): Drawable? {
        Tracer.isTracing()
        // If either argument is null, the drawable is returned as given, which may itself be null.
        if (drawable != null && scaleType != null) {
            val wrappedDrawable = ScaledDrawable(drawable, scaleType)
            Tracer.isTracing()
            return wrappedDrawable
        }
        Tracer.isTracing()
        return drawable
    }
}
