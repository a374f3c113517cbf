package driver.pusher

/**
 * The app's connection to the realtime channel, as the component hands it out. Callers that use
 * the channel cast it to its implementation, PusherConnector2.
 */
interface PusherConnector
