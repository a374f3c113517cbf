package analytics

/**
 * The Intercom connector as the component and the screens hold it; [IntercomConnector] is the
 * implementation.
 */
interface OrderCache {
    /** Opens the support messenger with [message] filled in. */
    fun displayMessage(message: String)
}
