package app.binding.adapters

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The JSON helpers read values safely and write maps and lists as nested JSON. */
class JsonExtensionsTest {

    @Test
    fun readersGiveNullForAnotherShape() {
        val json = "{\"id\":\"abc\",\"count\":3,\"big\":12345678901,\"list\":[1,2],\"obj\":{\"a\":1}}".parseJsonObject()!!
        assertEquals("abc", json.getString("id"))
        assertEquals(3, json.getInt("count"))
        assertEquals(12345678901L, json.getLong("big"))
        assertNull(json.getInt("list"))
        assertNull(json.getArray("obj"))
        assertNull(json.getObject("list"))
        assertNull(json.getString("obj"))
        assertEquals(listOf(1L, 2L), json.getLongList("list"))
        assertEquals(7, json.getIntOrDefault("missing", 7))
    }

    @Test
    fun malformedTextParsesToNull() {
        assertNull("{not json".parseJsonObject())
        assertNull("[1,2]".parseJsonObject())
    }

    @Test
    fun mapsAndListsBecomeNestedJson() {
        val json = mapOf("name" to "x", "n" to 2, "tags" to listOf("a", null, 'c'), "inner" to mapOf("ok" to true)).toJsonObject()
        assertEquals("{\"name\":\"x\",\"n\":2,\"tags\":[\"a\",\"c\"],\"inner\":{\"ok\":true}}", json.toString())
    }

    @Test
    fun emptyStringsAndCollectionsAreLeftOut() {
        val json = JsonObject()
        json.putString("empty", "")
        json.putString("none", null)
        json.putCollection("list", emptyList<String>())
        json.putString("kept", "v")
        assertEquals("{\"kept\":\"v\"}", json.toString())
    }

    @Test
    fun primitiveListKeepsPlainValues() {
        val json = JsonObject()
        json.add("values", JsonArray().apply {
            add(JsonPrimitive(true))
            add(JsonPrimitive("s"))
            add(JsonArray().apply { add(JsonPrimitive("in")) })
        })
        assertEquals(listOf(true, "s", listOf("in")), json.getPrimitiveList("values"))
    }
}
