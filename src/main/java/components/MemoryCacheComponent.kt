package components

import java.util.concurrent.ConcurrentHashMap

/**
 * A key-value cache held in memory for as long as the process runs; the pick-order view model
 * keeps its last filter state here so the next screen shows it before anything loads.
 */
class MemoryCacheComponent {
    private val values = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any) {
        values[key] = value
    }
}
