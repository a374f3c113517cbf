/*
 * Converts PaginationMeta to and from a JSON object with four integer keys, all handled by one
 * shared nullable-Int adapter. fromJson tracks which keys appeared in a bit mask. If any key is
 * missing, it builds the object through Kotlin's default-argument constructor, which is cached in
 * constructorRef after its first reflective lookup. Unlike the orders wrapper, JSON nulls are
 * accepted here. toJson writes all four keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.DataHelpers

import java.lang.reflect.Constructor

class PaginationMetaJsonAdapter(moshi: Moshi) : JsonAdapter<PaginationMeta>() {
    /**
     * selectName returns the position in this list, so these indices must match the when branches
     * below.
     */
    private val options: Options = Options.of("current_page",
            "next_page",
            "prev_page",
            "total_pages")
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, setOf(), "currentPage")
    @Volatile
    private var constructorRef: Constructor<PaginationMeta>? = null

    override fun toString(): String = DataHelpers.buildString(36, "GeneratedJsonAdapter(PaginationMeta)")

    override fun fromJson(reader: JsonReader): PaginationMeta {
        var currentPage: Int? = null
        var nextPage: Int? = null
        var previousPage: Int? = null
        var totalPage: Int? = null
        // Bits 0 to 3 stand for current_page, next_page, prev_page and total_pages in that order;
        // a set bit means that key was not seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as null and still counts as present, because the bit
                    // is cleared anyway.
                    currentPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    nextPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    previousPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    totalPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // -16 means the low four bits are all cleared; if prev_page and total_pages are missing,
        // mask0 ends as -1 and not 1 and not 2 = -4, so bits 2 and 3 stay set.
        return if (mask0 == -16) {
            PaginationMeta(currentPage, nextPage, previousPage, totalPage)
        } else {
            // Some properties were absent; let the synthetic constructor fill in their defaults.
            val localConstructor: Constructor<PaginationMeta> = constructorRef ?:
                    PaginationMeta::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments whose bit is still set are replaced with their default of null, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(currentPage,
                    nextPage, previousPage, totalPage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaginationMeta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.name("next_page")
        nullableIntAdapter.toJson(writer, value_.nextPage)
        writer.name("prev_page")
        nullableIntAdapter.toJson(writer, value_.previousPage)
        writer.name("total_pages")
        nullableIntAdapter.toJson(writer, value_.totalPage)
        writer.endObject()
    }
}
