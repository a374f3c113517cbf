/*
 * While the fragment is resumed, it runs collectors for the screen's flows, all cancelled when it
 * leaves the resumed state and relaunched when it resumes. The signature and secondary observers
 * start every time. The offline ePOD flag picks whether submissions are watched on submittedFlow
 * or completeRequestFlow. Messages and the shared order are collected too.
 */
package app.confirmdelivery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment
import kotlinx.coroutines.launch

internal suspend fun DeliveryOrderConfirmDeliveryFragment.RepeatWhenResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch { ObserveSignatureFlow(this@RepeatWhenResumed).observe() }
        launch { ObserveSecondaryFlow(this@RepeatWhenResumed).observe() }

        // A missing flag counts as off.
        val isFeatureFlagEnabled = featureFlagManager.getFlag(FeatureFlag.DELIVERY_EPOD_OFFLINE)?.isOn()
        if (isFeatureFlagEnabled == true) {
            launch { viewModel.submittedFlow.collect(DeliveryConfirmCollector(this@RepeatWhenResumed, 3)) }
        } else {
            launch { viewModel.completeRequestFlow.collect(DeliveryConfirmCollector(this@RepeatWhenResumed, 2)) }
        }

        launch { viewModel.messageFlow.collect(DeliveryConfirmCollector(this@RepeatWhenResumed, 4)) }
        launch { sharedViewModel.orderFlow.collect(DeliveryConfirmCollector(this@RepeatWhenResumed, 5)) }
    }
}
