/*
 * Converts a server configuration JSON object to and from ServerConfig using Moshi. fromJson reads
 * each recognised key through a nested adapter. It fails on a missing or null value for the six
 * fields that have no mask bit, and records in a bit mask which of the thirteen fields with
 * defaults were present. When all thirteen were read it calls the ServerConfig constructor
 * directly. Otherwise it reflectively calls, and caches, the constructor that takes that mask, so
 * absent fields get their defaults. toJson writes all nineteen keys in one fixed order.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only by the field initialisers below to obtain nested adapters, and
 * is not kept as a property afterwards.
 */
class ServerConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServerConfig>() {
    @Volatile
    private var constructorRef: Constructor<ServerConfig>? = null

    /**
     * A name's position here is the index selectName returns and the when branch in fromJson that
     * handles it. For indices 6 to 18 it is also the mask bit that branch clears and the
     * constructor parameter position, so inserting or reordering a name shifts all of these
     * together.
     */
    private val options: Options = Options.of("wallets", "invoice",
            "grace_period", "release_reasons", "cancel_reasons", "driver_order_preferences",
            "remove_net_charges", "english_charge", "pet_charge", "cart_charge",
            "forklift_charge", "night_holding_charge", "mover_charges",
            "additional_hour_charges", "distance_to_waypoint_in_order", "requirement_configs",
            "requirement_headers", "move_door_to_door", "cargo_insurance")

