package analytics

/**
 * The Intercom connector as the component and the screens hold it; [IntercomConnector] is the
 * implementation.
 */
interface IntercomMessenger {
    /** Opens the support messenger with [message] filled in. */
    fun displayMessage(message: String)
}
