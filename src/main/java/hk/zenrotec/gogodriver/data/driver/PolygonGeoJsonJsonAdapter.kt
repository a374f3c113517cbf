/*
 * Reads and writes PolygonGeoJson as JSON with Moshi; both type and coordinates are required and
 * must be non-null. A JSON null fails at its key through unexpectedNull, a key that never appears
 * fails after endObject through missingProperty, and unknown keys are skipped. The cached polygons
 * field is never read or written.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PolygonGeoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PolygonGeoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Builds the nested type List<List<List<List<Double>>>> (polygons, rings, positions, numbers),
   * with Double boxed because list elements are objects.
   */
  private val listOfListOfListOfListOfDoubleAdapter:
      JsonAdapter<List<List<List<List<Double>>>>> =
      moshi.adapter(newParameterizedType(List::class.java, newParameterizedType(List::class.java,
          newParameterizedType(List::class.java, newParameterizedType(List::class.java,
          Double::class.javaObjectType)))), emptySet(), "coordinates")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("PolygonGeoJson").append(')') }

  override fun fromJson(reader: JsonReader): PolygonGeoJson {
    reader.beginObject()
    var type: String? = null
    var coordinates: List<List<List<List<Double>>>>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
            reader)
        1 -> coordinates = listOfListOfListOfListOfDoubleAdapter.fromJson(reader) ?:
            throw unexpectedNull("coordinates", "coordinates", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor has no default arguments here, so no mask or reflective constructor is
    // needed.
    return PolygonGeoJson(
        type = type ?: throw missingProperty("type", "type", reader),
        coordinates = coordinates ?: throw missingProperty("coordinates", "coordinates", reader)
	  )
  }

  override fun toJson(writer: JsonWriter, value: PolygonGeoJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    // Writes the same two keys that fromJson reads.
    stringAdapter.toJson(writer, value.type)
    writer.name("coordinates")
    listOfListOfListOfListOfDoubleAdapter.toJson(writer, value.coordinates)
    writer.endObject()
  }
}
