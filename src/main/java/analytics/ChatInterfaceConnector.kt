package analytics

/**
 * The app's connection to the chat with customers, as the component hands it out; its
 * implementation is OneTimeInitializer, which signs the driver in to the chat once.
 */
interface ChatInterfaceConnector {
    /** True once the driver is signed in to the chat; until then nothing may call the chat. */
    val initialized: Boolean
}
