/*
 * Converts Driver objects to and from JSON objects with Moshi, delegating each property to a
 * per-type adapter obtained once from the Moshi instance when the adapter is built. fromJson
 * matches keys against the fixed options table and records in two bitmasks which of the first 48
 * keys were seen. It then either calls the Driver constructor directly, when every defaulted key
 * was present, or calls Kotlin's synthetic default-arguments constructor through reflection so
 * that absent properties take their declared defaults. The uploadedDriverAvatarPath key is kept
 * out of the constructor and assigned to the built object afterward. toJson writes all 49 keys in
 * the same order as the options table.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.DateStatus
import hk.zenrotec.gogodriver.data.DriverImage
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.ValueStatus
import hk.zenrotec.gogodriver.data.net.models.DriverStatus

import java.lang.reflect.Constructor
import java.util.Date

/**
 * Building an instance resolves every delegate adapter, so reusing one instance avoids repeating
 * those lookups and keeps the cached constructor.
 */
public class DriverJsonAdapter(moshi: Moshi) : JsonAdapter<Driver>() {
  /**
   * A name's position in this list is the index selectName returns and the case label in fromJson.
   * Indexes 0 to 31 map to bits of mask0 and 32 to 47 to bits of mask1, so inserting or reordering
   * a name shifts every later case and bit. Both member_type and memberType, and both
   * membership_tier and membershipTier, are listed: the snake_case keys fill the raw string fields
   * and the camelCase keys fill the typed fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nickname", "access_token",
      "phone_number", "member_type", "memberType", "gogoCoins", "gogoCoinsBreakdown",
      "cashCredits", "availableCashCredits", "status", "verified", "order_cap", "driver_license",
      "last_license_change_status", "photo_url", "date_of_birth", "living_region",
      "living_region_ids", "license_expiry", "created_at", "bank_account_information",
      "last_bank_account_information_status", "vehicle_information", "sticker",
      "last_queried_regions", "vehicle_registration", "last_vehicle_registration_status",
      "business_license", "last_business_license_status", "last_address_proof_status",
      "address_proof", "profile_photo", "isCourier", "isDriver", "verification_status",
      "stickers", "membership_tier", "membershipTier", "stripe_customer", "subscription",
      "dp_order_notification", "van_order_notification", "oa_driver", "paid_deposit",
      "oa_roster_verified", "release_count", "booking_order_release_constraint",
      "uploadedDriverAvatarPath")

  /**
   * Primitive int adapter, used only for id; the third argument labels the property in Moshi's
   * lookup error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One instance serves every nullable String key, including the raw member type and tier, the
   * status strings and uploadedDriverAvatarPath.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nickname")

  private val memberTypeAdapter: JsonAdapter<MemberType> =
      moshi.adapter(MemberType::class.java, emptySet(), "memberType")

  /**
   * javaObjectType requests boxed Double so a JSON null can come back as null; this adapter reads
   * gogoCoins, cashCredits and availableCashCredits.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "gogoCoins")

  private val nullableDriverGoGoCoinsBreakdownAdapter:
      JsonAdapter<DriverGoGoCoinsBreakdown?> = moshi.adapter(DriverGoGoCoinsBreakdown::class.java,
      emptySet(), "gogoCoinsBreakdown")

  private val driverStatusAdapter: JsonAdapter<DriverStatus> =
      moshi.adapter(DriverStatus::class.java, emptySet(), "status")

  /**
   * Used for verified, isCourier, isDriver and both order-notification flags; fromJson turns a
   * null result from it into Util.unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "verified")

  /**
   * Boxed Int, shared by order_cap, paid_deposit and release_count.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "orderCap")

  /**
   * Shared by driver_license and address_proof.
   */
  private val nullableValueStatusAdapter: JsonAdapter<ValueStatus?> =
      moshi.adapter(ValueStatus::class.java, emptySet(), "driverLicense")

