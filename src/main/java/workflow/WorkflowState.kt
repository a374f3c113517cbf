package workflow

/**
 * States of the QR scan workflow (app.util.WorkRequestBuilder.statusLiveData): DETECTING while the
 * frames show no code inside the reticle, DETECTED once one does.
 */
enum class WorkflowState {
    DETECTING,
    DETECTED
}
