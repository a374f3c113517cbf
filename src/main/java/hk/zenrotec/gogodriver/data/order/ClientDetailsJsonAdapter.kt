/*
 * Converts ClientDetails to and from JSON objects by matching each key against a fixed name list
 * and handing its value to a Moshi adapter for that field's type. Reading gathers fields into
 * local nullable variables, then builds the object after the closing brace. A bit mask records
 * whether "id" was present, and that mask chooses between the plain constructor and a cached
 * reflective one that fills in the default. Writing emits all seven keys in one fixed order.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Json adapter for ClientDetails
 */
class ClientDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ClientDetails>() {
  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("ClientDetails").append(')') }

  /**
   * Cached default-arguments constructor, looked up the first time "id" is absent; volatile so
   * other threads see the stored reference, and a race only repeats the same lookup.
   */
  @kotlin.jvm.Volatile
  private var constructorRef: Constructor<ClientDetails>? = null

  /**
   * Key order here fixes the indexes matched in fromJson: 0 is id through 6 for client_udid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "name", "phone_number", "phone_number_ext", "rating", "client_udid")

  private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.javaPrimitiveType, emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<kotlin.Int?> = moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "phoneNumberExt")

  private val nullableDoubleAdapter: JsonAdapter<kotlin.Double?> = moshi.adapter(kotlin.Double::class.javaObjectType, emptySet(), "rating")

  override fun fromJson(reader: JsonReader): ClientDetails =
      reader.run {
      reader.beginObject()
      var id: kotlin.Int? = 0
      // Bit 0 set means id still needs its default, and reading "id" clears it. Example:
      // {"name":"A","phone_number":"1"} leaves mask0 at -1, so the reflective path runs and id
      // becomes 0.
      var mask0 = -1
      var userId: kotlin.Int? = null
      var name: kotlin.String? = null
      var phoneNumber: kotlin.String? = null
      var phoneNumberExt: kotlin.String? = null
      var rating: kotlin.Double? = null
      var clientUdid: kotlin.String? = null

      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // An explicit JSON null for id, name or phone_number throws instead of falling back,
            // unlike the nullable fields.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

            mask0 = mask0 and 0xfffffffe.toInt()
          }

          1 -> {
            userId = nullableIntAdapter.fromJson(reader)
          }

          2 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          }

          3 -> {
            phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
          }

          4 -> {
            phoneNumberExt = nullableStringAdapter.fromJson(reader)
          }

          5 -> {
            rating = nullableDoubleAdapter.fromJson(reader)
          }

          6 -> {
            clientUdid = nullableStringAdapter.fromJson(reader)
          }

          -1 -> {
            // Unknown keys are skipped together with their values, so extra fields do not stop
            // parsing.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()

      // Equals 0xfffffffe only when id was read, so every argument is known and the primary
      // constructor runs without reflection.
      if (mask0 == 0xfffffffe.toInt()) {
        return@run ClientDetails(id!!, userId, name ?: throw Util.missingProperty("name", "name", reader), phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader), phoneNumberExt, rating, clientUdid)
      } else {
        // The trailing Int and marker parameters select the constructor Kotlin provides for
        // default arguments; the mask tells it which parameters take their declared defaults.
        @Suppress("UNCHECKED_CAST")
        val localConstructorRef = this@ClientDetailsJsonAdapter.constructorRef ?: ClientDetails::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaObjectType, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Double::class.javaObjectType, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
  this@ClientDetailsJsonAdapter.constructorRef = this
}

        // id still holds 0 here; with bit 0 set the constructor applies the declared default
        // instead. Name and phone number remain required on both paths.
        @Suppress("UNCHECKED_CAST")
        return@run localConstructorRef.newInstance(id, userId, name ?: throw Util.missingProperty("name", "name", reader), phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader), phoneNumberExt, rating, clientUdid, mask0, null)
      }
  }

  @Throws(java.io.IOException::class)
  override fun toJson(writer: JsonWriter, value: ClientDetails?) {
    if (value == null) {
      // Null values are rejected, so callers needing null support must wrap this adapter with
      // nullSafe.
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Key names mirror the read options, so output written here reads back through fromJson.
    writer.beginObject()
          writer.name("id")
        intAdapter.toJson(writer, value.id)
          writer.name("user_id")
        nullableIntAdapter.toJson(writer, value.userId)
          writer.name("name")
        stringAdapter.toJson(writer, value.name)
          writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)
          writer.name("phone_number_ext")
        nullableStringAdapter.toJson(writer, value.phoneNumberExt)
          writer.name("rating")
        nullableDoubleAdapter.toJson(writer, value.rating)
          writer.name("client_udid")
        nullableStringAdapter.toJson(writer, value.clientUdid)
        writer.endObject()
  }
}
