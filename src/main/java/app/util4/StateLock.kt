package app.util4

import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * The time of the last update seen for each order id. The realtime connector reads and writes it
 * from its event handlers on the client's threads, so it is a concurrent map.
 */
class StateLock : ConcurrentHashMap<Int, Date>()
