package progress

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/** Holds a dialog that shows a spinning progress indicator; it cannot be cancelled by the user. */
class ProgressDialogHolder(context: Context) {
    val dialog: Dialog = Dialog(context).apply {
        setContentView(ProgressBar(context))
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
