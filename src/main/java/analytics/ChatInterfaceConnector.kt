package analytics

/**
 * The app's connection to the chat with customers, as the component hands it out; its
 * implementation is OneTimeInitializer, which signs the driver in to the chat once.
 */
interface ChatInterfaceConnector
