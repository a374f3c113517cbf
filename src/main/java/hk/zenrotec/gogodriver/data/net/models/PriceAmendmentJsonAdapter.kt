/*
 * Converts between JSON objects and PriceAmendment instances using Moshi, delegating each field's
 * value to a per-type adapter obtained once from the Moshi instance at construction. fromJson
 * walks the object's names against a fixed option table, stores each value in a local, and records
 * in a bitmask which of the 24 constructor parameters were seen. The mask then picks one of two
 * paths: the primary constructor when all were seen, or the reflective defaults constructor
 * (looked up once and cached) when any were absent. uuid is not a constructor parameter and is
 * assigned to the built object afterwards, while toJson writes all 25 names in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net.models

import android.graphics.Bitmap
import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.order.MoveDoorToDoorType
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.RemoveNet
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated json adapter for net model class `PriceAmendment`.
 */
class PriceAmendmentJsonAdapter(moshi: Moshi) : JsonAdapter<PriceAmendment>() {
    /**
     * The position of each name in this table is the index selectName returns, and the when
     * branches in fromJson are keyed by those indices, so inserting or reordering a name here
     * shifts every branch after it.
     */
    private val options: Options = Options.of("additionalHours", "additionalTime", "quantity", "mover", "moverOptions", "waste", "parking", "tunnelTollsCount", "miscellaneous", "upload", "removeNet", "english", "pets", "carts", "erpGantryFee", "assemblyDismantle", "noLift", "disposal", "wrapping", "toll", "permit", "nightHoldingCharge", "moveDoorToDoor", "movingHelp", "uuid")

    /**
     * One adapter instance serves every non-null BigDecimal field; the "additionalHours" label is
     * only the field name Moshi reports if the lookup fails, and nullness is enforced by each
     * caller with an elvis throw.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "additionalHours")

    /**
     * Same type as bigDecimalAdapter, but used only where a JSON null is accepted as-is (mover and
     * waste) instead of raising unexpectedNull.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "mover")

    /**
     * Shared by moverOptions, tunnelTollsCount and carts, each of which rejects a JSON null.
     */
    private val numberListCountAdapter: JsonAdapter<NumberListCount> = moshi.adapter(NumberListCount::class.java, emptySet(), "moverOptions")

