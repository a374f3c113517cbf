/*
 * A single-line, centred text label with a rounded background tinted by a colour. The colour comes
 * from a styled attribute or from later calls. Every background colour goes through the overridden
 * setBackgroundColor, which wraps it in a small-component shape. setBackgroundResource throws, so
 * the shaped background cannot be replaced by a plain resource.
 */
package hk.zenrotec.ui.label

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import hk.zenrotec.ui.R
import labels.LabelStyleable
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

open class Label @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Text longer than maxWidth is cut to one line with an ellipsis at the end.
        setSingleLine(true)
        ellipsize = TextUtils.TruncateAt.END
        context.resources.getDimensionPixelSize(R.dimen.label_max_width).also {
            maxWidth = it
        }
        context.resources.getDimensionPixelSize(R.dimen.label_min_height).also {
            minHeight = it
        }
        gravity = Gravity.CENTER
        setTextAppearance(R.style.TextAppearance_GGV_Medium)
        setTextColor(context.getColor(R.color.label_text))
        val padding = context.resources.getDimensionPixelSize(R.dimen.labelTextPadding)
        setPaddingRelative(padding, 0, padding, 0)

        // Index 0 of LabelStyleable.attributes gives the background colour and defaults to black.
        // It goes through the overridden setter so it gets the rounded shape.
        context.theme.obtainStyledAttributes(attrs, LabelStyleable.attributes, android.R.attr.textViewStyle, 0).also {
            this.setBackgroundColor(it.getColor(0, context.getColor(R.color.black)))
            it.recycle()
        }
    }

    /**
     * Takes a colour value rather than a resource ID, despite the parameter name. Each call builds
     * a new shaped drawable tinted with that colour.
     */
    override fun setBackgroundColor(colorId: Int) {
        background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder(context, R.style.ShapeAppearance_GGV_SmallComponentShape, 0).build()
        ).also {
            it.setTint(colorId)
        }
    }

    /**
     * Resolves a colour resource ID to its value before applying it.
     */
    fun setBackgroundColorResource(colorId: Int) {
        setBackgroundColor(context.getColor(colorId))
    }

    /**
     * Setting null clears the text to an empty string; any other value loads that string resource.
     */
    var textResource: Int? = null
        set(value) {
            field = value
            text = value?.let {
                context.getString(it)
            } ?: ""
        }

    /**
     * Blocks plain drawable resources so the background always stays a tinted shape.
     */
    override fun setBackgroundResource(resId: Int) {
        throw IllegalStateException("Use setBackgroundColorResource instead")
    }
}
