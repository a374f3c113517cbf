/*
 * Passes each value from the dialog's command channel to a StateEmitter of kind 0, the countdown
 * kind.
 */
package app.dialog

internal object ButtonStateCollector {
  public suspend fun collect(dialog: InfoDialogFragment, builder: AlertBuilder) {
    dialog.viewModel.commandChannel.collect(StateEmitter(builder, dialog, 0))
  }
}
