package app.binding.adapters

import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns one JSON event property into flat name/value pairs for analytics providers that take no
 * nested properties: an object's members are named "name.member", an array's items "name.index",
 * JSON null becomes null and every other value is passed as it is.
 */
object JsonFlattener {

    @JvmStatic
    fun flattenProperty(name: String, value: Any?, sink: (String, Any?) -> Unit) {
        when (value) {
            is JSONObject -> value.keys().forEach { key ->
                flattenProperty("$name.$key", value.opt(key), sink)
            }
            is JSONArray -> for (index in 0 until value.length()) {
                flattenProperty("$name.$index", value.opt(index), sink)
            }
            JSONObject.NULL, null -> sink(name, null)
            else -> sink(name, value)
        }
    }
}
