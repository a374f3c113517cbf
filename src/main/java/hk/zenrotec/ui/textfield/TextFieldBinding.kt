/*
 * Turns a text_field view tree into typed view references: inflate builds the tree and hands its
 * root to bind, which looks up ten children by id and wraps them with the root in one binding.
 */
package hk.zenrotec.ui.textfield

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import hk.zenrotec.ui.R

/**
 * The views of layout text_field, as [TextField] reads them.
 */
class TextFieldBinding(
    private val rootView: LinearLayout,
    val motionLayout: MotionLayout,
    val backgroundView: View,
    val leftIconView: ImageView,
    val prefixView: TextView,
    val inputView: EditText,
    val suffixView: TextView,
    val closeIconView: ImageView,
    val rightIconView: ImageView,
    val labelView: TextView,
    val helperTextView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TextFieldBinding {
            // Passing false returns the layout's own root, sized by the parent's layout params;
            // attaching is done by hand below.
            val root = inflater.inflate(R.layout.text_field, parent, false)
            // A null parent leaves the root unattached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): TextFieldBinding {
            // A missing id throws NullPointerException naming that resource, so a layout lacking
            // one view fails here, not on first use.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return TextFieldBinding(
                rootView as LinearLayout,
                find(R.id.motionLayout),
                find(R.id.backgroundView),
                find(R.id.leftIconView),
                find(R.id.prefixView),
                find(R.id.inputView),
                find(R.id.suffixView),
                find(R.id.closeIconView),
                find(R.id.rightIconView),
                find(R.id.labelView),
                find(R.id.helperTextView),
            )
        }
    }
}
