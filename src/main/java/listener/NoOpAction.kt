package listener

/** A dialog button action that does nothing beyond closing the dialog; [id] names the button. */
class NoOpAction(val id: Int) : () -> Unit {
    override fun invoke() {
    }
}