    /**
     * Built from a parameterized type so Moshi resolves the element adapter for KeyValuePair
     * instead of treating the list as raw.
     */
    private val mutableListOfKeyValuePairAdapter: JsonAdapter<MutableList<KeyValuePair>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, KeyValuePair::class.java), emptySet(), "miscellaneous")

    private val nullableBitmapAdapter: JsonAdapter<Bitmap?> = moshi.adapter(Bitmap::class.java, emptySet(), "upload")

    private val removeNetAdapter: JsonAdapter<RemoveNet> = moshi.adapter(RemoveNet::class.java, emptySet(), "removeNet")

    /**
     * Uses the primitive boolean class, and the three Boolean fields that share it throw on a JSON
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "english")

    private val nullableMoveDoorToDoorTypeAdapter: JsonAdapter<MoveDoorToDoorType?> = moshi.adapter(MoveDoorToDoorType::class.java, emptySet(), "moveDoorToDoor")

    private val movingHelpAdapter: JsonAdapter<MovingHelp> = moshi.adapter(MovingHelp::class.java, emptySet(), "movingHelp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")

    @Volatile
    private var constructorRef: Constructor<PriceAmendment>? = null

    override fun toString(): String = DataHelpers.buildString(36, "GeneratedJsonAdapter(PriceAmendment)")

    /**
     * Duplicate names are not rejected: each repeat re-enters the same branch, so the last value
     * read wins and the mask bit is simply cleared again.
     */
    override fun fromJson(reader: JsonReader): PriceAmendment {
        var additionalHours: BigDecimal? = null
        var additionalTime: BigDecimal? = null
        var quantity: BigDecimal? = null
        var mover: BigDecimal? = null
        var moverOptions: NumberListCount? = null
        var waste: BigDecimal? = null
        var parking: BigDecimal? = null
        var tunnelTollsCount: NumberListCount? = null
        var miscellaneous: MutableList<KeyValuePair>? = null
        var upload: Bitmap? = null
        var removeNet: RemoveNet? = null
        // The Boolean locals start as false rather than null because the defaults constructor
        // takes primitive booleans, and reflection cannot unbox a null argument into one; when the
        // bit stays set the constructor ignores this placeholder and uses the declared default.
        var english: Boolean? = false
        var pets: Boolean? = false
        var carts: NumberListCount? = null
        var erpGantryFee: BigDecimal? = null
        var assemblyDismantle: BigDecimal? = null
        var noLift: BigDecimal? = null
        var disposal: BigDecimal? = null
        var wrapping: BigDecimal? = null
        var toll: BigDecimal? = null
        var permit: BigDecimal? = null
        var nightHoldingCharge: Boolean? = false
        var moveDoorToDoor: MoveDoorToDoorType? = null
        var movingHelp: MovingHelp? = null
        var uuid: String? = null
        // Tracks whether uuid appeared at all, so an absent key leaves the object's own uuid
        // untouched while an explicit JSON null still overwrites it with null.
        var set3 = false
        // One bit per constructor parameter; a cleared bit means the value was read from JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against the options table and returns its index, or
            // -1 when the name is not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field fails here with the JSON and property
                    // names, before any object is built.
                    additionalHours = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalHours", "additionalHours", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    additionalTime = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalTime", "additionalTime", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    quantity = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // mover may be null, but its bit is still cleared, so an explicit null counts
                    // as present and overrides any default for it.
                    mover = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    moverOptions = numberListCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moverOptions", "moverOptions", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    waste = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    parking = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parking", "parking", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    tunnelTollsCount = numberListCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tunnelTollsCount", "tunnelTollsCount", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    miscellaneous = mutableListOfKeyValuePairAdapter.fromJson(reader) ?: throw Util.unexpectedNull("miscellaneous", "miscellaneous", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    upload = nullableBitmapAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    removeNet = removeNetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("removeNet", "removeNet", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    english = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("english", "english", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    pets = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pets", "pets", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    carts = numberListCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carts", "carts", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    erpGantryFee = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("erpGantryFee", "erpGantryFee", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    assemblyDismantle = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assemblyDismantle", "assemblyDismantle", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    noLift = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noLift", "noLift", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    disposal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disposal", "disposal", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    wrapping = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wrapping", "wrapping", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    toll = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toll", "toll", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    permit = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permit", "permit", reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    nightHoldingCharge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nightHoldingCharge", "nightHoldingCharge", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    moveDoorToDoor = nullableMoveDoorToDoorTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    movingHelp = movingHelpAdapter.fromJson(reader) ?: throw Util.unexpectedNull("movingHelp", "movingHelp", reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    // No mask bit here because uuid is outside the constructor; it is applied as a
                    // property after construction.
                    uuid = nullableStringAdapter.fromJson(reader)
                    set3 = true
                }
            }
        }
        // Consumes the closing brace, so on return the reader sits after this object for any
        // enclosing adapter.
        reader.endObject()

        val result: PriceAmendment
        // Bits 0 through 23 stand for the 24 parameters, so clearing all of them from -1 leaves
        // only the top 8 bits, 0xff000000. Example: JSON holding only additionalHours and quantity
        // clears 0x1 and 0x4, giving 0xfffffffa, which differs, so the else branch runs.
        if (mask0 == 0xff000000.toInt()) {
            // Every parameter was present, so the primary constructor can be called directly
            result = PriceAmendment(
                additionalHours = additionalHours as BigDecimal,
                additionalTime = additionalTime as BigDecimal,
                quantity = quantity as BigDecimal,
                mover = mover,
                moverOptions = moverOptions as NumberListCount,
                waste = waste,
                parking = parking as BigDecimal,
                tunnelTollsCount = tunnelTollsCount as NumberListCount,
                miscellaneous = miscellaneous as MutableList<KeyValuePair>,
                upload = upload,
                removeNet = removeNet as RemoveNet,
                english = english as Boolean,
                pets = pets as Boolean,
                carts = carts as NumberListCount,
                erpGantryFee = erpGantryFee as BigDecimal,
                assemblyDismantle = assemblyDismantle as BigDecimal,
                noLift = noLift as BigDecimal,
                disposal = disposal as BigDecimal,
                wrapping = wrapping as BigDecimal,
                toll = toll as BigDecimal,
                permit = permit as BigDecimal,
                nightHoldingCharge = nightHoldingCharge as Boolean,
                moveDoorToDoor = moveDoorToDoor,
                movingHelp = movingHelp as MovingHelp
            )
        } else {
            // Some parameters are missing; use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<PriceAmendment> = this.constructorRef
                ?: PriceAmendment::class.java.getDeclaredConstructor(
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    NumberListCount::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    NumberListCount::class.java,
                    MutableList::class.java,
                    Bitmap::class.java,
                    RemoveNet::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    NumberListCount::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    Boolean::class.javaPrimitiveType,
                    MoveDoorToDoorType::class.java,
                    MovingHelp::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing mask tells the defaults constructor which arguments to replace with
            // their declared defaults (any set bit), and the final null fills the
            // DefaultConstructorMarker slot; locals for absent fields are passed but not used.
            result = localConstructor.newInstance(
                additionalHours,
                additionalTime,
                quantity,
                mover,
                moverOptions,
                waste,
                parking,
                tunnelTollsCount,
                miscellaneous,
                upload,
                removeNet,
                english,
                pets,
                carts,
                erpGantryFee,
                assemblyDismantle,
                noLift,
                disposal,
                wrapping,
                toll,
                permit,
                nightHoldingCharge,
                moveDoorToDoor,
                movingHelp,
                mask0,
                null
            )
        }
        // Done after either construction path, so an object built from defaults still receives the
        // uuid read from JSON.
        if (set3) {
            result.uuid = uuid
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PriceAmendment?) {
        // A null PriceAmendment is rejected outright; writing one as JSON null needs a nullSafe
        // wrapper around this adapter.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names are written in the same order as the options table, and each is written
        // unconditionally; absent-in-JSON is not tracked on the way out, so a read followed by a
        // write emits every field.
        writer.name("additionalHours")
        this.bigDecimalAdapter.toJson(writer, value_.additionalHours)
        writer.name("additionalTime")
        this.bigDecimalAdapter.toJson(writer, value_.additionalTime)
        writer.name("quantity")
        this.bigDecimalAdapter.toJson(writer, value_.quantity)
        writer.name("mover")
        this.nullableBigDecimalAdapter.toJson(writer, value_.mover)
        writer.name("moverOptions")
        this.numberListCountAdapter.toJson(writer, value_.moverOptions)
        writer.name("waste")
        this.nullableBigDecimalAdapter.toJson(writer, value_.waste)
        writer.name("parking")
        this.bigDecimalAdapter.toJson(writer, value_.parking)
        writer.name("tunnelTollsCount")
        this.numberListCountAdapter.toJson(writer, value_.tunnelTollsCount)
        writer.name("miscellaneous")
        this.mutableListOfKeyValuePairAdapter.toJson(writer, value_.miscellaneous)
        writer.name("upload")
        this.nullableBitmapAdapter.toJson(writer, value_.upload)
        writer.name("removeNet")
        this.removeNetAdapter.toJson(writer, value_.removeNet)
        writer.name("english")
        // The Boolean properties go through the primitive boolean adapter, matching how they were
        // read.
        this.booleanAdapter.toJson(writer, value_.english)
        writer.name("pets")
        this.booleanAdapter.toJson(writer, value_.pets)
        writer.name("carts")
        this.numberListCountAdapter.toJson(writer, value_.carts)
        writer.name("erpGantryFee")
        this.bigDecimalAdapter.toJson(writer, value_.erpGantryFee)
        writer.name("assemblyDismantle")
        this.bigDecimalAdapter.toJson(writer, value_.assemblyDismantle)
        writer.name("noLift")
        this.bigDecimalAdapter.toJson(writer, value_.noLift)
        writer.name("disposal")
        this.bigDecimalAdapter.toJson(writer, value_.disposal)
        writer.name("wrapping")
        this.bigDecimalAdapter.toJson(writer, value_.wrapping)
        writer.name("toll")
        this.bigDecimalAdapter.toJson(writer, value_.toll)
        writer.name("permit")
        this.bigDecimalAdapter.toJson(writer, value_.permit)
        writer.name("nightHoldingCharge")
        this.booleanAdapter.toJson(writer, value_.nightHoldingCharge)
        writer.name("moveDoorToDoor")
        this.nullableMoveDoorToDoorTypeAdapter.toJson(writer, value_.moveDoorToDoor)
        writer.name("movingHelp")
        this.movingHelpAdapter.toJson(writer, value_.movingHelp)
        writer.name("uuid")
        // uuid is written through the nullable string adapter, so a null uuid is handed to the
        // writer as null rather than raising an error.
        this.nullableStringAdapter.toJson(writer, value_.uuid)
        // Closes the object opened by beginObject, keeping the writer's nesting balanced for
        // callers writing this value inside a larger document.
        writer.endObject()
    }
}
