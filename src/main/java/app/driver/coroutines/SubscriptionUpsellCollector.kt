/*
 * Observes the subscription upselling feature flag and passes each emitted value to a
 * StatusCollector bound to this view model.
 */
package app.driver.coroutines

import featureflag.FeatureFlag

internal class SubscriptionUpsellCollector(private val viewModel: DrivingModeViewModel) {
    suspend operator fun invoke() {
        viewModel.featureFlagManager.observeFlag(FeatureFlag.SUBSCRIPTION_UPSELLING_AND_PAYMENT_FLOW_ENHANCEMENTS).collect(StatusCollector(viewModel, 1))
    }
}