  /**
   * Built as a parameterized Collection type with boxed Integer elements, so Moshi resolves a
   * collection adapter for living_region_ids.
   */
  private val nullableCollectionOfIntAdapter: JsonAdapter<Collection<Int>?> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, Int::class.javaObjectType),
      emptySet(), "livingRegionIds")

  private val nullableDateStatusAdapter: JsonAdapter<DateStatus?> =
      moshi.adapter(DateStatus::class.java, emptySet(), "licenseExpiry")

  /**
   * Reads created_at into registerDate; the date format is whatever the Date adapter resolved by
   * this Moshi instance accepts.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "registerDate")

  private val nullableBankAccountInformationAdapter: JsonAdapter<BankAccountInformation?> =
      moshi.adapter(BankAccountInformation::class.java, emptySet(), "bankAccountInformation")

  private val nullableVehicleInformationAdapter: JsonAdapter<VehicleInformation?> =
      moshi.adapter(VehicleInformation::class.java, emptySet(), "vehicleInformation")

  private val nullableStickerAdapter: JsonAdapter<Sticker?> =
      moshi.adapter(Sticker::class.java, emptySet(), "sticker")

  /**
   * Reads last_queried_regions into lastVisitedRegion.
   */
  private val nullableCollectionOfRegionAdapter: JsonAdapter<Collection<Region>?> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, Region::class.java),
      emptySet(), "lastVisitedRegion")

  private val nullableVehicleRegistrationAdapter: JsonAdapter<VehicleRegistration?> =
      moshi.adapter(VehicleRegistration::class.java, emptySet(), "vehicleRegistration")

  private val nullableBusinessLicenseAdapter: JsonAdapter<BusinessLicense?> =
      moshi.adapter(BusinessLicense::class.java, emptySet(), "businessLicense")

  private val nullableDriverImageAdapter: JsonAdapter<DriverImage?> =
      moshi.adapter(DriverImage::class.java, emptySet(), "profilePhoto")

  private val nullableCollectionOfStringAdapter: JsonAdapter<Collection<String>?> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java),
      emptySet(), "stickers")

  private val membershipTierAdapter: JsonAdapter<MembershipTier> =
      moshi.adapter(MembershipTier::class.java, emptySet(), "membershipTier")

  private val nullableStripeCustomerAdapter: JsonAdapter<StripeCustomer?> =
      moshi.adapter(StripeCustomer::class.java, emptySet(), "stripeCustomer")

  private val nullableDriverSubscriptionAdapter: JsonAdapter<DriverSubscription?> =
      moshi.adapter(DriverSubscription::class.java, emptySet(), "subscription")

  /**
   * Boxed Boolean for oa_driver and oa_roster_verified, where null stays distinct from false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "tellaTecDriver")

  private val nullableBookingOrderReleaseConstraintAdapter: JsonAdapter<BookingOrderReleaseConstraint?>
      = moshi.adapter(BookingOrderReleaseConstraint::class.java, emptySet(),
      "bookingOrderReleaseConstraint")

  @Volatile
  private var constructorRef: Constructor<Driver>? = null

  /**
   * Capacity 28 is the exact length of GeneratedJsonAdapter(Driver).
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Driver").append(')') }

  /**
   * Expects the reader to be positioned at a JSON object, since beginObject rejects anything else.
   * Returns a built Driver or throws; it never returns null.
   */
  override fun fromJson(reader: JsonReader): Driver {
    // Locals backed by primitive parameters start at a placeholder (0 or false) rather than null,
    // because the reflective constructor takes primitive int and boolean there and reflection
    // cannot pass null into them. When the key is absent, the mask bit makes the constructor
    // ignore the placeholder and use the default.
    var id: Int? = 0
    var nickname: String? = null
    var accessToken: String? = null
    var phoneNumber: String? = null
    // Raw string from member_type, kept apart from the typed memberType read from the camelCase
    // key; nothing here reconciles the two.
    var rawMemberType: String? = null
    var memberType: MemberType? = null
    var gogoCoins: Double? = null
    var gogoCoinsBreakdown: DriverGoGoCoinsBreakdown? = null
    var cashCredits: Double? = null
    var availableCashCredits: Double? = null
    var status: DriverStatus? = null
    var verified: Boolean? = false
    var orderCap: Int? = null
    var driverLicense: ValueStatus? = null
    var lastLicenseChangeStatus: String? = null
    var photoUrl: String? = null
    var dateOfBirth: String? = null
    var livingRegion: String? = null
    var livingRegionIds: Collection<Int>? = null
    var licenseExpiry: DateStatus? = null
    var registerDate: Date? = null
    var bankAccountInformation: BankAccountInformation? = null
    var lastBankAccountInformationStatus: String? = null
    var vehicleInformation: VehicleInformation? = null
    var sticker: Sticker? = null
    var lastVisitedRegion: Collection<Region>? = null
    var vehicleRegistration: VehicleRegistration? = null
    var lastVehicleRegistrationStatus: String? = null
    var businessLicense: BusinessLicense? = null
    var lastBusinessLicenseStatus: String? = null
    var lastAddressProofStatus: String? = null
    var addressProof: ValueStatus? = null
    var profilePhoto: DriverImage? = null
    var isCourier: Boolean? = false
    var isDriver: Boolean? = false
    var verificationStatus: String? = null
    var stickers: Collection<String>? = null
    var rawMembershipTier: String? = null
    var membershipTier: MembershipTier? = null
    var stripeCustomer: StripeCustomer? = null
    var subscription: DriverSubscription? = null
    var dpOrderNotification: Boolean? = false
    var vanOrderNotification: Boolean? = false
    var tellaTecDriver: Boolean? = null
    var paidDeposit: Int? = null
    var oaRosterVerified: Boolean? = null
    var releaseCount: Int? = null
    var bookingOrderReleaseConstraint: BookingOrderReleaseConstraint? = null
    var uploadedDriverAvatarPath: String? = null
    // A separate flag is needed because null is a legal value for this key, so null alone cannot
    // tell an absent key from an explicit null.
    var uploadedDriverAvatarPathSet = false
    // Both masks start as all ones, and each recognised key clears its bit; a bit still set tells
    // the synthetic constructor to use that parameter's default. Example: a body holding only id
    // and status ends with mask0 = 0xFFFFFBFE and mask1 = -1.
    var mask0 = -1
    // Tracks indexes 32 to 47, so only its low 16 bits are ever cleared.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for a name not in options. A key repeated in
      // the body is read again and overwrites the earlier value, while clearing its bit a second
      // time changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id throws instead of falling back to the default, because only an
          // absent key leaves the bit set.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clears bit 0 for option 0; the other cases follow the same rule, with index n clearing
          // bit n of mask0 or bit n-32 of mask1.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          // When access_token is absent, accessToken stays null and is passed to the constructor
          // as null.
          accessToken = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          rawMemberType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          // Required typed value: a JSON null throws, though an absent key still lets the
          // constructor default apply.
          memberType = memberTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("memberType", "memberType", reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          gogoCoins = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          gogoCoinsBreakdown = nullableDriverGoGoCoinsBreakdownAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          cashCredits = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          availableCashCredits = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          status = driverStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          // verified and the other keys read through booleanAdapter reject null the same way, so a
          // missing key and a null key end differently.
          verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified",
              "verified", reader)
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        12 -> {
          orderCap = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
        13 -> {
          driverLicense = nullableValueStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFDFFF.toInt()
        }
        14 -> {
          lastLicenseChangeStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFBFFF.toInt()
        }
        15 -> {
          photoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFF7FFF.toInt()
        }
        16 -> {
          dateOfBirth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFEFFFF.toInt()
        }
        17 -> {
          livingRegion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFDFFFF.toInt()
        }
        18 -> {
          livingRegionIds = nullableCollectionOfIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFBFFFF.toInt()
        }
        19 -> {
          licenseExpiry = nullableDateStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFF7FFFF.toInt()
        }
        20 -> {
          // created_at lands in registerDate.
          registerDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFEFFFFF.toInt()
        }
        21 -> {
          bankAccountInformation = nullableBankAccountInformationAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFDFFFFF.toInt()
        }
        22 -> {
          lastBankAccountInformationStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFBFFFFF.toInt()
        }
        23 -> {
          vehicleInformation = nullableVehicleInformationAdapter.fromJson(reader)
          mask0 = mask0 and 0xFF7FFFFF.toInt()
        }
        24 -> {
          sticker = nullableStickerAdapter.fromJson(reader)
          mask0 = mask0 and 0xFEFFFFFF.toInt()
        }
        25 -> {
          // last_queried_regions lands in lastVisitedRegion.
          lastVisitedRegion = nullableCollectionOfRegionAdapter.fromJson(reader)
          mask0 = mask0 and 0xFDFFFFFF.toInt()
        }
        26 -> {
          vehicleRegistration = nullableVehicleRegistrationAdapter.fromJson(reader)
          mask0 = mask0 and 0xFBFFFFFF.toInt()
        }
        27 -> {
          lastVehicleRegistrationStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xF7FFFFFF.toInt()
        }
        28 -> {
          businessLicense = nullableBusinessLicenseAdapter.fromJson(reader)
          mask0 = mask0 and 0xEFFFFFFF.toInt()
        }
        29 -> {
          lastBusinessLicenseStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xDFFFFFFF.toInt()
        }
        30 -> {
          lastAddressProofStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xBFFFFFFF.toInt()
        }
        31 -> {
          addressProof = nullableValueStatusAdapter.fromJson(reader)
          // 0x7FFFFFFF already fits in Int, so it needs no toInt; it clears bit 31, the sign bit,
          // for option 31.
          mask0 = mask0 and 0x7FFFFFFF
        }
        32 -> {
          profilePhoto = nullableDriverImageAdapter.fromJson(reader)
          // Option 32 is the first one tracked by mask1, at its bit 0.
          mask1 = mask1 and 0xFFFFFFFE.toInt()
        }
        33 -> {
          isCourier = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCourier",
              "isCourier", reader)
          mask1 = mask1 and 0xFFFFFFFD.toInt()
        }
        34 -> {
          isDriver = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDriver",
              "isDriver", reader)
          mask1 = mask1 and 0xFFFFFFFB.toInt()
        }
        35 -> {
          verificationStatus = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFFFF7.toInt()
        }
        36 -> {
          stickers = nullableCollectionOfStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFFFEF.toInt()
        }
        37 -> {
          rawMembershipTier = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFFFDF.toInt()
        }
        38 -> {
          // Like memberType, a null membershipTier throws, while an absent key keeps the default.
          membershipTier = membershipTierAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("membershipTier", "membershipTier", reader)
          mask1 = mask1 and 0xFFFFFFBF.toInt()
        }
        39 -> {
          stripeCustomer = nullableStripeCustomerAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFFF7F.toInt()
        }
        40 -> {
          subscription = nullableDriverSubscriptionAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFFEFF.toInt()
        }
        41 -> {
          dpOrderNotification = booleanAdapter.fromJson(reader) ?: throw
              // The second argument is the JSON key, so the error names dp_order_notification as
              // it appears in the body.
              Util.unexpectedNull("dpOrderNotification", "dp_order_notification", reader)
          mask1 = mask1 and 0xFFFFFDFF.toInt()
        }
        42 -> {
          vanOrderNotification = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("vanOrderNotification", "van_order_notification", reader)
          mask1 = mask1 and 0xFFFFFBFF.toInt()
        }
        43 -> {
          // oa_driver is read into tellaTecDriver.
          tellaTecDriver = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFF7FF.toInt()
        }
        44 -> {
          paidDeposit = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFEFFF.toInt()
        }
        45 -> {
          oaRosterVerified = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFDFFF.toInt()
        }
        46 -> {
          releaseCount = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFBFFF.toInt()
        }
        47 -> {
          bookingOrderReleaseConstraint =
              nullableBookingOrderReleaseConstraintAdapter.fromJson(reader)
          // Last option passed to the constructor; after it, mask1 has had only bits 0 to 15
          // touched.
          mask1 = mask1 and 0xFFFF7FFF.toInt()
        }
        48 -> {
          uploadedDriverAvatarPath = nullableStringAdapter.fromJson(reader)
          // Records presence only; the value is applied to the built object after construction in
          // both return paths.
          uploadedDriverAvatarPathSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so parsing
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters were present (access_token has no default, so its bit stays set).
    if (mask0 == 0x00000004 && mask1 == 0xFFFF0000.toInt()) {
      // Fast path: every constructor key except access_token was seen. Example: a body with all 49
      // keys clears bits 0, 1 and 3 to 31 of mask0, leaving 0x00000004, and bits 0 to 15 of mask1,
      // leaving 0xFFFF0000. Drop nickname and mask0 becomes 0x00000006, sending the parse to the
      // reflective path below. On this path every required key was read and checked for null, so
      // the !! and casts hold.
      return Driver(
          id = id!!,
          nickname = nickname,
          accessToken = accessToken,
          phoneNumber = phoneNumber,
          rawMemberType = rawMemberType,
          memberType = memberType as MemberType,
          gogoCoins = gogoCoins,
          gogoCoinsBreakdown = gogoCoinsBreakdown,
          cashCredits = cashCredits,
          availableCashCredits = availableCashCredits,
          status = status as DriverStatus,
          verified = verified!!,
          orderCap = orderCap,
          driverLicense = driverLicense,
          lastLicenseChangeStatus = lastLicenseChangeStatus,
          photoUrl = photoUrl,
          dateOfBirth = dateOfBirth,
          livingRegion = livingRegion,
          livingRegionIds = livingRegionIds,
          licenseExpiry = licenseExpiry,
          registerDate = registerDate,
          bankAccountInformation = bankAccountInformation,
          lastBankAccountInformationStatus = lastBankAccountInformationStatus,
          vehicleInformation = vehicleInformation,
          sticker = sticker,
          lastVisitedRegion = lastVisitedRegion,
          vehicleRegistration = vehicleRegistration,
          lastVehicleRegistrationStatus = lastVehicleRegistrationStatus,
          businessLicense = businessLicense,
          lastBusinessLicenseStatus = lastBusinessLicenseStatus,
          lastAddressProofStatus = lastAddressProofStatus,
          addressProof = addressProof,
          profilePhoto = profilePhoto,
          isCourier = isCourier!!,
          isDriver = isDriver!!,
          verificationStatus = verificationStatus,
          stickers = stickers,
          rawMembershipTier = rawMembershipTier,
          membershipTier = membershipTier as MembershipTier,
          stripeCustomer = stripeCustomer,
          subscription = subscription,
          dpOrderNotification = dpOrderNotification!!,
          vanOrderNotification = vanOrderNotification!!,
          tellaTecDriver = tellaTecDriver,
          paidDeposit = paidDeposit,
          oaRosterVerified = oaRosterVerified,
          releaseCount = releaseCount,
          bookingOrderReleaseConstraint = bookingOrderReleaseConstraint
      ).apply {
        // Assigned only when the key appeared, so an absent key leaves whatever value Driver gives
        // the property on construction.
        if (uploadedDriverAvatarPathSet) {
          this.uploadedDriverAvatarPath = uploadedDriverAvatarPath
        }
      }
    }
    // Reached when any defaulted key was missing. The lookup lists the 48 parameter types in
    // declaration order, then one Int mask per 32 parameters, then the marker type.
    // Int::class.java and Boolean::class.java stand for the primitive parameters and must match
    // the constructor exactly.
    val localConstructor: Constructor<Driver> = this.constructorRef ?:
        Driver::class.java.getDeclaredConstructor(Int::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, MemberType::class.java, Double::class.javaObjectType,
            DriverGoGoCoinsBreakdown::class.java, Double::class.javaObjectType,
            Double::class.javaObjectType, DriverStatus::class.java, Boolean::class.java,
            Int::class.javaObjectType, ValueStatus::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Collection::class.java,
            DateStatus::class.java, Date::class.java, BankAccountInformation::class.java,
            String::class.java, VehicleInformation::class.java, Sticker::class.java,
            Collection::class.java, VehicleRegistration::class.java, String::class.java,
            BusinessLicense::class.java, String::class.java, String::class.java,
            ValueStatus::class.java, DriverImage::class.java, Boolean::class.java,
            Boolean::class.java, String::class.java, Collection::class.java, String::class.java,
            MembershipTier::class.java, StripeCustomer::class.java, DriverSubscription::class.java,
            Boolean::class.java, Boolean::class.java, Boolean::class.javaObjectType,
            Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
            BookingOrderReleaseConstraint::class.java, Int::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the lookup so later parses skip getDeclaredConstructor.
          constructorRef = it
        }
    // Arguments follow the same order as the type list. mask0 and mask1 carry the presence bits,
    // and the trailing null fills the marker slot. For each set bit, the constructor ignores the
    // passed argument (a placeholder or null) and evaluates that parameter's default.
    return localConstructor.newInstance(
        id,
        nickname,
        accessToken,
        phoneNumber,
        rawMemberType,
        memberType,
        gogoCoins,
        gogoCoinsBreakdown,
        cashCredits,
        availableCashCredits,
        status,
        verified,
        orderCap,
        driverLicense,
        lastLicenseChangeStatus,
        photoUrl,
        dateOfBirth,
        livingRegion,
        livingRegionIds,
        licenseExpiry,
        registerDate,
        bankAccountInformation,
        lastBankAccountInformationStatus,
        vehicleInformation,
        sticker,
        lastVisitedRegion,
        vehicleRegistration,
        lastVehicleRegistrationStatus,
        businessLicense,
        lastBusinessLicenseStatus,
        lastAddressProofStatus,
        addressProof,
        profilePhoto,
        isCourier,
        isDriver,
        verificationStatus,
        stickers,
        rawMembershipTier,
        membershipTier,
        stripeCustomer,
        subscription,
        dpOrderNotification,
        vanOrderNotification,
        tellaTecDriver,
        paidDeposit,
        oaRosterVerified,
        releaseCount,
        bookingOrderReleaseConstraint,
        mask0,
        mask1,
        null
    ).apply {
      // Same presence check as the fast path, applied to the reflectively built object.
      if (uploadedDriverAvatarPathSet) {
        this.uploadedDriverAvatarPath = uploadedDriverAvatarPath
      }
    }
  }

  /**
   * Writes value_ as one JSON object with the same 49 keys fromJson reads, in options order.
   * Whether null entries appear in the output follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Driver?) {
    // This adapter never writes a JSON null for a whole Driver.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("phone_number")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    // Both member_type (raw string) and memberType (typed) are written, so each key's value
    // survives a round trip separately.
    writer.name("member_type")
    nullableStringAdapter.toJson(writer, value_.rawMemberType)
    writer.name("memberType")
    memberTypeAdapter.toJson(writer, value_.memberType)
    writer.name("gogoCoins")
    nullableDoubleAdapter.toJson(writer, value_.gogoCoins)
    writer.name("gogoCoinsBreakdown")
    nullableDriverGoGoCoinsBreakdownAdapter.toJson(writer, value_.gogoCoinsBreakdown)
    writer.name("cashCredits")
    nullableDoubleAdapter.toJson(writer, value_.cashCredits)
    writer.name("availableCashCredits")
    nullableDoubleAdapter.toJson(writer, value_.availableCashCredits)
    writer.name("status")
    driverStatusAdapter.toJson(writer, value_.status)
    writer.name("verified")
    booleanAdapter.toJson(writer, value_.verified)
    writer.name("order_cap")
    nullableIntAdapter.toJson(writer, value_.orderCap)
    writer.name("driver_license")
    nullableValueStatusAdapter.toJson(writer, value_.driverLicense)
    writer.name("last_license_change_status")
    nullableStringAdapter.toJson(writer, value_.lastLicenseChangeStatus)
    writer.name("photo_url")
    nullableStringAdapter.toJson(writer, value_.photoUrl)
    writer.name("date_of_birth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("living_region")
    nullableStringAdapter.toJson(writer, value_.livingRegion)
    writer.name("living_region_ids")
    nullableCollectionOfIntAdapter.toJson(writer, value_.livingRegionIds)
    writer.name("license_expiry")
    nullableDateStatusAdapter.toJson(writer, value_.licenseExpiry)
    // registerDate goes back under created_at, the key it was read from.
    writer.name("created_at")
    nullableDateAdapter.toJson(writer, value_.registerDate)
    writer.name("bank_account_information")
    nullableBankAccountInformationAdapter.toJson(writer, value_.bankAccountInformation)
    writer.name("last_bank_account_information_status")
    nullableStringAdapter.toJson(writer, value_.lastBankAccountInformationStatus)
    writer.name("vehicle_information")
    nullableVehicleInformationAdapter.toJson(writer, value_.vehicleInformation)
    writer.name("sticker")
    nullableStickerAdapter.toJson(writer, value_.sticker)
    // lastVisitedRegion goes back under last_queried_regions.
    writer.name("last_queried_regions")
    nullableCollectionOfRegionAdapter.toJson(writer, value_.lastVisitedRegion)
    writer.name("vehicle_registration")
    nullableVehicleRegistrationAdapter.toJson(writer, value_.vehicleRegistration)
    writer.name("last_vehicle_registration_status")
    nullableStringAdapter.toJson(writer, value_.lastVehicleRegistrationStatus)
    writer.name("business_license")
    nullableBusinessLicenseAdapter.toJson(writer, value_.businessLicense)
    writer.name("last_business_license_status")
    nullableStringAdapter.toJson(writer, value_.lastBusinessLicenseStatus)
    writer.name("last_address_proof_status")
    nullableStringAdapter.toJson(writer, value_.lastAddressProofStatus)
    writer.name("address_proof")
    nullableValueStatusAdapter.toJson(writer, value_.addressProof)
    writer.name("profile_photo")
    nullableDriverImageAdapter.toJson(writer, value_.profilePhoto)
    writer.name("isCourier")
    booleanAdapter.toJson(writer, value_.isCourier)
    writer.name("isDriver")
    booleanAdapter.toJson(writer, value_.isDriver)
    writer.name("verification_status")
    nullableStringAdapter.toJson(writer, value_.verificationStatus)
    writer.name("stickers")
    nullableCollectionOfStringAdapter.toJson(writer, value_.stickers)
    // The tier is written twice as well: the raw string under membership_tier and the typed value
    // under membershipTier.
    writer.name("membership_tier")
    nullableStringAdapter.toJson(writer, value_.rawMembershipTier)
    writer.name("membershipTier")
    membershipTierAdapter.toJson(writer, value_.membershipTier)
    writer.name("stripe_customer")
    nullableStripeCustomerAdapter.toJson(writer, value_.stripeCustomer)
    writer.name("subscription")
    nullableDriverSubscriptionAdapter.toJson(writer, value_.subscription)
    writer.name("dp_order_notification")
    booleanAdapter.toJson(writer, value_.dpOrderNotification)
    writer.name("van_order_notification")
    booleanAdapter.toJson(writer, value_.vanOrderNotification)
    // tellaTecDriver is written under oa_driver.
    writer.name("oa_driver")
    nullableBooleanAdapter.toJson(writer, value_.tellaTecDriver)
    writer.name("paid_deposit")
    nullableIntAdapter.toJson(writer, value_.paidDeposit)
    writer.name("oa_roster_verified")
    nullableBooleanAdapter.toJson(writer, value_.oaRosterVerified)
    writer.name("release_count")
    nullableIntAdapter.toJson(writer, value_.releaseCount)
    writer.name("booking_order_release_constraint")
    nullableBookingOrderReleaseConstraintAdapter.toJson(writer,
        value_.bookingOrderReleaseConstraint)
    // Written last and read back through the separate presence flag rather than through the
    // constructor.
    writer.name("uploadedDriverAvatarPath")
    nullableStringAdapter.toJson(writer, value_.uploadedDriverAvatarPath)
    // If the writer drops null entries, reading this output back finds those keys absent, so the
    // properties take their constructor defaults, which need not be null. Output with every key
    // present takes the fast constructor path.
    writer.endObject()
  }
}
