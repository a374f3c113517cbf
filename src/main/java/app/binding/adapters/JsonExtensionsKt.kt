/*
 * Gson helpers that convert between JsonObject and Kotlin maps or lists, read typed values by key,
 * and write arbitrary values by key, plus a standalone zip extractor. Most readers go through the
 * lenient asJsonArray, asJsonObject, asLong, asInt and asString converters at the end. These turn
 * a wrong shape or an unparsable value into null, so the getX functions return null and the
 * XOrDefault variants fall back instead of throwing. Writers funnel through putAny, which
 * toJsonObject and toJsonArray call recursively for nested maps and collections, dropping
 * unsupported values. unzip shares no state with the JSON code.
 */
package app.binding.adapters

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sendbird.android.exception.SendbirdMalformedDataException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import com.google.gson.JsonParser
import log.Log2

/**
 * Keeps the object's key order; entries whose value is not an array are dropped, e.g.
 * {"a":[1],"b":2} gives {a=[1]}.
 */
fun JsonObject.toArrayMap(): LinkedHashMap<String, JsonArray> {
    val linkedHashMap: LinkedHashMap<String, JsonArray> = LinkedHashMap<String, JsonArray>()
    for (entry in entrySet()) {
        linkedHashMap.putIfNonNull(entry.key, entry.value.asJsonArray())
    }
    return linkedHashMap
}

fun JsonObject.toElementMap(): LinkedHashMap<String, JsonElement> {
    val linkedHashMap: LinkedHashMap<String, JsonElement> = LinkedHashMap<String, JsonElement>()
    for (entry in entrySet()) {
        linkedHashMap.putIfNonNull(entry.key, entry.value)
    }
    return linkedHashMap
}

/**
 * Each key is turned into text with toString, so a null key becomes "null" and keys whose text
 * collides overwrite earlier ones; values putAny does not handle, including null, are left out.
 */
fun Map<*, *>.toJsonObject(): JsonObject {
    val jsonObject: JsonObject = JsonObject()
    for (entry in entries) {
        jsonObject.putAny(entry.key.toString(), entry.value)
    }
    return jsonObject
}

/**
 * Values asLong cannot convert are dropped: arrays, objects, JSON null, booleans and non-numeric
 * strings. Parse failures are logged; {"a":"5","b":"x"} gives {a=5}.
 */
fun JsonObject.toLongMap(): LinkedHashMap<String, Long> {
    val linkedHashMap: LinkedHashMap<String, Long> = LinkedHashMap<String, Long>()
    for (entry in entrySet()) {
        linkedHashMap.putIfNonNull(entry.key, entry.value.asLong())
    }
    return linkedHashMap
}

/**
 * Numbers and booleans become their text; arrays, objects and JSON null are dropped.
 */
fun JsonObject.toStringMap(): LinkedHashMap<String, String> {
    val linkedHashMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
    for (entry in entrySet()) {
        linkedHashMap.putIfNonNull(entry.key, entry.value.asString())
    }
    return linkedHashMap
}

/**
 * Extracts each entry under destPath and overwrites existing files; the first entry that cannot be
 * placed throws IOException, leaving the entries written before it on disk.
 */
@Throws(IOException::class)
fun unzip(zipPath: String, destPath: String) {
    val destDir: File = File(destPath)

    // 1. Ensure the destination directory exists
    if (!destDir.exists() && !destDir.mkdirs()) {
        throw IOException("Failed to create destination directory: $destPath")
    }

    // 2. The .use block will automatically close our streams
    FileInputStream(zipPath).use { fis ->
        ZipInputStream(fis).use { zis ->
            while (true) {
                val ze: ZipEntry = zis.getNextEntry() ?: break
                // The separator appended to the base in the check below stops a sibling such as
                // dest-other from passing a plain prefix test for dest.
                val outFile: File = File(destDir, ze.getName())

                // 3. Reject entries whose canonical path escapes the destination directory
                if (!outFile.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
                    throw IOException("Zip entry is trying to escape the target directory: " + ze.getName())
                }

                // 4. Handle directories properly
                if (ze.isDirectory()) {
                    // isDirectory is tested first because mkdirs returns false for a folder that
                    // already exists, which would otherwise be read as failure.
                    if (!outFile.isDirectory && !outFile.mkdirs()) {
                        throw IOException("Failed to create directory: " + outFile.getAbsolutePath())
                    }
                } else {
                    // 5. Ensure parent directory exists before writing file
                    val parent = outFile.getParentFile()
                    // parent is non-null because the check above proved outFile lies below
                    // destDir.
                    if (!parent.isDirectory() && !parent.mkdirs()) {
                        throw IOException("Failed to create parent directory: " + parent.getAbsolutePath())
                    }

                    // 6. The .use block will automatically close the FileOutputStream
                    FileOutputStream(outFile).use { fos ->
                        var len: Int
                        val buffer: ByteArray = ByteArray(1024)
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, which ends this loop.
                        while ((zis.read(buffer).also { len = it }) > 0) {
                            fos.write(buffer, 0, len)
                        }
                    }
                }
                // Finishes the current entry before getNextEntry moves on to the next one.
                zis.closeEntry()
            }
        }
    }
}

