package app.dialog.sheet

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The app's bottom sheet: a title row (hidden until a title is set) above the content the caller
 * hands in with setView. [cancelable] decides whether back and a touch outside close it.
 */
class AppBottomSheet(context: Context, cancelable: Boolean) :
    BottomSheetDialog(context, cancelable, null) {

    private val titleView = TextView(context).apply {
        visibility = View.GONE
        textSize = 18f
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding / 2)
        compoundDrawablePadding = padding / 2
    }

    private val contentView = FrameLayout(context)

    init {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(contentView)
        }
        setContentView(root)
    }

    /** Shows [text] in the title row, with [icon] before it when given. */
    fun setTitle(text: CharSequence?, icon: Drawable?) {
        titleView.text = text
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        titleView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows [view] as the sheet's content, in place of any earlier one. */
    fun setView(view: View) {
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        contentView.removeAllViews()
        contentView.addView(view)
    }
}
