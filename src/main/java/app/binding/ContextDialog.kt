/*
 * A BottomSheetDialog subtype that adds no behavior; click code 0 dismisses it.
 */
package app.binding

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialog

class ContextDialog(context: Context) : BottomSheetDialog(context)
