package state

/**
 * States of the QR scanner's controller (app.tagged2.WorkProgressDao.status): NOT_STARTED until
 * the scanner starts and again once the screen pauses or closes it, DETECTING while no code is in
 * the reticle, DETECTED once one is (the scan workflow's workflow.WorkflowState).
 */
enum class ScannerStatus {
    NOT_STARTED,
    DETECTING,
    DETECTED
}
