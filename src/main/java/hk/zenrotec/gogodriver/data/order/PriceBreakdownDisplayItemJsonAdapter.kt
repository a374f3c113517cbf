/*
 * Reads and writes PriceBreakdownDisplayItem objects as JSON for Moshi, using delegate adapters
 * obtained once from the Moshi instance. fromJson walks the object's keys with selectName, keeps
 * each value in a local, and records in a bit mask which defaulted parameters appeared. It then
 * builds the item either by a direct constructor call or through the Kotlin default-argument
 * constructor, which is looked up reflectively on first need and cached in constructorRef. toJson
 * writes every property back under its key in a fixed order.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Adapters are shared by type, so intAdapter serves both nameKey and amendment and booleanAdapter
 * serves needQuote, showZero and helpCollectItem; the trailing name given when each is created is
 * the first property that uses it.
 */
class PriceBreakdownDisplayItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<PriceBreakdownDisplayItem>() {
    /**
     * The key order fixes the indices that selectName returns and that the when in fromJson
     * matches, from 0 for iconId to 12 for moveDoorToDoorType; index 11 is the key "pluralsRes",
     * and a key matching none of these gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "iconId", "nameKey", "cost", "needQuote", "amendment", "nameKeyParam", "nameKeyParam2", "name", "localizedNames", "showZero", "helpCollectItem", "pluralsRes", "moveDoorToDoorType"
    )

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "iconId")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "nameKey")

    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "cost")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "needQuote")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "nameKeyParam")

    private val nullableMapOfStringStringAdapter = moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "localizedNames")

    private val nullableMoveDoorToDoorTypeAdapter = moshi.adapter<MoveDoorToDoorType?>(MoveDoorToDoorType::class.java, emptySet(), "moveDoorToDoorType")

    @Volatile
    private var constructorRef: Constructor<PriceBreakdownDisplayItem>? = null

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("PriceBreakdownDisplayItem").append(')')
        }
    }

    /**
     * Fails with a Moshi exception when nameKey, needQuote or amendment is absent, or when a key
     * read through a non-null adapter holds JSON null; any other key may be missing.
     */
    override fun fromJson(reader: JsonReader): PriceBreakdownDisplayItem {
        var iconId: Int? = null
        var nameKey: Int? = null
        var cost: Double? = null
        var needQuote: Boolean? = null
        var amendment: Int? = null
        var nameKeyParam: String? = null
        var nameKeyParam2: String? = null
        var name: String? = null
        var localizedNames: Map<String, String>? = null
        // These false starting values reach the item only on the direct path, where both keys were
        // read; on the reflective path a missing key leaves its mask bit set, and the class
        // default is used instead.
        var showZero: Boolean? = false
        var helpCollectItem: Boolean? = false
        var pluralRes: Int? = null
        var moveDoorToDoorType: MoveDoorToDoorType? = null
        // All bits start set, and reading the parameter at constructor position n clears bit n,
        // for nameKeyParam at 5 through moveDoorToDoorType at 12; keys 0 to 4 never touch the
        // mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects and
                    // arrays included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> iconId = nullableIntAdapter.fromJson(reader)
                1 -> {
                    nameKey = intAdapter.fromJson(reader)
                    // A JSON null here is reported as unexpectedNull, naming the key and the
                    // reader's path, instead of being stored.
                    if (nameKey == null) {
                        throw unexpectedNull(
                            "nameKey",
                            "nameKey",
                            reader
                        )
                    }
                }
                2 -> cost = nullableDoubleAdapter.fromJson(reader)
                3 -> {
                    needQuote = booleanAdapter.fromJson(reader)
                    if (needQuote == null) {
                        throw unexpectedNull(
                            "needQuote",
                            "needQuote",
                            reader
                        )
                    }
                }
                4 -> {
                    amendment = intAdapter.fromJson(reader)
                    if (amendment == null) {
                        throw unexpectedNull(
                            "amendment",
                            "amendment",
                            reader
                        )
                    }
                }
                5 -> {
                    nameKeyParam = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    nameKeyParam2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    localizedNames = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    showZero = booleanAdapter.fromJson(reader)
                    if (showZero == null) {
                        throw unexpectedNull(
                            "showZero",
                            "showZero",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    helpCollectItem = booleanAdapter.fromJson(reader)
                    if (helpCollectItem == null) {
                        throw unexpectedNull(
                            "helpCollectItem",
                            "helpCollectItem",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    pluralRes = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    moveDoorToDoorType = nullableMoveDoorToDoorTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffe01f has every bit set except 5 through 12, so equality means every defaulted key
        // was present. Example: if nameKeyParam and showZero are the only ones present, -1 & ~0x20
        // & ~0x200 = 0xfffffddf, which differs, so the reflective branch runs.
        if (mask0 == 0xffffe01f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (nameKey == null) {
                throw missingProperty("nameKey", "nameKey", reader)
            }
            if (needQuote == null) {
                throw missingProperty("needQuote", "needQuote", reader)
            }
            if (amendment == null) {
                throw missingProperty("amendment", "amendment", reader)
            }
            // Every defaulted value was read, so no default applies; the !! cannot fail because
            // the required keys were checked just above, and showZero and helpCollectItem start
            // non-null and reject null.
            return PriceBreakdownDisplayItem(
                iconId = iconId,
                nameKey = nameKey!!,
                cost = cost,
                needQuote = needQuote!!,
                amendment = amendment!!,
                nameKeyParam = nameKeyParam,
                nameKeyParam2 = nameKeyParam2,
                name = name,
                localizedNames = localizedNames,
                showZero = showZero!!,
                helpCollectItem = helpCollectItem!!,
                pluralsRes = pluralRes,
                moveDoorToDoorType = moveDoorToDoorType
            )
        } else {
            // This matches the Kotlin synthetic default-argument constructor: the thirteen
            // properties, then an Int mask in which a set bit means "use this parameter's
            // default", then a DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val localConstructor: Constructor<PriceBreakdownDisplayItem> =
                this.constructorRef ?: PriceBreakdownDisplayItem::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,Int::class.java,Double::class.javaObjectType,Boolean::class.java,Int::class.java,String::class.java,String::class.java,String::class.java,Map::class.java,Boolean::class.java,Boolean::class.java,Int::class.javaObjectType,MoveDoorToDoorType::class.java,Int::class.java,DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // These checks run after the lookup, so even an object that fails here leaves
            // constructorRef cached.
            if (nameKey == null) {
                throw missingProperty("nameKey", "nameKey", reader)
            }
            if (needQuote == null) {
                throw missingProperty("needQuote", "needQuote", reader)
            }
            if (amendment == null) {
                throw missingProperty("amendment", "amendment", reader)
            }
            // mask0 is passed as the default mask, so each parameter whose bit is still set gets
            // its declared default and the local passed for it is ignored; null fills the marker
            // slot.
            return localConstructor.newInstance(
                iconId,
                nameKey, cost,
                needQuote, amendment,
                nameKeyParam,
                nameKeyParam2,
                name,
                localizedNames,
                showZero,
                helpCollectItem,
                pluralRes,
                moveDoorToDoorType,
                mask0,
                null
            )
        }
    }

    /**
     * Only non-null items can be written; a nullable value needs the nullSafe wrapper named in the
     * message.
     */
    override fun toJson(writer: JsonWriter, value: PriceBreakdownDisplayItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output keys match the options table, "pluralsRes" included, so fromJson maps each
        // written key back to the same property; whether null values are emitted depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("iconId")
        nullableIntAdapter.toJson(writer, value.iconId)
        writer.name("nameKey")
        intAdapter.toJson(writer, value.nameKey)
        writer.name("cost")
        nullableDoubleAdapter.toJson(writer, value.cost)
        writer.name("needQuote")
        booleanAdapter.toJson(writer, value.needQuote)
        writer.name("amendment")
        intAdapter.toJson(writer, value.amendment)
        writer.name("nameKeyParam")
        nullableStringAdapter.toJson(writer, value.nameKeyParam)
        writer.name("nameKeyParam2")
        nullableStringAdapter.toJson(writer, value.nameKeyParam2)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("localizedNames")
        nullableMapOfStringStringAdapter.toJson(writer, value.localizedNames)
        writer.name("showZero")
        booleanAdapter.toJson(writer, value.showZero)
        writer.name("helpCollectItem")
        booleanAdapter.toJson(writer, value.helpCollectItem)
        writer.name("pluralsRes")
        nullableIntAdapter.toJson(writer, value.pluralsRes)
        writer.name("moveDoorToDoorType")
        nullableMoveDoorToDoorTypeAdapter.toJson(writer, value.moveDoorToDoorType)
        writer.endObject()
    }
}
