/*
 * Reads and writes TopUp as a JSON object with the keys topUpMethod, isNew and packages. Each
 * value goes through a nested adapter that is built once from Moshi in the constructor. fromJson
 * accepts the keys in any order and throws when topUpMethod or isNew is null or absent. It also
 * keeps a bit mask that records whether packages appeared. If packages appeared, TopUp is built
 * directly; otherwise a reflective defaults constructor is looked up, cached in constructorRef and
 * called with the mask.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopUpJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TopUp>() {
  /**
   * Capacity 27 is the exact length of the result: 21 for the prefix, 5 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(capacity = 27) {
    append("GeneratedJsonAdapter(")
    append("TopUp")
    append(')')
  }

  /**
   * selectName returns a key's position in this list, so the order here fixes the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topUpMethod", "isNew",
      "packages")

  private val topUpMethodAdapter: JsonAdapter<TopUpMethod> =
      moshi.adapter(TopUpMethod::class.java, emptySet(), "topUpMethod")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isNew")

  private val nullableListOfTopUpPackageAdapter: JsonAdapter<List<TopUpPackage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopUpPackage::class.java), emptySet(),
      "packages")

  /**
   * The lookup result is stored so later calls skip reflection; concurrent first calls may each
   * look it up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<TopUp>? = null

  public override fun fromJson(reader: JsonReader): TopUp {
    var topUpMethod: TopUpMethod? = null
    var isNew: Boolean? = null
    var packages: List<TopUpPackage>? = null
    // Each set bit asks the defaults constructor to use that parameter's default. -1 sets every
    // bit, and -5 is -1 with bit 2 (value 4), the packages bit, cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // topUpMethod was not nullable
          topUpMethod = topUpMethodAdapter.fromJson(reader)
          if (topUpMethod == null) {
              throw Util.unexpectedNull("topUpMethod", "topUpMethod", reader)
          }
        }
        1 -> {
          // isNew was not nullable
          isNew = booleanAdapter.fromJson(reader)
          if (isNew == null) {
              throw Util.unexpectedNull("isNew", "isNew", reader)
          }
        }
        2 -> {
          // packages was nullable
          packages = nullableListOfTopUpPackageAdapter.fromJson(reader)
          // packages was read, so its default is no longer needed
          mask0 = -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -5) {
      return TopUp(
          topUpMethod = topUpMethod ?: throw Util.missingProperty("topUpMethod", "topUpMethod", reader),
          isNew = isNew ?: throw Util.missingProperty("isNew", "isNew", reader),
          packages = packages
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<TopUp> = this.constructorRef ?: TopUp::class.java.getDeclaredConstructor(
          TopUpMethod::class.java, java.lang.Boolean.TYPE, List::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The last two arguments are the default mask and the marker parameter, which is passed as
      // null.
      return localConstructor.newInstance(
          topUpMethod ?: throw Util.missingProperty("topUpMethod", "topUpMethod", reader),
          isNew ?: throw Util.missingProperty("isNew", "isNew", reader),
          packages,
          mask0,
          null
      )
    }
  }

  /**
   * The keys are named in declaration order, and a null TopUp is rejected rather than written.
   */
  public override fun toJson(writer: JsonWriter, `value_`: TopUp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topUpMethod")
    topUpMethodAdapter.toJson(writer, value_.topUpMethod)
    writer.name("isNew")
    booleanAdapter.toJson(writer, value_.isNew)
    writer.name("packages")
    nullableListOfTopUpPackageAdapter.toJson(writer, value_.packages)
    writer.endObject()
  }
}
