/*
 * Converts Waypoint objects to and from JSON objects with Moshi, mapping snake_case keys such as
 * region_ids and phone_number_ext onto Waypoint properties. fromJson reads each key through a
 * per-type delegate adapter and records in a bitmask which defaulted properties were present. It
 * then builds the Waypoint either with a direct constructor call or through the default-argument
 * constructor cached in constructorRef. The order property is assigned after construction, and
 * only when its key appeared. toJson writes every property back under the same keys, in the order
 * of the options list.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per distinct value type, each built once from the given Moshi
 * instance when this adapter is created.
 */
class WaypointJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Waypoint>() {
  /**
   * Each key's position is the index selectName returns, so the when branches in fromJson depend
   * on this exact order; inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address", "lat",
      "lon", "region_ids", "extra", "localized_names", "journey", "sender_name", "receiver_name",
      "sender_contact_number", "receiver_contact_number", "phone_number_ext",
      "receiver_contact_number_extension", "epod_photo", "epod_signature", "order")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * One instance serves address and all six sender/receiver string fields; unlike stringAdapter,
   * it accepts a JSON null and keeps it as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * Shared by lat and lon; the boxed Double type lets a JSON null come through as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  private val nullableCollectionOfIntAdapter: JsonAdapter<Collection<Int>?> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, Int::class.javaObjectType), emptySet(),
      "regionIds")

  private val nullableWaypointExtraAdapter: JsonAdapter<WaypointExtra?> =
      moshi.adapter(WaypointExtra::class.java, emptySet(), "extra")

  /**
   * The non-nullable map type means a null localized_names value is turned into an error in
   * fromJson instead of being stored.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "localizedNames")

  private val nullableJourneyStateResultAdapter: JsonAdapter<JourneyStateResult?> =
      moshi.adapter(JourneyStateResult::class.java, emptySet(), "journey")

  private val nullableWaypointEpodPhotoAdapter: JsonAdapter<WaypointEpodPhoto?> =
      moshi.adapter(WaypointEpodPhoto::class.java, emptySet(), "epodPhoto")

  private val nullableWaypointEpodSignatureAdapter: JsonAdapter<WaypointEpodSignature?> =
      moshi.adapter(WaypointEpodSignature::class.java, emptySet(), "epodSignature")

  private val nullableCompleteOrderAdapter: JsonAdapter<CompleteOrder?> =
      moshi.adapter(CompleteOrder::class.java, emptySet(), "order")

  @Volatile
  private var constructorRef: Constructor<Waypoint>? = null

  /**
   * Reads one JSON object into a Waypoint; unknown keys are skipped, a repeated key overwrites the
   * earlier value, and a null id, name or localized_names throws, as does a missing name.
   */
  override fun fromJson(reader: JsonReader): Waypoint {
    var id: Int = 0
    var name: String? = null
    var address: String? = null
    var lat: Double? = null
    var lon: Double? = null
    var regionIds: Collection<Int>? = null
    var extra: WaypointExtra? = null
    var localizedNames: Map<String, String>? = null
    var journey: JourneyStateResult? = null
    var sender: String? = null
    var receiver: String? = null
    var senderContactNumber: String? = null
    var receiverContactNumber: String? = null
    var senderContactNumberExt: String? = null
    var receiverContactNumberExt: String? = null
    var epodPhoto: WaypointEpodPhoto? = null
    var epodSignature: WaypointEpodSignature? = null
    var order: CompleteOrder? = null
    // order is not a constructor argument, so this flag records whether the key appeared at all,
    // telling an absent key apart from an explicit null.
    var orderSet = false
    // Starts with all 32 bits set; each branch for a property with a default clears that
    // property's bit, so a bit still set later tells the constructor to use the default. Bit 1
    // belongs to name, which has no default and is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clearing with AND is idempotent, so a duplicate id key leaves the mask as it was.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // name takes no mask bit; if the key is absent, the error is raised only after the loop,
        // when the Waypoint is built.
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lon = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          regionIds = nullableCollectionOfIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          extra = nullableWaypointExtraAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // A JSON null throws here before bit 7 is cleared, so a cleared bit 7 always means a
          // non-null map.
          localizedNames = mapOfStringStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("localizedNames", "localized_names", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          journey = nullableJourneyStateResultAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          sender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          receiver = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          senderContactNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          receiverContactNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          senderContactNumberExt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          receiverContactNumberExt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          epodPhoto = nullableWaypointEpodPhotoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          epodSignature = nullableWaypointEpodSignatureAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          order = nullableCompleteOrderAdapter.fromJson(reader)
          orderSet = true
        }
        -1 -> {
          // Index -1 means the key is not in options; both the name and its value are consumed so
          // the reader stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe0002 is the mask with bits 0 and 2 through 16 cleared, meaning all 16 defaulted
    // properties were read, while bits 1 and 17 to 31 stay set. Example: JSON with only id and
    // name leaves mask0 at 0xfffffffe, so the else branch runs and defaults apply to the other 15.
    // In this branch the localizedNames cast cannot fail, because bit 7 is cleared only after a
    // non-null read.
    val localResult = if (mask0 == 0xfffe0002.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Waypoint(
          id = id,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          address = address,
          lat = lat,
          lon = lon,
          regionIds = regionIds,
          extra = extra,
          localizedNames = localizedNames as Map<String, String>,
          journey = journey,
          senderName = sender,
          receiverName = receiver,
          senderContactNumber = senderContactNumber,
          receiverContactNumber = receiverContactNumber,
          senderContactNumberExt = senderContactNumberExt,
          receiverContactNumberExt = receiverContactNumberExt,
          epodPhoto = epodPhoto,
          epodSignature = epodSignature
      )
    } else {
      // The parameter list mirrors Kotlin's default-argument constructor: the 17 property types,
      // then an Int for the bitmask, then the marker type. Any mismatch makes
      // getDeclaredConstructor throw NoSuchMethodException. The values passed for unset properties
      // are the null or zero locals, which the constructor ignores because their mask bits are
      // set.
      val localConstructor = constructorRef
          ?: Waypoint::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              Double::class.javaObjectType,
              Double::class.javaObjectType,
              Collection::class.java,
              WaypointExtra::class.java,
              Map::class.java,
              JourneyStateResult::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              WaypointEpodPhoto::class.java,
              WaypointEpodSignature::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Call the synthetic constructor with default arguments if not all are set
      localConstructor.newInstance(
          id,
          name ?: throw Util.missingProperty("name", "name", reader),
          address,
          lat,
          lon,
          regionIds,
          extra,
          localizedNames,
          journey,
          sender,
          receiver,
          senderContactNumber,
          receiverContactNumber,
          senderContactNumberExt,
          receiverContactNumberExt,
          epodPhoto,
          epodSignature,
          mask0,
          null
      )
    }
    // Assigned after construction so that an absent order key keeps whatever value Waypoint itself
    // gives the property, while an explicit JSON null overwrites it with null.
    if (orderSet) {
      localResult.order = order
    }
    return localResult
  }

  /**
   * Writes all 18 keys in a fixed order with the same delegate adapters as fromJson; whether null
   * properties appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Waypoint?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value.lat)
    writer.name("lon")
    nullableDoubleAdapter.toJson(writer, value.lon)
    writer.name("region_ids")
    nullableCollectionOfIntAdapter.toJson(writer, value.regionIds)
    writer.name("extra")
    nullableWaypointExtraAdapter.toJson(writer, value.extra)
    writer.name("localized_names")
    mapOfStringStringAdapter.toJson(writer, value.localizedNames)
    writer.name("journey")
    nullableJourneyStateResultAdapter.toJson(writer, value.journey)
    writer.name("sender_name")
    nullableStringAdapter.toJson(writer, value.senderName)
    writer.name("receiver_name")
    nullableStringAdapter.toJson(writer, value.receiverName)
    writer.name("sender_contact_number")
    nullableStringAdapter.toJson(writer, value.senderContactNumber)
    writer.name("receiver_contact_number")
    nullableStringAdapter.toJson(writer, value.receiverContactNumber)
    // senderContactNumberExt goes out under phone_number_ext, matching the key read at index 13,
    // not under a sender_-prefixed name.
    writer.name("phone_number_ext")
    nullableStringAdapter.toJson(writer, value.senderContactNumberExt)
    writer.name("receiver_contact_number_extension")
    nullableStringAdapter.toJson(writer, value.receiverContactNumberExt)
    writer.name("epod_photo")
    nullableWaypointEpodPhotoAdapter.toJson(writer, value.epodPhoto)
    writer.name("epod_signature")
    nullableWaypointEpodSignatureAdapter.toJson(writer, value.epodSignature)
    writer.name("order")
    // order is written like any other property even though fromJson sets it outside the
    // constructor, so a round trip keeps its value.
    nullableCompleteOrderAdapter.toJson(writer, value.order)
    writer.endObject()
  }

  /**
   * Only labels the adapter for logging and debugging; it plays no part in reading or writing.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Waypoint").append(')')
    }
}
