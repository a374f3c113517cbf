/*
 * A themed AppCompatButton whose background, text tint and icon tint follow a ButtonType and a
 * two-color ColorPair. Setting type or color reruns applyType, which rebuilds the background and
 * text colors from the current type, color, strokeWidth, transparentBackground and isEnabled.
 * Those last three are read only at that point, so changing them alone does not repaint. The icon
 * setters tint from type and color as they stand when called, so icons keep their old tint after a
 * later type or color change. The init block reads XML attributes in an order that relies on these
 * rules.
 */
package hk.zenrotec.ui.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import app.binding.adapters.ColorStateFactory
import hk.zenrotec.ui.R
import uikit.ButtonStyleables
import uikit.ButtonType
import uikit.ColorPair
import uikit.SizeConfig

class Button @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Shared by every Button. In init, size is the minimum height in dp. In applyType, a
         * non-null iconColor replaces white as the PRIMARY text color. A change here reaches only
         * buttons created or re-typed afterwards.
         */
        var sizeConfig =
                SizeConfig(40f, null)

        /** The application's default button size, set at start. */
        var defaultSizeConfig: sizing.SizeConfig? = null
    }

    /**
     * button background style
     */
    var type: ButtonType = ButtonType.PRIMARY
            set(value) {
                field = value
                applyType(value)
            }

    var color: ColorPair = ColorPair(Color.BLACK, Color.BLACK)
            set(value) {
                field = value
                // Reapplies the current type so the new colors reach background and text; icons
                // already set are not retinted.
                applyType(type)
            }
    /**
     * only works with ButtonType.OUTLINE
     */
    var strokeWidth: Int = resources.getDimensionPixelSize(R.dimen.primary_stroke_width)

    /**
     * Read only by the OUTLINE branch of applyType, where it picks a transparent fill instead of
     * white.
     */
    private var transparentBackground: Boolean = false

    var leftIcon: Int? = null
        set(value) {
            field = value

            // mutate() gives this button its own drawable state, so the tint does not spread to
            // other users of the same resource. For PRIMARY the icon is white in both active
            // colors; for OUTLINE and NO_BACKGROUND it takes color.first and color.second. The
            // inactive color is button_text_color or grey.
            val drawable = value?.let { context.getDrawable(it) }?.mutate()?.apply {
                val first = when(type) {
                    ButtonType.PRIMARY -> context.getColor(R.color.white)
                    ButtonType.OUTLINE, ButtonType.NO_BACKGROUND ->
                        color.first
                }

                val second = when(type) {
                    ButtonType.PRIMARY -> context.getColor(R.color.white)
                    ButtonType.OUTLINE, ButtonType.NO_BACKGROUND ->
                        color.second
                }

                val inactive = when(type) {
                    ButtonType.PRIMARY -> context.getColor(R.color.button_text_color)
                    ButtonType.OUTLINE, ButtonType.NO_BACKGROUND ->
                        context.getColor(R.color.grey)
                }

                val csl = ColorStateFactory.buttonColorStateList(
                        first, inactive, second)
                setTintList(csl)
            }

            val disabledDrawable = value?.let { context.getDrawable(it) }?.mutate()?.apply {
                val primary = context.getColor(R.color.light_grey)
                val secondary = context.getColor(R.color.light_grey)

                val csl = ColorStateFactory.buttonColorStateList(
                        primary, context.getColor(R.color.light_grey), secondary)
                setTintList(csl)
            }

            // Only the start slot is replaced: the current end drawable at index 2 is kept, and
            // top and bottom are cleared. A null value removes the left icon.
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, compoundDrawables[2], null)
        }

    var rightIcon: Int? = null
        set(value) {
            field = value

            // Tinted by the same type rules as leftIcon.
            val drawable = value?.let { context.getDrawable(it) }?.mutate()?.apply {
                val first = when(type) {
                    ButtonType.PRIMARY -> context.getColor(R.color.white)
                    ButtonType.OUTLINE, ButtonType.NO_BACKGROUND ->
                        color.first
                }

                val second = when(type) {
                    ButtonType.PRIMARY -> context.getColor(R.color.white)
                    ButtonType.OUTLINE, ButtonType.NO_BACKGROUND ->
                        color.second
                }

                val inactive = when(type) {
                    ButtonType.PRIMARY -> context.getColor(R.color.button_text_color)
                    ButtonType.OUTLINE, ButtonType.NO_BACKGROUND ->
                        context.getColor(R.color.grey)
                }

                val csl = ColorStateFactory.buttonColorStateList(
                        first, inactive, second)
                setTintList(csl)
            }

            val disabledDrawable = value?.let { context.getDrawable(it) }?.mutate()?.apply {
                val primary = context.getColor(R.color.light_grey)
                val secondary = context.getColor(R.color.light_grey)

                val csl = ColorStateFactory.buttonColorStateList(
                        primary, context.getColor(R.color.light_grey), secondary)
                setTintList(csl)
            }


            // Mirrors leftIcon: keeps the start drawable at index 0 and sets the end one.
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], null, drawable, null)
        }

    /**
     * The minimum height at the end converts sizeConfig.size from dp to pixels: at 480 dpi, 480 /
     * 160 * 40 = 120 px, truncated to an Int.
     */
    init {
        gravity = Gravity.CENTER
        elevation = 0f
        isAllCaps = false
        stateListAnimator = null
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_normal)
        setPadding(padding, 0, padding, 0)

        setTextAppearance(R.style.ButtonText)

        // Attribute indexes refer to positions in ButtonStyleables.button. transparentBackground
        // and strokeWidth are read before type because assigning type runs applyType, which uses
        // both for OUTLINE.
        context.theme.obtainStyledAttributes(attrs, ButtonStyleables.button, R.attr.buttonStyle, 0).apply {
            transparentBackground = getBoolean(6, transparentBackground)
            strokeWidth = getDimensionPixelSize(7, strokeWidth)
            val typeOrdinal = getInt(5, 0)
            // first throws NoSuchElementException if the stored ordinal matches no ButtonType; an
            // absent attribute gives ordinal 0, the first constant.
            type = ButtonType.values().first { i -> i.ordinal == typeOrdinal }
            // Assigning color runs applyType a second time, now with the XML colors instead of the
            // black defaults.
            color = ColorPair(getColor(0, Color.BLACK), getColor(2, Color.BLACK))

            // Int.MAX_VALUE marks an unset text color
            getColor(4, Int.MAX_VALUE).apply {
                // An explicit text color is set after applyType so it wins, but any later type or
                // color assignment overwrites it.
                if (this != Int.MAX_VALUE) {
                    val textColorList = ColorStateFactory.buttonColorStateList(this, context.getColor(R.color.button_text_color), this)
                    setTextColor(textColorList)
                }
            }
            getResourceId(1, -1).apply {
                if (this != -1) {
                    // Icons are set after type and color so their tint uses the final values.
                    leftIcon = this
                }
            }
            getResourceId(3, -1).apply {
                if (this != -1) {
                    rightIcon = this
                }
            }

            // The TypedArray must be recycled once all values are read.
            recycle()
        }
        // dp to px
        minHeight = (context.resources.displayMetrics.densityDpi.toFloat() / 160 * sizeConfig.size).toInt()
    }

    /**
     * Only stores the flag; it shows after the next type or color assignment.
     */
    fun setTransparentBackground(transparentBackground: Boolean) {
        this.transparentBackground = transparentBackground
    }

    private fun applyType(buttonType: ButtonType) {
        when (buttonType) {
            ButtonType.PRIMARY -> {
                // The background drawable is tinted with the color pair, and grey when inactive.
                setBackgroundResource(R.drawable.button_primary)


                var first = color.first
                var second = color.second

                val backgroundTint = ColorStateFactory.buttonColorStateList(
                        first, context.getColor(R.color.grey), second)
                backgroundTintList = backgroundTint

                // Text uses sizeConfig.iconColor if set, else white, and button_text_color when
                // inactive.
                val iconColorStateList = ColorStateFactory.buttonColorStateList(
                        sizeConfig.iconColor?.let { context.getColor(it) } ?: context.getColor(R.color.white),
                        context.getColor(R.color.button_text_color),
                        sizeConfig.iconColor?.let { context.getColor(it) } ?: context.getColor(R.color.white)
                )
                setTextColor(iconColorStateList)
            }
            ButtonType.OUTLINE -> {
                // A fresh GradientDrawable on each call, with corners of spacing_smaller.
                val drawable = GradientDrawable()
                drawable.setColor(context.getColor(if (transparentBackground) android.R.color.transparent else R.color.white))
                drawable.cornerRadius = resources.getDimensionPixelSize(R.dimen.spacing_smaller).toFloat()
                // The stroke color is fixed from isEnabled at this call, so toggling enabled later
                // keeps the old stroke until applyType runs again.
                val strokeColor = if (isEnabled) color.first else context.getColor(R.color.grey)
                drawable.setStroke(strokeWidth, strokeColor)

                background = drawable

                val textColor = ColorStateFactory.buttonColorStateList(color.first, context.getColor(R.color.grey), color.second)
                setTextColor(textColor)
            }
            ButtonType.NO_BACKGROUND -> {
                // Plain white background, with text tinted by the color pair and grey when
                // inactive.
                setBackgroundResource(R.color.white)

                var first = color.first
                var second = color.second

                val iconColorStateList = ColorStateFactory.buttonColorStateList(
                        first, context.getColor(R.color.grey), second)
                setTextColor(iconColorStateList)
            }
        }
    }
}
