// Stands in for TSnackbar of com.androidadvance:topsnackbar (a snackbar shown at the top of a
// view), which no registry serves. Only what the app calls: make, LENGTH_INDEFINITE, view, show,
// dismiss.
package com.androidadvance.topsnackbar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class TSnackbar private constructor(
    private val parent: ViewGroup,
    text: CharSequence,
    private val duration: Int
) {
    /** The bar itself: the message in a full-width view placed at the top of the parent. */
    val view: View = TextView(parent.context).apply {
        this.text = text
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun show() {
        if (view.parent == null) {
            val params = if (parent is FrameLayout) {
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
            } else {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            parent.addView(view, params)
        }
        if (duration > 0) {
            view.postDelayed({ dismiss() }, duration.toLong())
        }
    }

    fun dismiss() {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    companion object {
        /** Stays until dismissed. */
        const val LENGTH_INDEFINITE = -2

        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int): TSnackbar {
            val parent = view as? ViewGroup ?: view.parent as ViewGroup
            return TSnackbar(parent, text, duration)
        }
    }
}
