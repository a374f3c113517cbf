/*
 * Driver holds one driver account: Moshi reads it from JSON through a generated adapter, and
 * ORMLite stores it in the "drivers" table, with nested documents kept as foreign rows that are
 * loaded again with the driver. The raw member-type and membership-tier strings are kept next to
 * their enum forms, and the init block and the explicit raw setters keep the two in step. Each of
 * the five verification documents is reduced to one status string by an ordered when chain.
 * getAllStatus gathers those five strings, and the expiry and pending getters count or list them.
 * Nothing is cached, so every getter reads the current field values.
 */
package hk.zenrotec.gogodriver.data.driver

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.DateStatus
import hk.zenrotec.gogodriver.data.DriverImage
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.ValueStatus
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.data.persisters.DateStatusPersister
import hk.zenrotec.gogodriver.data.persisters.DriverStatusPersister
import hk.zenrotec.gogodriver.data.persisters.IntListPersister
import hk.zenrotec.gogodriver.data.persisters.StringListPersister
import hk.zenrotec.gogodriver.data.persisters.ValueStatusPersister
import java.util.Date

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "drivers")
data class Driver(
        @DatabaseField(id = true, columnName = "idText")
        var id: Int = 0,
        @DatabaseField(columnName = "nickname")
        var nickname: String? = "",
        @Json(name = "access_token")
        @DatabaseField(columnName = "access_token")
        var accessToken: String?,
        @Json(name = "phone_number")
        @DatabaseField(columnName = "phone_number")
        var phoneNumber: String? = null,
        @Json(name = "member_type")
        @set:JvmName("assignRawMemberType")
        @DatabaseField(columnName = "member_type", useGetSet = true)
        var rawMemberType: String? = null,
        var memberType: MemberType = MemberType.MEMBER_TYPE_NORMAL,
        @DatabaseField(columnName = "gogocoins_balance")
        var gogoCoins: Double? = null,
        @DatabaseField(columnName = "gogocoins_breakdown", foreign = true, foreignAutoRefresh = true)
        var gogoCoinsBreakdown: DriverGoGoCoinsBreakdown? = null,
        @DatabaseField(columnName = "cashcredits_balance")
        var cashCredits: Double? = null,
        @DatabaseField(columnName = "available_cashcredits_balance")
        var availableCashCredits: Double? = null,
        @DatabaseField(columnName = "status_active", persisterClass = DriverStatusPersister::class)
        var status: DriverStatus = DriverStatus.ONLINE,
        @DatabaseField(columnName = "unverified")
        var verified: Boolean = true,
        @Json(name = "order_cap")
        @DatabaseField(columnName = "order_cap")
        var orderCap: Int? = null,
        @Json(name = "driver_license")
        @DatabaseField(columnName = "driver_license", persisterClass = ValueStatusPersister::class)
        var driverLicense: ValueStatus? = null,
        @Json(name = "last_license_change_status")
        @DatabaseField(columnName = "last_license_change_status")
        val lastLicenseChangeStatus: String? = null,
        @Json(name = "photo_url")
        @DatabaseField(columnName = "photo_url")
        var photoUrl: String? = null,
        @Json(name = "date_of_birth")
        @DatabaseField(columnName = "date_of_birth")
        var dateOfBirth: String? = null,
        @Json(name = "living_region")
        var livingRegion: String? = null,
        @Json(name = "living_region_ids")
        @DatabaseField(columnName = "living_region_ids", persisterClass = IntListPersister::class)
        var livingRegionIds: Collection<Int>? = emptyList(),
        @Json(name = "license_expiry")
        @DatabaseField(columnName = "license_expiry", persisterClass = DateStatusPersister::class)
        var licenseExpiry: DateStatus? = null,
        @Json(name = "created_at")
        @DatabaseField(columnName = "register_date")
        var registerDate: Date? = null,
        @Json(name = "bank_account_information")
        @DatabaseField(columnName = "bank_account_information", foreign = true, foreignAutoRefresh = true)
        var bankAccountInformation: BankAccountInformation? = null,
        @Json(name = "last_bank_account_information_status")
        @DatabaseField(columnName = "last_bank_account_information_status")
        val lastBankAccountInformationStatus: String? = null,
        @Json(name = "vehicle_information")
        @DatabaseField(columnName = "vehicle_information", foreign = true, foreignAutoRefresh = true)
        var vehicleInformation: VehicleInformation? = null,
        @Json(name = "sticker")
        @DatabaseField(columnName = "sticker", foreign = true, foreignAutoRefresh = true)
        var sticker: Sticker? = null,
        @Json(name = "last_queried_regions")
        var lastVisitedRegion: Collection<Region>? = null,
        @Json(name = "vehicle_registration")
        @DatabaseField(columnName = "vehicle_registration", foreign = true, foreignAutoRefresh = true)
        var vehicleRegistration: VehicleRegistration? = null,
        @Json(name = "last_vehicle_registration_status")
        @DatabaseField(columnName = "last_vehicle_registration_status")
        val lastVehicleRegistrationStatus: String? = null,
        @Json(name = "business_license")
        @DatabaseField(columnName = "business_license", foreign = true, foreignAutoRefresh = true)
        var businessLicense: BusinessLicense? = null,
        @Json(name = "last_business_license_status")
        @DatabaseField(columnName = "last_business_license_status")
        val lastBusinessLicenseStatus: String? = null,
        @Json(name = "last_address_proof_status")
        @DatabaseField(columnName = "last_address_proof_status")
        val lastAddressProofStatus: String? = null,
        @Json(name = "address_proof")
        @DatabaseField(columnName = "address_proof", persisterClass = ValueStatusPersister::class)
        val addressProof: ValueStatus? = null,
        @Json(name = "profile_photo")
        var profilePhoto: DriverImage? = null,
        @DatabaseField(columnName = "courier")
        var isCourier: Boolean = false,
        @DatabaseField(columnName = "driver")
        var isDriver: Boolean = false,
        @Json(name = "verification_status")
        @DatabaseField(columnName = "verification_status")
        var verificationStatus: String? = null,
        @Json(name = "stickers")
        @DatabaseField(columnName = "stickers", persisterClass = StringListPersister::class)
        var stickers: Collection<String>? = emptyList(),
        @Json(name = "membership_tier")
        @set:JvmName("assignRawMembershipTier")
        @DatabaseField(columnName = "membership_tier", useGetSet = true)
        var rawMembershipTier: String? = null,
        var membershipTier: MembershipTier = MembershipTier.MEMBERSHIP_TIER_BRONZE,
        @Json(name = "stripe_customer")
        @DatabaseField(columnName = "stripe_customer", foreign = true, foreignAutoRefresh = true)
        var stripeCustomer: StripeCustomer? = null,
        @Json(name = "subscription")
        @DatabaseField(columnName = "subscription", foreign = true, foreignAutoRefresh = true)
        var subscription: DriverSubscription? = null,
        @Json(name = "dp_order_notification")
        @DatabaseField(columnName = "dp_order_notification")
        var dpOrderNotification: Boolean = true,
        @Json(name = "van_order_notification")
        @DatabaseField(columnName = "van_order_notification")
        var vanOrderNotification: Boolean = true,
        @Json(name = "oa_driver")
        val tellaTecDriver: Boolean? = false,
        @Json(name = "paid_deposit")
        val paidDeposit: Int? = 0,
        @Json(name = "oa_roster_verified")
        val oaRosterVerified: Boolean? = false,
        @Json(name = "release_count")
        var releaseCount: Int? = null,
        @Json(name = "booking_order_release_constraint")
        var bookingOrderReleaseConstraint: BookingOrderReleaseConstraint? = null
) {
    // Declared in the class body rather than the primary constructor, so it takes no part in the
    // data class's equals, hashCode, copy or componentN. It has no @DatabaseField, so it is never
    // stored.
    var uploadedDriverAvatarPath: String? = null
        // Runs after the primary constructor, so memberType and membershipTier are always
        // rederived from the raw strings. A memberType or membershipTier passed to the constructor
        // is overwritten here.
        init {
            memberType = MemberType.find(rawMemberType)
            membershipTier = MembershipTier.find(rawMembershipTier)
        }

        // Driver has no default for accessToken, so Kotlin generates no no-argument constructor;
        // this one supplies it, with id 0, nickname "" and accessToken "", and every other field
        // at its default.
        constructor() : this(0, "", "")

        // ORMLite fills a driver read from the database through these setters (useGetSet), after the
        // no-argument constructor, so memberType and membershipTier follow the stored raw strings.
        fun setRawMemberType(value: String?) { rawMemberType = value; memberType = MemberType.find(value) }

        // The @set:JvmName annotations rename the generated property setters to
        // assignRawMemberType and assignRawMembershipTier. This frees the JVM names
        // setRawMemberType and setRawMembershipTier for these explicit functions, which also
        // update the enum.
        fun setRawMembershipTier(value: String?) { rawMembershipTier = value; membershipTier = MembershipTier.find(value) }

        // Neither flag is ever checked on its own for courier, so a driver with isDriver = false
        // and isCourier = false still reports ACCOUNT_TYPE_COURIER. Example: isDriver true and
        // isCourier false gives "Driver"; both true gives "DriverCourier".
        val accountType: String
                get() {
                    return when {
                        isDriver && isCourier -> ACCOUNT_TYPE_DRIVER_COURIER
                        isDriver -> ACCOUNT_TYPE_DRIVER
                        else -> ACCOUNT_TYPE_COURIER
                    }
                }

        val isCourierOnly: Boolean
                get() {
                    return isCourier && !isDriver
                }

        // True when vehicleInformation or its type is null, because null equals neither BIKER nor
        // WALKER. Only those two types give false.
        val isDriverVehicleType: Boolean
                get() = !(vehicleInformation?.type == VehicleType.BIKER || vehicleInformation?.type == VehicleType.WALKER)

        // False when vehicleInformation is null.
        val isVanDriver: Boolean
                get() = vehicleInformation?.type == VehicleType.VAN

        // A null oaRosterVerified counts as not verified.
        val isOARosterVerified: Boolean
                get() = oaRosterVerified == true


        // An exact, case-sensitive match on the raw verificationStatus string.
        val isDriverExpired: Boolean
                get() = verificationStatus == "expired"

        // Counts documents whose status is "uploaded" or "pending". The four fixed-string status
        // functions never return "uploaded"; only addressProofStatus can, by passing
        // addressProof.status through.
        val isOneExpiredDocumentPending: Boolean
                get() = documentPendingCount() == 1

        // Counts the rejected, expired and not-yet-uploaded documents together; see isExpired.
        val isOneDocumentExpired: Boolean
                get() = documentExpiredCount() == 1

        val isOverOneExpiredDocumentPending: Boolean
                get() = documentPendingCount() > 1

        val isOverOneDocumentExpired: Boolean
                get() = documentExpiredCount() > 1

        // check if all expired document is pending
        val isAllExpiredDocumentsUploaded: Boolean
                get() {
                        // True only when no document status falls in the isExpired set. A driver
                        // with no documents at all has five "not_yet_uploaded" statuses, so this
                        // gives false.
                        return getAllStatus().values.find {
                                isExpired(it)
                        } == null
                }

        // mapOf keeps insertion order, so the list follows getAllStatus order. Example: an expired
        // license and a missing address proof give [DRIVER_LICENSE, ADDRESS_PROOF].
        val expiredDocumentTypes: ArrayList<DocumentType>
                get() {
                        val expiredDocument = arrayListOf<DocumentType>()
                        getAllStatus().forEach {
                                if (isExpired(it.value))
                                        expiredDocument.add(it.key)
                        }
                        return expiredDocument
                }

        // Collects the documents whose status passes isUploaded ("uploaded" or "pending"), in the
        // same getAllStatus order.
        val expiredDocumentPendingTypes: ArrayList<DocumentType>
                get() {
                        val expiredDocument = arrayListOf<DocumentType>()
                        getAllStatus().forEach {
                                if (isUploaded(it.value))
                                        expiredDocument.add(it.key)
                        }
                        return expiredDocument
                }

        // Shared by isOneDocumentExpired and isOverOneDocumentExpired; each call rebuilds the
        // status map.
        private fun documentExpiredCount(): Int {
                return getAllStatus().values.count {
                        isExpired(it)
                }
        }

        private fun documentPendingCount(): Int {
                return getAllStatus().values.count {
                        isUploaded(it)
                }
        }

        // Builds a new map on every call, with five distinct keys whose values come from the
        // public status functions. Adding a document type here feeds it into every count and list
        // above.
        private fun getAllStatus(): Map<DocumentType, String> {
                return mapOf<DocumentType, String>(
                        Pair(DocumentType.DRIVER_LICENSE, licenseStatus()),
                        Pair(DocumentType.BANK_ACCOUNT, bankAccountInformationStatus()),
                        Pair(DocumentType.VEHICLE_INSURANCE, vehicleInsuranceStatus()),
                        Pair(DocumentType.VEHICLE_LICENSE, vehicleLicenseStatus()),
                        Pair(DocumentType.ADDRESS_PROOF, addressProofStatus())
                )
        }

        // Groups "rejected" and "not_yet_uploaded" with "expired", so any document that still
        // needs a new upload counts as expired in the getters above.
        private fun isExpired(documentStatus: String?): Boolean {
                return documentStatus == "rejected" || documentStatus == "expired" || documentStatus == "not_yet_uploaded"
        }

        private fun isUploaded(documentStatus: String?): Boolean {
                return documentStatus == "uploaded" || documentStatus == "pending"
        }

        // Either the last change status or the license value's own status being "expired" is
        // enough.
        private fun isDrivenLicenseExpired(): Boolean {
                return lastLicenseChangeStatus == "expired" || driverLicense?.status == "expired"
        }

        // Any one insurance field marked "expired", or the last vehicle registration status, is
        // enough.
        private fun isVehicleInsuranceExpired(): Boolean {
                return lastVehicleRegistrationStatus == "expired"
                        || vehicleRegistration?.insuranceCompanyName?.status == "expired"
                        || vehicleRegistration?.insuranceDueDate?.status == "expired"
                        || vehicleRegistration?.insuranceNumber?.status == "expired"
        }

        // Any of the four bank fields marked "expired", or the last bank status, is enough.
        private fun isBankAccountExpired(): Boolean {
                return lastBankAccountInformationStatus == "expired"
                        || bankAccountInformation?.accountNumber?.status == "expired"
                        || bankAccountInformation?.bankAccountName?.status == "expired"
                        || bankAccountInformation?.bankBranchName?.status == "expired"
                        || bankAccountInformation?.bankName?.status == "expired"
        }

        // The vehicle license status is derived from businessLicense, via its
        // licensePlateValueDate field and lastBusinessLicenseStatus.
        private fun isVehicleLicenseExpired(): Boolean {
                return lastBusinessLicenseStatus == "expired"
                        || businessLicense?.licensePlateValueDate?.status == "expired"
        }

        // The first matching branch wins: rejected beats pending, pending beats expired, and
        // expired beats missing. Example: driverLicense status "expired" with licenseExpiry status
        // "pending" gives "pending". With both fields null but lastLicenseChangeStatus "expired",
        // the result is "expired", not "not_yet_uploaded".
        fun licenseStatus(): String {
                return when {
                        lastLicenseChangeStatus == "rejected" -> "rejected"
                        driverLicense?.status == "pending" || licenseExpiry?.status == "pending"-> "pending"
                        isDrivenLicenseExpired() -> "expired"
                        driverLicense == null || licenseExpiry == null -> "not_yet_uploaded"
                        else -> "confirmed"
                }
        }

        // Uses the same precedence as licenseStatus. "not_yet_uploaded" needs the registration to
        // be null or all three insurance fields to be null. A single non-null field that is
        // neither pending nor expired gives "confirmed".
        fun vehicleInsuranceStatus(): String {
                return when {
                        lastVehicleRegistrationStatus == "rejected" -> "rejected"
                        vehicleRegistration?.insuranceCompanyName?.status == "pending"
                                || vehicleRegistration?.insuranceDueDate?.status == "pending"
                                || vehicleRegistration?.insuranceNumber?.status == "pending"
                        -> "pending"
                        isVehicleInsuranceExpired() -> "expired"
                        vehicleRegistration == null
                                || (vehicleRegistration?.insuranceCompanyName == null
                                && vehicleRegistration?.insuranceDueDate == null
                                && vehicleRegistration?.insuranceNumber == null)
                        -> "not_yet_uploaded"
                        else -> "confirmed"
                }
        }

        // Example: a businessLicense with a null licensePlateValueDate gives "not_yet_uploaded",
        // unless lastBusinessLicenseStatus is "rejected" or "expired".
        fun vehicleLicenseStatus(): String {
                return when {
                        lastBusinessLicenseStatus == "rejected" -> "rejected"
                        businessLicense?.licensePlateValueDate?.status == "pending" -> "pending"
                        isVehicleLicenseExpired() -> "expired"
                        businessLicense == null || businessLicense?.licensePlateValueDate == null -> "not_yet_uploaded"
                        else -> "confirmed"
                }
        }

        // Any one of the four bank fields being pending makes the whole account "pending", even if
        // another field is expired.
        fun bankAccountInformationStatus(): String {
                return when {
                        lastBankAccountInformationStatus == "rejected" -> "rejected"
                        bankAccountInformation?.accountNumber?.status == "pending"
                                || bankAccountInformation?.bankAccountName?.status == "pending"
                                || bankAccountInformation?.bankBranchName?.status == "pending"
                                || bankAccountInformation?.bankName?.status == "pending" -> "pending"
                        isBankAccountExpired() -> "expired"
                        bankAccountInformation == null
                                || (bankAccountInformation?.accountNumber == null
                                && bankAccountInformation?.bankAccountName == null
                                && bankAccountInformation?.bankBranchName == null
                                && bankAccountInformation?.bankName == null) ->
                                "not_yet_uploaded"
                        else -> "confirmed"
                }
        }

        // Unlike the other status functions, this one passes addressProof.status through unchanged
        // when the proof is not rejected, so it can return strings outside the fixed set, such as
        // "uploaded". A null addressProof gives "not_yet_uploaded".
        fun addressProofStatus(): String {
                return when {
                        lastAddressProofStatus == "rejected" -> "rejected"
                        else -> addressProof?.status ?: "not_yet_uploaded"
                }
        }

        // These are the strings returned by accountType.
        companion object {
                const val ACCOUNT_TYPE_DRIVER_COURIER = "DriverCourier"
                const val ACCOUNT_TYPE_DRIVER = "Driver"
                const val ACCOUNT_TYPE_COURIER = "Courier"
        }
}
