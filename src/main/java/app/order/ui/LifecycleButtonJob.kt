/*
 * Collects the cancel-reason dialog view model's button state only while the dialog is resumed,
 * passing each value to a ButtonEnabler built with the button and 0; collection pauses below
 * resumed and restarts on resume.
 */
package app.order.ui

import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

internal class LifecycleButtonJob(
    private val owner: CancelReasonDialogFragment,
    private val button: Button,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.owner.viewModel.buttonStateFlow.flowWithLifecycle(this.owner.lifecycle, Lifecycle.State.RESUMED)
            .collect(ButtonEnabler(this.button, 0))
    }
}
