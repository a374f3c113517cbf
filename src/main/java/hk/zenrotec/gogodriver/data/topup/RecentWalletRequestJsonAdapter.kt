/*
 * Converts RecentWalletRequest to and from a JSON object. fromJson reads keys in any order into
 * local variables, then builds the object after the closing brace. A bit mask records which
 * defaulted properties were seen: if all of them were seen, fromJson calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor, found by reflection and cached.
 * The per-type adapters come from Moshi when the adapter is built and are shared by properties of
 * the same type.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.Price

import java.lang.reflect.Constructor
import java.util.Date

class RecentWalletRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RecentWalletRequest>() {
  /**
   * Key indexes match the when branches in fromJson: selectName returns 0 for "id" up to 11 for
   * "notes", or -1 for any other key, so reordering this list means renumbering those branches.
   */
  private val options = Options.of("id", "request_type", "transaction_method",
      "rejection_reason_text", "created_at", "status", "amount", "coins", "bonus_coins",
      "package_name", "cutoff_date", "notes")

  /**
   * One nullable Int adapter serves id, coins and bonus_coins; the last argument only names the
   * property in lookup error messages.
   */
  private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "requestType")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
      "transactionMethod")

  private val dateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "createdAt")

  private val nullableStatusAdapter = moshi.adapter<Status?>(Status::class.java, emptySet(), "status")

  private val priceAdapter = moshi.adapter<Price>(Price::class.java, emptySet(), "amount")

  private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "cutoffDate")

  @Volatile
  private var constructorRef: Constructor<RecentWalletRequest>? = null

  override fun fromJson(reader: JsonReader): RecentWalletRequest {
    var id: Int? = null
    var requestType: String? = null
    var transactionMethod: String? = null
    var rejectionReason: String? = null
    var createdAt: Date? = null
    var status: Status? = null
    var amount: Price? = null
    var coins: Int? = null
    var bonusCoins: Int? = null
    var packageName: String? = null
    var cutoffDate: Date? = null
    var notes: String? = null
    // All 32 bits start set. Reading an optional key clears the bit at its constructor parameter
    // position: id is bit 0, transaction_method bit 2, and so on up to notes at bit 11. Bits 1, 4
    // and 6 belong to the required request_type, created_at and amount, and stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unread, so both the name and its value are
          // consumed to keep the reader in step.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even for an explicit JSON null, so "id": null yields null, while an
          // absent id key leaves the bit set and yields the default 0.
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          requestType = stringAdapter.fromJson(reader)
          // A present but null value for a required key fails here; an absent key fails later with
          // missingProperty.
          if (requestType == null) {
            throw Util.unexpectedNull("requestType", "request_type", reader)
          }
        }
        2 -> {
          transactionMethod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          rejectionReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          createdAt = dateAdapter.fromJson(reader)
          if (createdAt == null) {
            throw Util.unexpectedNull("createdAt", "created_at", reader)
          }
        }
        5 -> {
          status = nullableStatusAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          amount = priceAdapter.fromJson(reader)
          if (amount == null) {
            throw Util.unexpectedNull("amount", "amount", reader)
          }
        }
        7 -> {
          coins = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          bonusCoins = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x100.inv())
        }
        9 -> {
          packageName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x200.inv())
        }
        10 -> {
          cutoffDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (0x400.inv())
        }
        11 -> {
          notes = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x800.inv())
        }
      }
    }
    reader.endObject()
    // Every property with a default value was read, so the primary constructor can be used
    @Suppress("UNCHECKED_CAST")
    if (mask0 == 0xfffff052.toInt()) {
      // Clearing the nine optional bits (0x1, 0x4, 0x8, 0x20, 0x80, 0x100, 0x200, 0x400 and 0x800,
      // together 0xFAD) from -1 leaves 0xFFFFF052, the value tested above.
      return RecentWalletRequest(
          id = id,
          requestType = requestType ?: throw Util.missingProperty("requestType", "request_type", reader),
          transactionMethod = transactionMethod, 
          rejectionReason = rejectionReason, 
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          status = status, 
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          coins = coins, 
          bonusCoins = bonusCoins, 
          packageName = packageName, 
          cutoffDate = cutoffDate, 
          notes = notes
      )
    } else {
      // If only the id key was missing, mask0 is 0xFFFFF053, and the defaults constructor applies
      // id = 0 for the set bit 0. Its parameters are the twelve properties in declaration order,
      // then the Int mask and the marker type.
      val localConstructor: Constructor<RecentWalletRequest> = this.constructorRef ?:
          RecentWalletRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Date::class.java,
          Status::class.java, Price::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Date::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which only gives this constructor a distinct
      // signature.
      return localConstructor.newInstance(
          id,
          requestType ?: throw Util.missingProperty("requestType", "request_type", reader),
          transactionMethod,
          rejectionReason,
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          status,
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          coins,
          bonusCoins,
          packageName,
          cutoffDate,
          notes,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecentWalletRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve keys are written in declaration order, null optional ones included; whether those
    // nulls reach the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("request_type")
    stringAdapter.toJson(writer, value_.requestType)
    writer.name("transaction_method")
    nullableStringAdapter.toJson(writer, value_.transactionMethod)
    writer.name("rejection_reason_text")
    nullableStringAdapter.toJson(writer, value_.rejectionReason)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.name("amount")
    priceAdapter.toJson(writer, value_.amount)
    writer.name("coins")
    nullableIntAdapter.toJson(writer, value_.coins)
    writer.name("bonus_coins")
    nullableIntAdapter.toJson(writer, value_.bonusCoins)
    writer.name("package_name")
    nullableStringAdapter.toJson(writer, value_.packageName)
    writer.name("cutoff_date")
    nullableDateAdapter.toJson(writer, value_.cutoffDate)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity of 41 is the exact length of "GeneratedJsonAdapter(RecentWalletRequest)": a
    // 21-character prefix, a 19-character class name and 1 closing parenthesis.
    val sb = StringBuilder(41)
    sb.append("GeneratedJsonAdapter(").append("RecentWalletRequest").append(')')
    return sb.toString()
  }

}