    /**
     * The last argument of each moshi.adapter call is a property name, not a JSON key. Every
     * nested adapter is built once here and reused across all fromJson and toJson calls.
     */
    private val listOfWalletConfigAdapter: JsonAdapter<List<WalletConfig>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WalletConfig::class.java),
                    emptySet(), "wallets")

    /**
     * Shared by invoice, grace_period and distance_to_waypoint_in_order, because all three fields
     * are FeatureConfig.
     */
    private val featureConfigAdapter: JsonAdapter<FeatureConfig> =
            moshi.adapter(FeatureConfig::class.java, emptySet(), "invoice")

    /**
     * Shared by release_reasons and cancel_reasons.
     */
    private val reasonConfigAdapter: JsonAdapter<ReasonConfig> =
            moshi.adapter(ReasonConfig::class.java, emptySet(), "releaseReasons")

    private val driverOrderPreferenceConfigAdapter:
            JsonAdapter<DriverOrderPreferenceConfig> = moshi.adapter(DriverOrderPreferenceConfig::class.java, emptySet(), "driverOrderPreferences")

    /**
     * Typed as nullable, so a JSON null is returned as null. The non-null adapters instead have
     * their results checked with ?: throw in fromJson.
     */
    private val nullableRemoveNetChargesAdapter: JsonAdapter<RemoveNetCharges?> =
            moshi.adapter(RemoveNetCharges::class.java, emptySet(), "removeNetCharges")

    /**
     * Shared by english_charge, pet_charge, cart_charge and forklift_charge.
     */
    private val featureNumberConfigAdapter: JsonAdapter<FeatureNumberConfig> =
            moshi.adapter(FeatureNumberConfig::class.java, emptySet(), "englishCharge")

    private val nightHoldingChargeConfigAdapter: JsonAdapter<NightHoldingChargeConfig> =
            moshi.adapter(NightHoldingChargeConfig::class.java, emptySet(), "nightHoldingCharge")

    private val moverChargesConfigAdapter: JsonAdapter<MoverChargesConfig> =
            moshi.adapter(MoverChargesConfig::class.java, emptySet(), "moverCharges")

    private val additionalHourChargesConfigAdapter:
            JsonAdapter<AdditionalHourChargesConfig> =
            moshi.adapter(AdditionalHourChargesConfig::class.java, emptySet(), "additionalHoursCharges")

    /**
     * Nullable like the other list, move_door_to_door and cargo_insurance adapters, so each of
     * those keys may carry an explicit null.
     */
    private val nullableListOfExtraRequirementVehicleTypeConfigAdapter:
            JsonAdapter<List<ExtraRequirementVehicleTypeConfig>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ExtraRequirementVehicleTypeConfig::class.java), emptySet(), "requirementConfigs")

    private val nullableListOfExtraRequirementHeaderAdapter: JsonAdapter<List<ExtraRequirementHeader>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ExtraRequirementHeader::class.java), emptySet(), "requirementHeaders")

    private val nullableMoveDoorToDoorConfigAdapter: JsonAdapter<MoveDoorToDoorConfig?> =
            moshi.adapter(MoveDoorToDoorConfig::class.java, emptySet(), "moveDoorToDoor")

    private val nullableCargoInsuranceConfigAdapter: JsonAdapter<CargoInsuranceConfig?> =
            moshi.adapter(CargoInsuranceConfig::class.java, emptySet(), "cargoInsurance")

    /**
     * Returns a fixed label naming the adapted type; 34 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ServerConfig").append(')')
    }

    /**
     * Every local starts as null, so a required field stays null until its key appears with a
     * non-null value. Defaulted fields are told apart by mask0 rather than by null, because
     * several of them may legitimately be null.
     */
    override fun fromJson(reader: JsonReader): ServerConfig {
        var wallets: List<WalletConfig>? = null
        var invoice: FeatureConfig? = null
        var gracePeriod: FeatureConfig? = null
        var releaseReasons: ReasonConfig? = null
        var cancelReasons: ReasonConfig? = null
        var driverOrderPreferences: DriverOrderPreferenceConfig? = null
        var removeNetCharges: RemoveNetCharges? = null
        var englishCharge: FeatureNumberConfig? = null
        var petCharge: FeatureNumberConfig? = null
        var cartCharge: FeatureNumberConfig? = null
        var forkliftCharge: FeatureNumberConfig? = null
        var nightHoldingCharge: NightHoldingChargeConfig? = null
        var moverCharges: MoverChargesConfig? = null
        var additionalHoursCharges: AdditionalHourChargesConfig? = null
        var distanceToWaypointInOrder: FeatureConfig? = null
        var requirementConfigs: List<ExtraRequirementVehicleTypeConfig>? = null
        var requirementHeaders: List<ExtraRequirementHeader>? = null
        var moveDoorToDoor: MoveDoorToDoorConfig? = null
        var cargoInsurance: CargoInsuranceConfig? = null
        // A cleared bit marks a parameter with a default value that was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched name's index in options and consumes the name. If a
            // key repeats, the later value overwrites the earlier one and its bit stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, whatever its shape, leaves the reader at the next
                    // key, so unknown keys are ignored rather than failing the read.
                    reader.skipValue()
                }
                0 -> {
                    // A key present with null fails here with unexpectedNull; a key that never
                    // appears fails later with missingProperty when the result is built.
                    wallets = listOfWalletConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallets",
                            "wallets", reader)

                }
                1 -> {
                    invoice = featureConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoice",
                            "invoice", reader)

                }
                2 -> {
                    // gracePeriod reuses featureConfigAdapter. The second argument to
                    // unexpectedNull is the JSON key, so the error names grace_period.
                    gracePeriod = featureConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gracePeriod",
                            "grace_period", reader)

                }
                3 -> {
                    releaseReasons = reasonConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("releaseReasons",
                            "release_reasons", reader)

                }
                4 -> {
                    cancelReasons = reasonConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelReasons",
                            "cancel_reasons", reader)

                }
                5 -> {
                    driverOrderPreferences = driverOrderPreferenceConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverOrderPreferences",
                            "driver_order_preferences", reader)

                }
                6 -> {
                    // A JSON null is stored as null. Because the bit is still cleared below, an
                    // explicit null overrides the constructor default instead of falling back to
                    // it.
                    removeNetCharges = nullableRemoveNetChargesAdapter.fromJson(reader)
                    // Branch n clears bit n. 0xffffffbf is all ones except bit 6 (0x40). A cleared
                    // bit means the key was present, whatever value it held.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    englishCharge = featureNumberConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("englishCharge",
                            "english_charge", reader)
                    // englishCharge cannot be null once its bit is cleared, because a null value
                    // throws before the mask is updated.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    petCharge = featureNumberConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petCharge",
                            "pet_charge", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    cartCharge = featureNumberConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartCharge",
                            "cart_charge", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    forkliftCharge = featureNumberConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forkliftCharge",
                            "forklift_charge", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    nightHoldingCharge = nightHoldingChargeConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nightHoldingCharge",
                            "night_holding_charge", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    moverCharges = moverChargesConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moverCharges",
                            "mover_charges", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    additionalHoursCharges = additionalHourChargesConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalHoursCharges",
                            "additional_hour_charges", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    distanceToWaypointInOrder = featureConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distanceToWaypointInOrder",
                            "distance_to_waypoint_in_order", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // A null list is accepted. The bit clears either way, so
                    // "requirement_configs": null yields null rather than the default.
                    requirementConfigs = nullableListOfExtraRequirementVehicleTypeConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    requirementHeaders = nullableListOfExtraRequirementHeaderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // Nullable like cargo_insurance below: presence alone clears the bit, even
                    // when the value is null.
                    moveDoorToDoor = nullableMoveDoorToDoorConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    cargoInsurance = nullableCargoInsuranceConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        // Consumes the closing brace. Nothing after this reads from the reader; it only builds the
        // result.
        reader.endObject()
        // 0xfff8003f has bits 6 to 18 (0x7ffc0) cleared and every other bit set, which happens
        // only when all of keys 6 to 18 appeared. For example, if only pet_charge is absent, bit 8
        // stays set, mask0 is 0xfff8013f and the else branch runs. In the direct branch the as
        // casts hold, because a cleared bit for a non-null field follows a successful non-null
        // read.
        if (mask0 == 0xfff8003f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ServerConfig(
                wallets = wallets ?: throw Util.missingProperty("wallets", "wallets", reader),
                invoice = invoice ?: throw Util.missingProperty("invoice", "invoice", reader),
                gracePeriod = gracePeriod ?: throw Util.missingProperty("gracePeriod", "grace_period", reader),
                releaseReasons = releaseReasons ?: throw Util.missingProperty("releaseReasons", "release_reasons", reader),
                cancelReasons = cancelReasons ?: throw Util.missingProperty("cancelReasons", "cancel_reasons", reader),
                driverOrderPreferences = driverOrderPreferences ?: throw Util.missingProperty("driverOrderPreferences", "driver_order_preferences", reader),
                removeNetCharges = removeNetCharges,
                englishCharge = englishCharge as FeatureNumberConfig,
                petCharge = petCharge as FeatureNumberConfig,
                cartCharge = cartCharge as FeatureNumberConfig,
                forkliftCharge = forkliftCharge as FeatureNumberConfig,
                nightHoldingCharge = nightHoldingCharge as NightHoldingChargeConfig,
                moverCharges = moverCharges as MoverChargesConfig,
                additionalHoursCharges = additionalHoursCharges as AdditionalHourChargesConfig,
                distanceToWaypointInOrder = distanceToWaypointInOrder as FeatureConfig,
                requirementConfigs = requirementConfigs,
                requirementHeaders = requirementHeaders,
                moveDoorToDoor = moveDoorToDoor,
                cargoInsurance = cargoInsurance
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ServerConfig> = this.constructorRef ?:
                    ServerConfig::class.java.getDeclaredConstructor(
                    List::class.java,
                    FeatureConfig::class.java,
                    FeatureConfig::class.java,
                    ReasonConfig::class.java,
                    ReasonConfig::class.java,
                    DriverOrderPreferenceConfig::class.java,
                    RemoveNetCharges::class.java,
                    FeatureNumberConfig::class.java,
                    FeatureNumberConfig::class.java,
                    FeatureNumberConfig::class.java,
                    FeatureNumberConfig::class.java,
                    NightHoldingChargeConfig::class.java,
                    MoverChargesConfig::class.java,
                    AdditionalHourChargesConfig::class.java,
                    FeatureConfig::class.java,
                    List::class.java,
                    List::class.java,
                    MoveDoorToDoorConfig::class.java,
                    CargoInsuranceConfig::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order. Absent defaulted fields pass
            // null, and the constructor substitutes each one's default because its bit in mask0 is
            // still set. The trailing null fills the marker parameter. The required fields are
            // checked while the arguments are evaluated, so a missing one throws before any
            // instance is created.
            return localConstructor.newInstance(
                wallets ?: throw Util.missingProperty("wallets", "wallets", reader),
                invoice ?: throw Util.missingProperty("invoice", "invoice", reader),
                gracePeriod ?: throw Util.missingProperty("gracePeriod", "grace_period", reader),
                releaseReasons ?: throw Util.missingProperty("releaseReasons", "release_reasons", reader),
                cancelReasons ?: throw Util.missingProperty("cancelReasons", "cancel_reasons", reader),
                driverOrderPreferences ?:
                        throw Util.missingProperty("driverOrderPreferences", "driver_order_preferences", reader),
                removeNetCharges,
                englishCharge,
                petCharge,
                cartCharge,
                forkliftCharge,
                nightHoldingCharge,
                moverCharges,
                additionalHoursCharges,
                distanceToWaypointInOrder,
                requirementConfigs,
                requirementHeaders,
                moveDoorToDoor,
                cargoInsurance,
                mask0,
                null
            )
        }
    }

    /**
     * Accepts only non-null values; callers that must write null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ServerConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and with the same snake_case names that fromJson
        // reads. If the writer omits null values, reading the output back gives those nullable
        // fields their constructor defaults instead of null.
        writer.beginObject()
        writer.name("wallets")
        listOfWalletConfigAdapter.toJson(writer, value_.wallets)
        writer.name("invoice")
        featureConfigAdapter.toJson(writer, value_.invoice)
        writer.name("grace_period")
        featureConfigAdapter.toJson(writer, value_.gracePeriod)
        writer.name("release_reasons")
        reasonConfigAdapter.toJson(writer, value_.releaseReasons)
        writer.name("cancel_reasons")
        reasonConfigAdapter.toJson(writer, value_.cancelReasons)
        writer.name("driver_order_preferences")
        driverOrderPreferenceConfigAdapter.toJson(writer, value_.driverOrderPreferences)
        writer.name("remove_net_charges")
        // removeNetCharges may be null and is handed to the nullable adapter unchanged, as are the
        // other three nullable fields and both lists below.
        nullableRemoveNetChargesAdapter.toJson(writer, value_.removeNetCharges)
        writer.name("english_charge")
        featureNumberConfigAdapter.toJson(writer, value_.englishCharge)
        writer.name("pet_charge")
        featureNumberConfigAdapter.toJson(writer, value_.petCharge)
        writer.name("cart_charge")
        featureNumberConfigAdapter.toJson(writer, value_.cartCharge)
        writer.name("forklift_charge")
        featureNumberConfigAdapter.toJson(writer, value_.forkliftCharge)
        writer.name("night_holding_charge")
        nightHoldingChargeConfigAdapter.toJson(writer, value_.nightHoldingCharge)
        writer.name("mover_charges")
        moverChargesConfigAdapter.toJson(writer, value_.moverCharges)
        writer.name("additional_hour_charges")
        additionalHourChargesConfigAdapter.toJson(writer, value_.additionalHoursCharges)
        writer.name("distance_to_waypoint_in_order")
        featureConfigAdapter.toJson(writer, value_.distanceToWaypointInOrder)
        writer.name("requirement_configs")
        // requirementConfigs and requirementHeaders are both List, so they get separate adapters
        // only because their element types differ.
        nullableListOfExtraRequirementVehicleTypeConfigAdapter.toJson(writer, value_.requirementConfigs)
        writer.name("requirement_headers")
        nullableListOfExtraRequirementHeaderAdapter.toJson(writer, value_.requirementHeaders)
        writer.name("move_door_to_door")
        nullableMoveDoorToDoorConfigAdapter.toJson(writer, value_.moveDoorToDoor)
        writer.name("cargo_insurance")
        nullableCargoInsuranceConfigAdapter.toJson(writer, value_.cargoInsurance)
        writer.endObject()
    }
}
