/*
 * A sliding-button control built from three stacked children: a text layer for the idle label, a
 * colored text layer clipped by an inset outline, and a square icon on top. Touches on the icon go
 * to a SlideTouchListener that is given this view. That listener can reach the internal iconView,
 * foregroundView, textOutline and slideListener. The init block builds the children and fixes
 * their stacking and clipping. It then applies XML attributes through the property setters.
 */
package hk.zenrotec.ui.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import hk.zenrotec.ui.R
import uikit.ButtonStyleables
import uikit.CornerOutlineProvider
import uikit.InsetOutlineProvider
import uikit.RoundedOutlineProvider
import uikit.SlideListener
import uikit.SlideTouchListener

class SlideButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val backgroundView: TextView
    internal val iconView: ImageView
    /**
     * Set by setOnSlideListener and null until then.
     */
    internal var slideListener: SlideListener? = null
    internal val textOutline: InsetOutlineProvider

    var defaultIcon: Int? = null
            set(value) {
                field = value
                if (value != null) {
                    iconView.apply {
                        // Uses foregroundColor as it is now, so that color must be set before the
                        // icon; init reads it first for that reason.
                        setBackgroundColor(foregroundColor)
                        setImageResource(value)
                    }
                }
            }

    var defaultText: String? = null
            set(value) {
                field = value
                if (value != null) {
                    backgroundView.text = value
                }
            }

    internal val foregroundView: TextView
    var foregroundColor: Int = Color.BLACK
            set(value) {
                field = value
                // Colors only foregroundView; the icon's background keeps the color it got when
                // defaultIcon was set.
                foregroundView.setBackgroundColor(field)
            }

    var slidedIcon: Drawable? = null
    var slidedText: String? = null
    /**
     * Defaults to 1.0 and is overwritten from XML in init, with the same fallback.
     */
    var slidedFinishedPercent: Float? = 1.0f

    init {
        foregroundView = TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER

            setTextAppearance(R.style.ButtonText)
            setTextColor(context.getColor(R.color.white))

            val padding = resources.getDimensionPixelSize(R.dimen.spacing_biggest)
            setPadding(padding, 0, padding, 0)
        }

        backgroundView = TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER

            setTextAppearance(R.style.ButtonText)
            setTextColor(Color.BLACK)

            val padding = resources.getDimensionPixelSize(R.dimen.spacing_biggest)
            setPadding(padding, 0, padding, 0)
        }

        iconView = ImageView(context).apply {
            val iconSize = resources.getDimensionPixelSize(R.dimen.spacing_biggest)

            layoutParams = FrameLayout.LayoutParams(iconSize, iconSize)
            scaleType = ImageView.ScaleType.CENTER
            val IconRadius = iconSize
            // The outline radius equals the full icon size.
            outlineProvider = RoundedOutlineProvider(IconRadius)
            clipToOutline = true
        }

        textOutline = InsetOutlineProvider(foregroundView)

        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        minimumHeight = resources.getDimensionPixelSize(R.dimen.spacing_maxsize)

        val BackgroundRadius = resources.getDimensionPixelSize(
            R.dimen.spacing_smaller
        ).toFloat()
        // Clips the whole control, children included, to corners of spacing_smaller.
        outlineProvider = CornerOutlineProvider(BackgroundRadius)
        clipToOutline = true

        // Add order sets drawing order: background text at the bottom, the foreground over it, and
        // the icon on top, where it gets touches first.
        addView(backgroundView)
        addView(foregroundView)
        addView(iconView)

        // The inset is half of spacing_biggest, the same dimension used for icon size and text
        // padding; for example, 96 px gives 48 px. textOutline wraps foregroundView, so
        // invalidating its view recomputes the clip with the new inset.
        textOutline.inset = resources.getDimensionPixelSize(R.dimen.spacing_biggest) / 2
        textOutline.view.invalidateOutline()

        foregroundView.outlineProvider = textOutline
        foregroundView.clipToOutline = true

        iconView.setOnTouchListener(SlideTouchListener(this))

        // Attribute indexes refer to positions in ButtonStyleables.slideButton; missing colors
        // fall back to black.
        context.theme.obtainStyledAttributes(attrs, ButtonStyleables.slideButton, 0, 0).apply {
            foregroundColor = getColor(3, Color.BLACK)
            // Goes through the override below, so it colors backgroundView, not this frame.
            setBackgroundColor(getColor(0, Color.BLACK))

            defaultIcon = getResourceId(1, -1)

            getString(2)?.let {
                defaultText = it
            }

            getDrawable(5)?.let {
                slidedIcon = it
            }

            getString(6)?.let {
                slidedText = it
            }

            getFloat(4, 1.0f).let {
                slidedFinishedPercent = it
            }

            recycle()
        }
    }
    /**
     * Redirected to backgroundView, so this call never colors the frame itself and callers see the
     * color on the bottom text layer.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundView.setBackgroundColor(color)
    }

    /**
     * Replaces any earlier listener by wrapping the callback in a new SlideListener.
     */
    fun setOnSlideListener(listener: () -> Unit) {
        slideListener = SlideListener(listener)
    }

}
