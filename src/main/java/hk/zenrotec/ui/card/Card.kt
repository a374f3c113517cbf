/*
 * Builds a white, medium-shaped MaterialCardView that can apply default content padding and
 * changes its elevation to show a pressed state. onTouchEvent raises the elevation through
 * setShadow when a touch starts on a card with click listeners, and lowers it again when the touch
 * ends or is cancelled. applyPressedState lets callers drive the same look directly: it swaps the
 * background drawable and sets the matching elevation.
 */
package hk.zenrotec.ui.card

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import cards.CardStyleable
import com.google.android.material.card.MaterialCardView
import hk.zenrotec.ui.R
import com.google.android.material.shape.ShapeAppearanceModel
import androidx.appcompat.content.res.AppCompatResources

/**
 * The super call always uses R.attr.cardStyle as the default style attribute.
 */
open class Card @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(
    context,
    attrs,
    R.attr.cardStyle
) {

    /**
     * Both drawables are loaded once per instance, and applyPressedState switches between them.
     */
    val pressedBackground = AppCompatResources.getDrawable(context, R.drawable.background)
    val defaultBackground = AppCompatResources.getDrawable(context, R.drawable.background_default)

    init {
        val array = context.theme.obtainStyledAttributes(attrs, CardStyleable.attributes, R.attr.cardStyle, 0)
        // Reads index 0 of CardStyleable.attributes, defaulting to true, so padding is applied
        // unless that attribute is set to false.
        if (array.getBoolean(0, true)) {
            val padding = context.resources.getDimensionPixelSize(R.dimen.margin_x_large)
            setContentPadding(padding, padding, padding, padding)
        }
        array.recycle()

        // Starts at the resting elevation.
        setShadow(false)
        setCardBackgroundColor(context.getColor(R.color.white))
        shapeAppearanceModel = ShapeAppearanceModel.builder(context, R.style.ShapeAppearance_GGV_MediumComponentShape, 0).build()
    }

    private fun setShadow(isPressed: Boolean) {
        // Each elevation comes from a dimension resource converted to whole pixels.
        val elevation = if (isPressed) R.dimen.card_pressed_shadow_size else R.dimen.card_elevation
        cardElevation = context.resources.getDimensionPixelSize(elevation).toFloat()
    }

    fun applyPressedState(pressed: Boolean) {
        background = if (pressed) pressedBackground else defaultBackground
        setShadow(pressed)
    }

    /**
     * Super is called first so that normal click handling still runs. The card returns true on
     * ACTION_DOWN even without listeners, so it keeps receiving the UP and CANCEL events that
     * reset the shadow. All other actions return false whatever super returned.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (hasOnClickListeners()) {
                    setShadow(true)
                }
                return true
            }
            // UP and CANCEL reset only the elevation; the background set by applyPressedState is
            // left as it is.
            MotionEvent.ACTION_UP -> {
                setShadow(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                setShadow(false)
            }
        }
        return false
    }
}
