/*
 * Collects the repository's submissionsCountDownTime flow into a SubmissionCollector for the
 * fragment's view model, tagged 1, and never returns normally.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

public class EpodCountdownCollector(
    private val fragment: OrderDetailsFragment
) {
    public suspend fun collectCountdown(): Nothing =
        fragment.epodSubmissionRepository.submissionsCountDownTime
            .collect(SubmissionCollector(fragment.viewModel, 1))
}
