/*
 * Converts LoginResponse to and from a JSON object with the keys id, phone_number, nickname,
 * access_token, vehicle_type and dp_service, the last of which maps to the property isDelivery.
 * Five fields are required and non-null, while nickname may be null or absent. fromJson records in
 * the bit mask mask0 whether nickname appeared. It then calls the plain constructor if nickname
 * appeared, or the Kotlin defaults constructor if it did not, so the class's own default applies.
 * That constructor is found by reflection once and kept in constructorRef.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import hk.zenrotec.gogodriver.data.order.VehicleType
import java.lang.reflect.Constructor

class LoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "phone_number", "nickname", "access_token",
      "vehicle_type", "dp_service")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      kotlin.collections.emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "phoneNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      kotlin.collections.emptySet(), "nickname")

  private val vehicleTypeAdapter: JsonAdapter<VehicleType> = moshi.adapter<VehicleType>(VehicleType::class.java,
      kotlin.collections.emptySet(), "vehicleType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      kotlin.collections.emptySet(), "isDelivery")

  @Volatile
  private var constructorRef: Constructor<LoginResponse>? = null

  public override fun fromJson(reader: JsonReader): LoginResponse {
    var id: Int? = null
    var phoneNumber: String? = null
    var nickname: String? = null
    var accessToken: String? = null
    var vehicleType: VehicleType? = null
    var isDelivery: Boolean? = null
    // The mask starts with all bits set. Bit 2 (value 4) stands for the third constructor
    // parameter, nickname, and stays set while its default is wanted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneNumber",
            "phone_number", reader)
        2 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          // This clears bit 2 even for an explicit JSON null, so a nickname that is present but
          // null is passed as null instead of being replaced by the default. For example, -1 and
          // 0xfffffffb gives 0xfffffffb, which is -5.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken",
            "access_token", reader)
        4 -> vehicleType = vehicleTypeAdapter.fromJson(reader) ?: throw unexpectedNull("vehicleType",
            "vehicle_type", reader)
        5 -> isDelivery = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isDelivery",
            "dp_service", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when nickname was read, because no other branch touches it.
    // Every parameter then has a value, and the ordinary constructor is enough.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoginResponse(
          id = id ?: throw missingProperty("id", "id", reader),
          phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phone_number", reader),
          nickname = nickname,
          accessToken = accessToken ?: throw missingProperty("accessToken", "access_token", reader),
          vehicleType = vehicleType ?: throw missingProperty("vehicleType", "vehicle_type", reader),
          isDelivery = isDelivery ?: throw missingProperty("isDelivery", "dp_service", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<LoginResponse> = this.constructorRef ?:
        LoginResponse::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
        String::class.java, String::class.java, VehicleType::class.java, Boolean::class.java,
        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // mask0 arrives here with bit 2 still set (for example -1), so the constructor ignores the
    // null nickname argument and uses the default. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw missingProperty("id", "id",
            reader),
        phoneNumber ?: throw missingProperty("phoneNumber", "phone_number",
            reader),
        nickname,
        accessToken ?: throw missingProperty("accessToken", "access_token",
            reader),
        vehicleType ?: throw missingProperty("vehicleType", "vehicle_type",
            reader),
        isDelivery ?: throw missingProperty("isDelivery", "dp_service", reader),
        mask0,
        null
    )
  }

  /**
   * Writes the six keys in the same order as options, with nickname going through the nullable
   * adapter; a null LoginResponse throws rather than producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: LoginResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value.nickname)
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("vehicle_type")
    vehicleTypeAdapter.toJson(writer, value.vehicleType)
    writer.name("dp_service")
    booleanAdapter.toJson(writer, value.isDelivery)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
		append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
	}
}
