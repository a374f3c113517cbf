/*
 * Feeds the dialog fragment's button state flow into a ButtonEnabler for one button, collecting
 * only while the fragment's lifecycle is resumed.
 */
package app.order.ui

import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class ButtonStateCollector(
    private val owner: ReleaseReasonDialogFragment,
    private val button: Button
) {
    suspend operator fun invoke() {
        owner.viewModel.buttonStateFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.RESUMED)
            .collect(ButtonEnabler(button, 1))
    }
}
