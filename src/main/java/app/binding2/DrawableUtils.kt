/*
 * Helpers for Android drawables and for decoding an advertisement JSON payload with Moshi. The
 * drawable helpers copy state between drawables, scale a colour's alpha, and attach callbacks or
 * paint settings, and they do nothing when the drawable is null. The parser turns the "ads" list
 * into AdvertisementObject values.
 */
package app.binding2

import android.graphics.drawable.Drawable
import hk.zenrotec.ui.advertisement.AdvertisementItem
import hk.zenrotec.ui.advertisement.AdvertisementObject
import com.facebook.drawee.drawable.DrawableProperties
import com.facebook.drawee.drawable.TransformAwareDrawable
import com.facebook.drawee.drawable.TransformCallback
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object DrawableUtils {
    fun copyDrawableState(
        target: Drawable?,
        source: Drawable?
    ) {
        // Skips null inputs and a drawable copied onto itself; visibility is set with
        // restart=false so running animations are not restarted.
        if ((source != null) && (target != null) && (target !== source)) {
            target.bounds = source.bounds
            target.changingConfigurations = source.changingConfigurations
            target.setLevel(source.level)
            target.setVisible(source.isVisible, false)
            target.setState(source.state)
        }
    }

    fun multiplyAlpha(
        color: Int,
        alpha: Int
    ): Int {
        // Scales only the top alpha byte and keeps RGB; alpha + (alpha shr 7) maps 0..255 onto
        // 0..256 so shr 8 acts as the division, e.g. alpha 128 on an opaque colour gives (129 *
        // 255) shr 8 = 128.
        return if (alpha == 255) {
            color
        } else if (alpha == 0) {
            0x00FFFFFF and color
        } else {
            ((alpha + (alpha shr 7)) * (color ushr 24) shr 8 shl 24) or (0x00FFFFFF and color)
        }
    }

    fun parseAdvertisements(json: String): List<AdvertisementObject> {
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        val adapter = builder.build()

        // A JSON null yields an empty list, while malformed input makes Moshi throw.
        val root = adapter.adapter<Map<String, Any?>>(Map::class.java, Util.NO_ANNOTATIONS, null)
            .fromJson(json) ?: return emptyList()

        val listOfAd: List<Map<String, Any?>>? = root["ads"] as? List<Map<String, Any?>>

        // Each ad map's "id" (empty if absent or not a string) is set on every other entry, each
        // decoded as an AdvertisementItem; a missing "ads" list gives an empty result and entries
        // that decode to null are dropped.
        return listOfAd?.map { inputMap ->
            val inputId = (inputMap["id"] as? String).orEmpty()
            AdvertisementObject(
                inputId,
                inputMap.filterKeys { it != "id" }
                    .mapValues { (_, value) ->
                        adapter.adapter(AdvertisementItem::class.java)
                            .fromJsonValue(value)
                            ?.apply { id = inputId }
                    }.filterValues { it != null } as Map<String, AdvertisementItem>
            )
        }.orEmpty()
    }

    fun Drawable?.attachCallback(
        callback: Drawable.Callback?,
        listener: TransformCallback?
    ) {
        // A null drawable is left alone; the transform listener is set only on
        // TransformAwareDrawable instances.
        if (this != null) {
            this.callback = callback
            (this as? TransformAwareDrawable)?.setTransformCallback(listener)
        }
    }

    fun Drawable?.applyPaintSettings(paintSettings: DrawableProperties?) {
        val drawable = this ?: return
        // The properties apply only the settings that were set: alpha, the colour filter, dither
        // and bitmap filtering (Fresco's DrawableProperties.applyTo).
        paintSettings?.applyTo(drawable)
    }
}
