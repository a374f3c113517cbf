/*
 * Collects the repository's submissionsUpdated flow into a SubmissionCollector for the fragment's
 * view model, tagged 0, and never returns normally.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

public class EpodSubmissionsCollector(
    private val fragment: OrderDetailsFragment
) {
    public suspend fun collectSubmissions(): Nothing =
        fragment.epodSubmissionRepository.submissionsUpdated
            .collect(SubmissionCollector(fragment.viewModel, 0))
}