/**
 * Embeds the whole object's JSON text, so the message grows with the object.
 */
fun JsonObject.missingValueMessage(expectedType: String, key: String): String =
    "Expected " + expectedType + " value with key=" + key + " in " + this + '.'

/**
 * The predicate runs first, and putAny is not called when it is false; an accepted value can still
 * be dropped if putAny does not handle its type.
 */
fun JsonObject.putIf(key: String, `object`: Any?, predicate: () -> Boolean) {
    if (predicate())
        putAny(key, `object`)
}

/**
 * Types are checked in order and the first match decides; anything else, including null, leaves
 * the object unchanged rather than adding JsonNull.
 */
fun JsonObject.putAny(key: String, `object`: Any?) {
    if (`object` is Number) {
        addProperty(key, `object`)
        return
    }

    if (`object` is String) {
        addProperty(key, `object`)
        return
    }

    if (`object` is Boolean) {
        addProperty(key, `object`)
        return
    }

    if (`object` is Char) {
        add(key, JsonPrimitive(`object`))
        return
    }

    if (`object` is Collection<*>) {
        add(key, `object`.toJsonArray())
        return
    }

    if (`object` is Map<*, *>) {
        add(key, `object`.toJsonObject())
        return
    }

    if (`object` is JsonElement) {
        add(key, `object`)
        return
    }
}

fun JsonObject.putString(key: String, value: String?) {
    // Null and empty strings are skipped, so the key stays absent.
    putIf(key, value) { !value.isNullOrEmpty() }
}

fun JsonObject.putCollection(key: String, collection: Collection<*>?) {
    // Null and empty collections are skipped, so the key stays absent rather than holding [].
    putIf(key, collection) { !collection.isNullOrEmpty() }
}

/**
 * The default is used only when the key is missing or not an array; an array with no object items
 * gives an empty list instead.
 */
fun JsonObject.getObjectListOrDefault(key: String, default: List<JsonObject>): List<JsonObject> =
    (getObjectList(key) ?: default)

/**
 * Null when the key is missing or not an array; non-object items are skipped by continue, so the
 * list can be shorter than the array.
 */
fun JsonObject.getObjectList(key: String): ArrayList<JsonObject>? =
    getArray(key)?.let { jsonArray ->
        ArrayList<JsonObject>().also {
            for (item in jsonArray)
                it.add(item.asJsonObject() ?: continue)
        }
    }

/**
 * Items go through asLong; failures are logged and skipped, so [1,"x",3] gives [1, 3].
 */
fun JsonObject.getLongList(key: String): ArrayList<Long>? =
    getArray(key)?.let { jsonArray ->
        ArrayList<Long>().also {
            for (item in jsonArray)
                it.add(item.asLong() ?: continue)
        }
    }

fun JsonObject.getPrimitiveListOrDefault(key: String, default: List<Any?>): List<Any?> =
    (getPrimitiveList(key) ?: default)

fun JsonObject.getPrimitiveList(key: String): ArrayList<Any?>? =
    getArray(key)?.let { jsonArray ->
        ArrayList<Any?>().also {
            fillFromJsonArray(jsonArray, destination = it)
        }
    }

fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean =
    (getBoolean(key) ?: default)

/**
 * A value Gson cannot read as a Boolean, such as JSON null, is logged and gives null, so
 * getBooleanOrDefault falls back; a string other than "true" reads as false without error.
 */
fun JsonObject.getBoolean(key: String): Boolean? =
    get(key)?.let {
        try {
            it.asBoolean
        } catch (e: Exception) {
            Log2.log("Expected [" + Boolean::class + "] value in " + it + ".")
            null
        }
    }

/**
 * Same handling as getBoolean: a numeric string such as "1.5" converts, while a non-numeric one is
 * logged and gives null.
 */
fun JsonObject.getFloat(key: String): Float? =
    get(key)?.let {
        try {
            it.asFloat
        } catch (e: Exception) {
            Log2.log("Expected [" + Float::class + "] value in " + it + ".")
            null
        }
    }

fun JsonObject.getIntOrDefault(key: String, default: Int): Int =
    (getInt(key) ?: default)

/**
 * A key holding JSON null, an array or an object gives null without logging; a fractional number
 * is truncated, so 3.7 gives 3.
 */
fun JsonObject.getInt(key: String): Int? =
    get(key)?.let { it.asInt() }

