package epod

/**
 * State of a proof-of-delivery submission. SubmissionViewUpdater picks its text by ordinal:
 * 0 pending (waiting for the network), 1 resubmitting, 2 submitting.
 */
enum class EpodSubmitStatus {
    WAITING,
    RESUBMITTING,
    SUBMITTING,
    SUBMITTED,
    NONE
}
