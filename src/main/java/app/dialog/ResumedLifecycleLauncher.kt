package app.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal object ResumedLifecycleLauncher {
  // Collects the finished state only while the dialog is resumed.
  public suspend fun collect(dialog: InfoDialogFragment, builder: AlertBuilder) {
    // Returns only once the lifecycle is destroyed, so call it from a coroutine launched
    // separately.
    dialog.repeatOnLifecycle(Lifecycle.State.RESUMED) {
      LoadingStateCollector.collect(dialog, builder)
    }
  }
}
