/*
 * Converts WalletConfig to and from a JSON object with the names key, top_up and withdraw.
 * fromJson walks the object once, keeps each known field in a local, skips any other name, and
 * then builds the config. toJson writes the three names in a fixed order. Both list fields share
 * one list adapter, which hands each element to the Moshi adapter for WalletMethod.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class WalletConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletConfig>() {
  /**
   * Index order matters: selectName returns 0 for key, 1 for top_up and 2 for withdraw, which are
   * the cases fromJson switches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "top_up", "withdraw")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableListOfWalletMethodAdapter: JsonAdapter<List<WalletMethod>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalletMethod::class.java),
      emptySet(), "topup")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WalletConfig").append(')') }

  override fun fromJson(reader: JsonReader): WalletConfig {
    var key: String? = null
    var topup: List<WalletMethod>? = null
    var withdraw: List<WalletMethod>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null throws here, while an absent key throws only after the
        // object ends; if a name repeats, the last value wins.
        0 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
        1 -> topup = nullableListOfWalletMethodAdapter.fromJson(reader)
        2 -> withdraw = nullableListOfWalletMethodAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"key":"k","top_up":[{"method":"cash"}],"x":1} gives key k, topup holding one
    // method cash, and withdraw null.
    return WalletConfig(
        key = key ?: throw missingProperty("key", "key", reader),
        topup = topup,
        withdraw = withdraw
    )
  }

  override fun toJson(writer: JsonWriter, value: WalletConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("top_up")
    // A null list is passed on as is, so whether it shows up as null or is left out depends on the
    // writer's serializeNulls setting.
    nullableListOfWalletMethodAdapter.toJson(writer, value.topup)
    writer.name("withdraw")
    nullableListOfWalletMethodAdapter.toJson(writer, value.withdraw)
    writer.endObject()
  }
}
