/*
 * Passes each value from the dialog's event channel to a StateEmitter of kind 1, which sets the
 * final button text.
 */
package app.dialog

internal object LoadingStateCollector {
  public suspend fun collect(dialog: InfoDialogFragment, builder: AlertBuilder) {
    dialog.viewModel.eventChannel.collect(StateEmitter(builder, dialog, 1))
  }
}
