/*
 * Signals the connector's orderAssignedFlow with true, and suspends until that flow's emit
 * returns.
 */
package driver.pusher

class DrivingModeEmitter(
    private val connector: PusherConnector2
) {
    suspend fun emit() {
        connector.orderAssignedFlow.emit(true)
    }
}