/**
 * A present key of another shape gives null, the same as a missing key.
 */
fun JsonObject.getArray(key: String): JsonArray? =
    get(key)?.let { it.asJsonArray() }

fun JsonObject.getObjectOrDefault(key: String, default: JsonObject): JsonObject =
    (getObject(key) ?: default)

fun JsonObject.getObject(key: String): JsonObject? =
    get(key)?.let { it.asJsonObject() }

fun JsonObject.getLongOrDefault(key: String, default: Long): Long =
    (getLong(key) ?: default)

fun JsonObject.getLong(key: String): Long? =
    get(key)?.let { it.asLong() }

fun JsonObject.getStringOrDefault(key: String, default: String): String =
    (getString(key) ?: default)

/**
 * Numbers and booleans come back as their text, e.g. 5 gives "5".
 */
fun JsonObject.getString(key: String): String? =
    get(key)?.let { it.asString() }

/**
 * The message is built only when the value is missing or not a primitive.
 */
fun JsonObject.getStringOrThrow(key: String): String {
    val missingValueExMessage: () -> String = { missingValueMessage("String", key) }
    return getString(key) ?: throw SendbirdMalformedDataException(missingValueExMessage())
}

/**
 * Returns null both for text that does not parse and for valid JSON whose root is not an object,
 * such as an array.
 */
fun String.parseJsonObject(): JsonObject? =
    try {
        JsonParser.parseString(this).asJsonObject
    } catch (e: Exception) {
        null
    }

/**
 * Like toLongMap but through asInt, so 3.7 is stored as 3.
 */
fun JsonObject.toIntMap(): LinkedHashMap<String, Int> {
    val linkedHashMap: LinkedHashMap<String, Int> = LinkedHashMap<String, Int>()
    for (entry in entrySet()) {
        linkedHashMap.putIfNonNull(entry.key, entry.value.asInt())
    }
    return linkedHashMap
}

/** Puts the pair only when the value is not null, so a null never replaces or adds an entry. */
fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
    if (value != null) {
        put(key, value)
    }
}

/** This element as an array, or null when it is another shape. */
fun JsonElement.asJsonArray(): JsonArray? = if (isJsonArray) getAsJsonArray() else null

/** This element as an object, or null when it is another shape. */
fun JsonElement.asJsonObject(): JsonObject? = if (isJsonObject) getAsJsonObject() else null

/** A number element (or a string holding one) as a Long; null for anything else. */
fun JsonElement.asLong(): Long? =
    try {
        if (isJsonPrimitive) getAsLong() else null
    } catch (e: Exception) {
        Log2.log("Expected [" + Long::class + "] value in " + this + ".")
        null
    }

/** A number element (or a string holding one) as an Int; null for anything else. */
fun JsonElement.asInt(): Int? =
    try {
        if (isJsonPrimitive) getAsInt() else null
    } catch (e: Exception) {
        Log2.log("Expected [" + Int::class + "] value in " + this + ".")
        null
    }

/** A primitive element's text; null for arrays, objects and JSON null. */
fun JsonElement.asString(): String? = if (isJsonPrimitive) getAsString() else null

/** Each item as putAny would add it; items putAny does not handle, including null, are left out. */
fun Collection<*>.toJsonArray(): JsonArray {
    val jsonArray = JsonArray()
    for (item in this) {
        when (item) {
            is Number -> jsonArray.add(item)
            is String -> jsonArray.add(item)
            is Boolean -> jsonArray.add(item)
            is Char -> jsonArray.add(item)
            is Collection<*> -> jsonArray.add(item.toJsonArray())
            is Map<*, *> -> jsonArray.add(item.toJsonObject())
            is JsonElement -> jsonArray.add(item)
        }
    }
    return jsonArray
}

/**
 * Adds each item of the array to destination as a plain value: numbers, strings and booleans as
 * themselves, JSON null as null, nested arrays as lists and objects as their JsonObject.
 */
fun fillFromJsonArray(jsonArray: JsonArray, destination: MutableList<Any?>) {
    // Example: [1,[true,null],"s"] fills [1, [true, null], "s"], the inner list being a new
    // ArrayList built by recursion.
    for (item in jsonArray) {
        destination.add(
            when {
                item.isJsonNull -> null
                item.isJsonArray -> ArrayList<Any?>().also { fillFromJsonArray(item.getAsJsonArray(), it) }
                item.isJsonObject -> item.getAsJsonObject()
                else -> {
                    val primitive = item.getAsJsonPrimitive()
                    when {
                        primitive.isBoolean -> primitive.getAsBoolean()
                        // Numbers keep Gson's Number instance rather than being converted to Int
                        // or Long.
                        primitive.isNumber -> primitive.getAsNumber()
                        else -> primitive.getAsString()
                    }
                }
            }
        )
    }
}
