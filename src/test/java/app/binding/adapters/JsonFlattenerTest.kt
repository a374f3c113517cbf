package app.binding.adapters

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonFlattenerTest {

    private fun flatten(properties: JSONObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        properties.keys().forEach { key ->
            JsonFlattener.flattenProperty(key, properties.get(key)) { name, value -> map[name] = value }
        }
        return map
    }

    @Test
    fun nestedObjectsAndArraysBecomeFlatNames() {
        val properties = JSONObject()
            .put("order_id", 42)
            .put("driver", JSONObject().put("type", "van").put("verified", true))
            .put("regions", JSONArray().put("HK").put(JSONObject().put("id", 7)))
            .put("note", JSONObject.NULL)
        val flat = flatten(properties)
        assertEquals(42, flat["order_id"])
        assertEquals("van", flat["driver.type"])
        assertEquals(true, flat["driver.verified"])
        assertEquals("HK", flat["regions.0"])
        assertEquals(7, flat["regions.1.id"])
        assertEquals(true, flat.containsKey("note"))
        assertEquals(null, flat["note"])
        assertEquals(6, flat.size)
    }
}
