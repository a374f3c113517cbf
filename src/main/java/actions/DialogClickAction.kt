package actions

/**
 * The button actions of AlertBuilder dialogs that capture nothing (an "OK", "complete" or "cancel"
 * button whose only effect is that the dialog closes, which the dialog does itself). Built by kind
 * (TellaTecClickListener kinds 4, 5 and 6, BankAccountMissingDialog kind 27); every kind does
 * nothing more.
 */
class DialogClickAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
