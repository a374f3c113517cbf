/*
 * Converts an EpodSubmission to and from a JSON object with Moshi. Delegate adapters for String,
 * nullable Boolean and Int are fetched from the Moshi instance once, at construction, and each is
 * reused for every field of its type. fromJson reads the fields in any order into nullable locals
 * and builds the object only after the closing brace. It throws if a required field was null or
 * absent. toJson writes all six fields in a fixed order.
 */
package hk.zenrotec.gogodriver.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EpodSubmissionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EpodSubmission>() {
  /**
   * selectName returns a name's position in this list, so the order here must match the cases in
   * fromJson, and any name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderUUID", "orderTID",
      "photoPath", "signaturePath", "transport", "waypointIndex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderUUID")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "transport")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "waypointIndex")

  public override fun toString(): String = "GeneratedJsonAdapter(EpodSubmission)"

  public override fun fromJson(reader: JsonReader): EpodSubmission {
    var orderUUID: String? = null
    var orderTID: String? = null
    var photoPath: String? = null
    var signaturePath: String? = null
    // All locals start as null, so after the loop a null value means the field never appeared; for
    // transport, null is also a valid value.
    var transport: Boolean? = null
    var waypointIndex: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderUUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderUUID",
            "orderUUID", reader)
        1 -> orderTID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderTID",
            "orderTID", reader)
        2 -> photoPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoPath",
            "photoPath", reader)
        3 -> signaturePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signaturePath",
            "signaturePath", reader)
        // transport is the only field that may be JSON null or absent, and in either case it
        // becomes null.
        4 -> transport = nullableBooleanAdapter.fromJson(reader)
        // An explicit null fails here as an unexpected null, while an absent key fails later as a
        // missing property; for example, {"waypointIndex":null} throws at this line.
        5 -> waypointIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waypointIndex",
            "waypointIndex", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys are not rejected: a later value overwrites an earlier one before the object
    // is built here.
    return EpodSubmission(
        orderUUID = orderUUID ?: throw Util.missingProperty("orderUUID", "orderUUID", reader),
        orderTID = orderTID ?: throw Util.missingProperty("orderTID", "orderTID", reader),
        photoPath = photoPath ?: throw Util.missingProperty("photoPath", "photoPath", reader),
        signaturePath = signaturePath ?: throw Util.missingProperty("signaturePath", "signaturePath",
            reader),
        transport = transport,
        waypointIndex = waypointIndex ?: throw Util.missingProperty("waypointIndex", "waypointIndex",
            reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EpodSubmission?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderUUID")
    stringAdapter.toJson(writer, value_.orderUUID)
    writer.name("orderTID")
    stringAdapter.toJson(writer, value_.orderTID)
    writer.name("photoPath")
    stringAdapter.toJson(writer, value_.photoPath)
    writer.name("signaturePath")
    stringAdapter.toJson(writer, value_.signaturePath)
    writer.name("transport")
    nullableBooleanAdapter.toJson(writer, value_.transport)
    writer.name("waypointIndex")
    intAdapter.toJson(writer, value_.waypointIndex)
    writer.endObject()
  }
}
