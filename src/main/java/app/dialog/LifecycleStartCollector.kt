package app.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal object LifecycleStartCollector {
  // Collects the countdown only while the dialog is resumed.
  public suspend fun collect(dialog: InfoDialogFragment, builder: AlertBuilder) {
    // Collection is cancelled below RESUMED and started anew on each resume.
    dialog.repeatOnLifecycle(Lifecycle.State.RESUMED) {
      ButtonStateCollector.collect(dialog, builder)
    }
  }
}
