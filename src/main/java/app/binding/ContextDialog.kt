package app.binding

import android.content.Context

import dialog.RegionBottomSheetDialog

/**
 * Bottom sheet that action code 0 dismisses before running its callback.
 */
class ContextDialog(context: Context) : RegionBottomSheetDialog(context)
