/*
 * Observes every flag in the manager's allFlags and collects the updates through a
 * FlowCollectorWrapper around an ActionCollector.
 */
package app.collect

import collectors.FlowCollectorWrapper

class ObserveFeatureFlagsAction(private val viewModel: ScreenViewModel) {
    suspend operator fun invoke() {
        viewModel.featureFlagManager
            .observeFlags(*viewModel.featureFlagManager.allFlags.toTypedArray())
            .collect(FlowCollectorWrapper(ActionCollector(viewModel, 0), 8))
    }
}
