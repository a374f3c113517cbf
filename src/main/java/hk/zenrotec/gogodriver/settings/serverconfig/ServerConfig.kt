/*
 * Holds one country's server-sent settings (wallets, cancel and release reasons, optional charges,
 * extra requirements) and keeps them as JSON in app-private storage. saveToStorage writes this
 * instance to a file named after the country, and the companion's loadFromStorage reads it back,
 * so both calls need the same country string. Each side builds its own Moshi with the requirement
 * value factory registered ahead of the reflective Kotlin factory, so values written can be read
 * the same way. Properties with defaults fall back to disabled or empty settings when their JSON
 * field is absent.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import hk.zenrotec.gogodriver.data.net.jsonadapter.ExtraRequirementValueAdapterFactory
import app.log2.Logger2
import java.io.IOException

const val WALLET_KEY_CASH_CREDIT = "cash_credit"
/**
 * Wallet key for plain credit, next to the cash credit key above.
 */
const val WALLET_KEY_CREDIT = "credit"

@JsonClass(generateAdapter = true)
data class ServerConfig(
    val wallets: List<WalletConfig>,
    val invoice: FeatureConfig,
    @Json(name = "grace_period")
    val gracePeriod: FeatureConfig,
    @Json(name = "release_reasons")
    val releaseReasons: ReasonConfig,
    @Json(name = "cancel_reasons")
    val cancelReasons: ReasonConfig,
    @Json(name = "driver_order_preferences")
    val driverOrderPreferences: DriverOrderPreferenceConfig,
    @Json(name = "remove_net_charges")
    val removeNetCharges: RemoveNetCharges? = RemoveNetCharges(0, 0),
    @Json(name = "english_charge")
    val englishCharge: FeatureNumberConfig = FeatureNumberConfig(false, 0),
    @Json(name = "pet_charge")
    val petCharge: FeatureNumberConfig = FeatureNumberConfig(false, 0),
    @Json(name = "cart_charge")
    val cartCharge: FeatureNumberConfig = FeatureNumberConfig(false, 0),
    @Json(name = "forklift_charge")
    val forkliftCharge: FeatureNumberConfig = FeatureNumberConfig(false, 0),
    @Json(name = "night_holding_charge")
    val nightHoldingCharge: NightHoldingChargeConfig = NightHoldingChargeConfig(false, emptyMap()),
    @Json(name = "mover_charges")
    val moverCharges: MoverChargesConfig = MoverChargesConfig(false, null),
    @Json(name = "additional_hour_charges")
    val additionalHoursCharges: AdditionalHourChargesConfig = AdditionalHourChargesConfig(false, null),
    @Json(name = "distance_to_waypoint_in_order")
    val distanceToWaypointInOrder: FeatureConfig = FeatureConfig(false, null),
    @Json(name = "requirement_configs")
    val requirementConfigs: List<ExtraRequirementVehicleTypeConfig>? = null,
    @Json(name = "requirement_headers")
    val requirementHeaders: List<ExtraRequirementHeader>? = null,
    @Json(name = "move_door_to_door")
    val moveDoorToDoor: MoveDoorToDoorConfig? = null,
    @Json(name = "cargo_insurance")
    val cargoInsurance: CargoInsuranceConfig? = null
) {
    // The remaining fields take their default values
    constructor(): this(emptyList(), FeatureConfig(false, null), FeatureConfig(false, null), ReasonConfig(false, emptyList()), ReasonConfig(false, emptyList()), DriverOrderPreferenceConfig(false, null))

    // Returns false when wallets is empty, and true as soon as any wallet matches.
    fun hasCashCreditWallet(): Boolean {
        // Compares against the same text as WALLET_KEY_CASH_CREDIT, written out here, so the two
        // must change together.
        return wallets.any { it.key == "cash_credit" }
    }

    // Any IOException from opening or writing the file reaches the caller, unlike loading, which
    // catches all failures.
    @Throws(IOException::class)
    fun saveToStorage(context: Context, country: String) {
        // add puts the requirement value factory before the reflective factory that addLast
        // appends, so that factory is tried first.
        val moshi = Moshi.Builder()
                .add(ExtraRequirementValueAdapterFactory())
                .addLast(KotlinJsonAdapterFactory())
                .build()
        val jsonSerialization = moshi.adapter(ServerConfig::class.java).toJson(this)
        // For country "hk" the file is server_config_hk.json, and MODE_PRIVATE replaces any
        // earlier file of that name.
        context.openFileOutput(STORAGE_FILENAME_FORMAT.format(country), Context.MODE_PRIVATE)
                .bufferedWriter().use {
                    it.append(jsonSerialization)
                }
    }

    companion object {
        const val STORAGE_FILENAME_FORMAT= "server_config_%s.json"

        /**
         * Returns null when the file is missing or unreadable or its JSON does not parse, and the
         * caller must handle that case.
         */
        fun loadFromStorage(context: Context, country: String): ServerConfig? {
            val moshi = Moshi.Builder()
                    .add(ExtraRequirementValueAdapterFactory())
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
            val adapter = moshi.adapter(ServerConfig::class.java)
            try {
                val jsonDeserialization = context.openFileInput(STORAGE_FILENAME_FORMAT.format(country))
                        .bufferedReader().use {
                            it.readText()
                        }

                // fromJson can also return null if the file holds the JSON literal null.
                return adapter.fromJson(jsonDeserialization)
            } catch (e: Exception) {
                val message = "Could not load file " + STORAGE_FILENAME_FORMAT.format(country) + ": " + e
                val log = Logger2.instance
                if (log == null) {
                    // With no logger set up, strict mode throws from inside the catch block, so
                    // this exception reaches the caller. Outside strict mode the failure is
                    // dropped without a log entry.
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    log.warn("ServerConfig", message)
                }
            }
            // Reached only after a caught failure that did not rethrow.
            return null
        }
    }

    /**
     * The requirements drivers can filter orders by, as (label, key) pairs: every vehicle type's
     * filterable requirement once, in config order (FilterFragment makes one checkbox of each).
     */
    val packages: List<Pair<String, String>>
        get() = requirementConfigs.orEmpty().flatMap { it.requirements }
            .filter { it.filterableType != null && it.filterableType != ExtraRequirementType.NONE }
            .distinctBy { it.key }
            .map { it.labelText to it.key }
}
