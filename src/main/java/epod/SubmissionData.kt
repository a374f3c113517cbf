/*
 * Pairs a submission's UI model with whether it has a signature.
 */
package epod

data class SubmissionData(
    val epodSubmissionUiModel: EpodSubmissionUiModel, val hasSignature:Boolean
)
