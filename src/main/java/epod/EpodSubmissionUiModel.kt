/*
 * Bundles one stored submission with its order, status, countdown and progress streams, which the
 * view model fills and each banner collects.
 */
package epod

import hk.zenrotec.gogodriver.data.delivery.EpodSubmission
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

data class EpodSubmissionUiModel(
        val submission: EpodSubmission,
        val orderStream: MutableSharedFlow<Any?>,
        val stateStream: MutableStateFlow<EpodSubmitStatus>,
        val countdownStream: MutableSharedFlow<Int>,
        val progressStream: MutableSharedFlow<Int>
)
