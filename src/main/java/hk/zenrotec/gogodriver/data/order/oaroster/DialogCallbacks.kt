package hk.zenrotec.gogodriver.data.order.oaroster

/**
 * The click of CommonDialog's primary button: runs [onConfirm] when the dialog has a confirm
 * action, else falls back to [onDismiss] (app.ui.dispatch.SwitchedFunction0's default branch
 * calls it with the two callbacks it captured).
 */
fun runDialogCallbacks(onConfirm: (() -> Unit)?, onDismiss: () -> Unit) {
    if (onConfirm != null) onConfirm() else onDismiss()
}
