package base

/** Closes the dialog and does nothing else; the dialog dismisses itself on the click. */
class DismissAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
