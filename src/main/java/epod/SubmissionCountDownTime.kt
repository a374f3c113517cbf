/*
 * Pairs a submission's UI model with a mutable countdown time.
 */
package epod

data class SubmissionCountDownTime(
    val epodSubmissionUiModel: EpodSubmissionUiModel,
    var time: Int
)
