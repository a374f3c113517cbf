/*
 * Converts AdvertisementItem to and from JSON objects with Moshi. fromJson accepts keys in any
 * order, matches them against options by index, and records in a bitmask which of the nine keys it
 * saw, while toJson always writes all nine keys in a fixed order. When every key was present the
 * primary constructor is called directly; otherwise a cached reflective constructor receives the
 * mask so the class's declared defaults fill the missing properties.
 */
package hk.zenrotec.ui.advertisement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AdvertisementItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertisementItem>() {
  /**
   * Positions here are the indices selectName returns, so the when branches in fromJson and the
   * mask bits must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body",
      "call_to_action", "link", "image", "open_external_browser", "icon", "sponsor")

  /**
   * A single String adapter serves all eight text fields and accepts JSON null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isExternalBrowser")

  /**
   * Cached after the first lookup and volatile so other threads see it; if two threads race, the
   * lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<AdvertisementItem>? = null

  public override fun fromJson(reader: JsonReader): AdvertisementItem {
    // Starts with all bits set, and reading the key at option index i clears bit i, e.g. id clears
    // bit 0 and sponsor clears bit 8.
    var mask0 = -1
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var callToAction: String? = null
    var link: String? = null
    var image: String? = null
    var openExternalBrowser: Boolean? = null
    var icon: String? = null
    var sponsor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe.toInt())
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd.toInt())
        }
        2 -> {
          body = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb.toInt())
        }
        3 -> {
          callToAction = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7.toInt())
        }
        4 -> {
          link = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffef.toInt())
        }
        5 -> {
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffdf.toInt())
        }
        6 -> {
          openExternalBrowser = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffbf.toInt())
        }
        7 -> {
          icon = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffff7f.toInt())
        }
        8 -> {
          sponsor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffeff.toInt())
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffe00 only when all nine low bits were cleared, meaning every key appeared and
    // no default is needed.
    if (mask0 == 0xfffffe00.toInt()) {
      return AdvertisementItem(
        id = id,
        title = title,
        description = body,
        actionText = callToAction,
        actionLink = link,
        imageLink = image,
        isExternalBrowser = openExternalBrowser,
        icon = icon,
        sponsor = sponsor
      )
    } else {
      // A missing key leaves its bit set, and the synthetic defaults constructor uses the class
      // default for that property: a missing open_external_browser gives mask0 0xfffffe40 and
      // isExternalBrowser false, whereas an explicit JSON null clears the bit and yields null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdvertisementItem> = this.constructorRef ?:
          AdvertisementItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id, title, body, callToAction, link, image, openExternalBrowser, icon, sponsor,
          mask0,
          null
          )
    }

  }

  /**
   * Null properties are handed to the adapters rather than skipped, so the written object carries
   * all nine names.
   */
  public override fun toJson(writer: JsonWriter, value_: AdvertisementItem?) {
    if (value_ == null) {
      // Callers must wrap the adapter with nullSafe() to write a null item.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.description)
    writer.name("call_to_action")
    stringAdapter.toJson(writer, value_.actionText)
    writer.name("link")
    stringAdapter.toJson(writer, value_.actionLink)
    writer.name("image")
    stringAdapter.toJson(writer, value_.imageLink)
    writer.name("open_external_browser")
    nullableBooleanAdapter.toJson(writer, value_.isExternalBrowser)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("sponsor")
    stringAdapter.toJson(writer, value_.sponsor)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(AdvertisementItem)") }
}
