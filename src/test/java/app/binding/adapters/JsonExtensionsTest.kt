package app.binding.adapters

import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The JSON helpers parse an object or nothing, write maps and lists as nested JSON, and leave out empty strings and collections. */
class JsonExtensionsTest {

    @Test
    fun malformedTextParsesToNull() {
        assertNull("{not json".parseJsonObject())
        assertNull("[1,2]".parseJsonObject())
    }

    @Test
    fun mapsAndListsBecomeNestedJson() {
        val json = mapOf("name" to "x", "n" to 2, "none" to null, "tags" to listOf("a", 'c'), "inner" to mapOf("ok" to true)).toJsonObject()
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
}
