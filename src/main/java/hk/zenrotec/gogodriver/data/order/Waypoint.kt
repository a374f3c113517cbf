/*
 * Waypoint is one stop of an order, stored as a table row through ORMLite and read from JSON
 * through Moshi. Some columns point at other stored objects (extra details, journey state,
 * proof-of-delivery photo and signature, and the owning order). The display helpers turn these
 * fields into address, name, contact and arrival strings for the screen. setLocationFromRegion
 * fills in missing coordinates from a list of regions.
 */
package hk.zenrotec.gogodriver.data.order

import annotations.PropertyMarker
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.persisters.StringMapPersister
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.settings.AppConfig
import app.util4.toLocaleTag
import java.text.SimpleDateFormat
import java.util.Locale

@DatabaseTable(tableName = "waypoint")
@JsonClass(generateAdapter = true)
data class Waypoint(
    @DatabaseField(columnName = "idText", generatedId = true) var id: Int = 0,

    @property:PropertyMarker
    @DatabaseField(columnName = "name") var name: String,

    @DatabaseField(columnName = "address") var address: String? = null,

    @DatabaseField(columnName = "lat") var lat: Double? = null,

    @DatabaseField(columnName = "lon") var lon: Double? = null,

    @Json(name = "region_ids") var regionIds: Collection<Int>? = emptyList(),

    @DatabaseField(columnName = "extra", foreign = true) var extra: WaypointExtra? = null,

    @Json(name = "localized_names")
    @DatabaseField(columnName = "localized_names", persisterClass = StringMapPersister::class)
    var localizedNames: Map<String, String> = emptyMap(),

    @DatabaseField(columnName = "journey", foreign = true) var journey: JourneyStateResult? = null,

    @Json(name = "sender_name") @DatabaseField(columnName = "sender_name") var senderName: String? = null,
    @Json(name = "receiver_name") @DatabaseField(columnName = "receiver_name") var receiverName: String? = null,
    @Json(name = "sender_contact_number") @DatabaseField(columnName = "sender_contact_number") var senderContactNumber: String? = null,
    @Json(name = "receiver_contact_number") @DatabaseField(columnName = "receiver_contact_number") var receiverContactNumber: String? = null,
    @Json(name = "phone_number_ext") @DatabaseField(columnName = "phone_number_ext") var senderContactNumberExt: String? = null,
    @Json(name = "receiver_contact_number_extension") @DatabaseField(columnName = "receiver_contact_number_extension") var receiverContactNumberExt: String? = null,

    @Json(name = "epod_photo") @DatabaseField(columnName = "signature", foreign = true) var epodPhoto: WaypointEpodPhoto? = null,
    @Json(name = "epod_signature") @DatabaseField(columnName = "epod_signature", foreign = true) var epodSignature: WaypointEpodSignature? = null,
) {
    // Declared in the class body rather than the constructor, so the data class leaves it out of
    // equals, hashCode, toString and copy. foreignAutoRefresh makes ORMLite load the full order
    // whenever a waypoint is read.
    @DatabaseField(columnName = "order", foreign = true, foreignAutoRefresh = true)
    var order: CompleteOrder? = null

    // ORMLite needs a no-argument constructor to build rows. Here address is "" instead of null,
    // so getDisplayAddress on such an object falls back to the localized name until the fields are
    // filled.
    constructor() : this(0, "", "", null, null, emptyList(), null, emptyMap(), null, null, null, null, null)

    // A non-empty address wins, with the extra's detailed address put in front when that is
    // non-empty. For example, "Flat 3" and "1 Main St" give "Flat 3, 1 Main St". A null or empty
    // address falls back to the localized name.
    fun getDisplayAddress(settings: AppConfig): String {
        val address = this.address

        if (address != null && address.isNotEmpty()) {
            var popUpAddress = ""

            val extra = this.extra
            val detailedAddress = extra?.detailedAddress
            if (extra != null && detailedAddress != null && detailedAddress.isNotEmpty()) {
                popUpAddress = "${extra.detailedAddress}, "
            }
            popUpAddress = "$popUpAddress$address"

            return popUpAddress
        }
        return getLocalizedName()
    }

    // The key is the app language's locale tag, lowercased with Locale.ROOT, so map keys must be
    // stored lowercase to match. When no key matches, the plain name is used.
    fun getLocalizedName(): String = localizedNames[
        ZenroTecDriverApplication.instance.configManager.language.locale.toLocaleTag().lowercase(Locale.ROOT),
    ] ?: name

    /** The waypoint's main line, its place name in the app's language (as in "A > B > C" route texts). */
    val addressMainText: String
        get() = getLocalizedName()

    // The "en" key is matched ignoring case, and its value becomes lowercase with spaces turned
    // into underscores, so "Kwun Tong" gives "kwun_tong". Without an English entry, the first
    // entry's value is returned unchanged, and an empty map gives "".
    fun getSnakeCaseName(): String {
        val englishName = localizedNames.filterKeys { it.equals("en", ignoreCase = true) }
        return if (englishName.values.isNotEmpty()) {
            englishName.values.first().lowercase(Locale.ROOT).replace(' ', '_')
        } else {
            localizedNames.entries.firstOrNull()?.value ?: ""
        }
    }

    // Formats the journey timestamp as "yyyy/MM/dd HH:mm" with Locale.US so the digits stay the
    // same in every app language, then adds the arrived location. Returns "" when there is no
    // journey or no timestamp.
    fun getDisplayArrivalDetail(): String = journey?.timestamp?.let {
        val dateString = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(it)
        "$dateString, ${journey?.arrivedLocation}"
    } ?: ""

    // Contact details from extra win only when both the name and the phone are non-blank.
    // Otherwise the sender is checked before the receiver, so a waypoint that is both first and
    // last shows the sender. A non-blank extension is added after a comma, as in "12345678, 9".
    fun getDisplayContactInfo(isFirstTransaction: Boolean, isLastTransaction: Boolean): Pair<String, String> {
        val contactName = extra?.contactName
        val contactPhoneNumber = extra?.contactPhoneNumber
        if (!contactName.isNullOrBlank() && !contactPhoneNumber.isNullOrBlank()) {
            return Pair(contactName, contactPhoneNumber)
        }

        val senderName = this.senderName
        val receiverName = this.receiverName
        val senderExt = this.senderContactNumberExt
        val receiverExt = this.receiverContactNumberExt

        // Return sender info if first Transaction
        return if (senderName != null && isFirstTransaction) {
            if (!senderExt.isNullOrBlank()) Pair(
                senderName,
                "${senderContactNumber ?: ""}, $senderExt",
            ) else Pair(senderName, senderContactNumber ?: "")
        } else if (receiverName != null && isLastTransaction) {
            if (!receiverExt.isNullOrBlank()) Pair(
                receiverName,
                "${receiverContactNumber ?: ""}, $receiverExt",
            ) else Pair(receiverName, receiverContactNumber ?: "")
        } else {
            Pair("", "")
        }
    }

    // Runs only when a coordinate is missing. It uses just the first region id, and if no region
    // matches, lat and lon stay as they were.
    fun setLocationFromRegion(allRegions: List<Region>) {
        val regionIds = this.regionIds
        if ((lat == null || lon == null) && !regionIds.isNullOrEmpty()) {
            // use the region matching the first region id
            val regionId = regionIds.first()

            allRegions.find { it.regionId != null && it.regionId == regionId }?.let {
                this.lat = it.lat
                this.lon = it.lon
            }
        }
    }
}
