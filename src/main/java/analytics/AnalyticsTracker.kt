/*
 * Builds analytics events for the driver app and sends them to every provider held by
 * dataAnalytics. Most track methods fill a JSONObject with event properties, call
 * registerSuperProperties to push fresh driver, device and location properties to each provider,
 * and then pass the event to dataAnalytics through trackEvent or through trackEventOnPlatforms
 * with one of the stored callbacks. identifyDriver sets the user identity, giving the SPLIT
 * provider its own id and profile. Private JSONObject extensions and companion helpers turn filter
 * options, regions, payment data and sort keys into property values. dispose flushes the providers
 * and raises the flag that isDisposed returns.
 */
package analytics

import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import callback.PlatformCallback
import analytics.config.ProviderType
import app.delivery.PickOrderFilters
import app.util4.DeviceStateChecker
import app.util4.getAndroidId
import app.util4.getVersionName
import featureflag.FeatureFlagManager
import app.order.ui.FilterOption
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.delivery.Region as DeliveryRegion
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.TrafficCondition
import hk.zenrotec.gogodriver.data.order.Tunnel
import hk.zenrotec.gogodriver.data.order.Waypoint
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.traffic.SaturationLevel
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import hk.zenrotec.gogodriver.data.topup.TopUpPackage
import hk.zenrotec.gogodriver.databinding.AmendmentOption as SwitchingFunction
import identity.createTunedUserId
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import hk.zenrotec.gogodriver.data.net.models.KeyValuePair
import org.json.JSONObject
import app.analytics.User as UserProfile
import app.settings.AppConfig
import app.settings.ConfigManager
import app.settings.LanguageManager as DefaultConfigManager
import app.analytics.AnalyticsInitializer as TaggedHolder
import app.util.MultiLambda

/**
 * The configManager argument must be a DefaultConfigManager. countryCode and both language calls
 * cast it, so any other ConfigManager makes construction throw a ClassCastException.
 */
class AnalyticsTracker(val context: Context, val settings: AppConfig,
                       internal val autoDetector: DeviceStateChecker,
                       featureFlagManager: FeatureFlagManager, dataAnalytics: TaggedHolder,
                       configManager: ConfigManager) : OrderAnalyticsTracker {
    /**
     * The providers map is keyed by ProviderType. Every provider in it receives each super
     * property, identity, profile and flush.
     */
    val dataAnalytics = dataAnalytics
    private val configManager: ConfigManager = configManager
    /**
     * This flag is ORed with the system's mock-location check. Setting it true makes the
     * mock_location super property true whatever the device reports.
     */
    var mockLocation = false
    var disposed = false
    var lastPair: Pair<String, String> = Pair("", "")
    /**
     * The list is mapped to snake-case names for driver_location_array on every
     * registerSuperProperties call, so an empty list sends an empty array.
     */
    var driverLocations: List<Region> = emptyList()
    var startElapsedTime: Long = SystemClock.elapsedRealtime()
    /**
     * orderCallback goes with order_selected, login and open_my_order_details. appCallback goes
     * with app_started and change_order_type.
     */
    private val orderCallback = PlatformCallback(11, 0)
    private val appCallback = PlatformCallback(12, 0)
    private val languageCallback = SwitchingFunction(5)
    /**
     * The country is read once at construction and upper-cased with Locale.ROOT so the result does
     * not depend on the device locale. A later language change does not update it, and it prefixes
     * every user id.
     */
    private val countryCode = (configManager as DefaultConfigManager).language.locale.country.uppercase(Locale.ROOT)

    // Flush data for all analytics providers.
    override fun dispose() {
        Log.v("u0", "flush()")
        for (provider in dataAnalytics.providers.values) {
            provider.flush()
        }
        // The flag is set only after every provider has been flushed.
        disposed = true
    }

    override fun isDisposed() = disposed

    /**
     * Collects all super properties into one map and sends each pair to every provider. It is
     * called right before nearly every event, so each event carries the driver state of that
     * moment. With no current driver, the driver fields are sent as null values.
     */
    fun registerSuperProperties() {
        val properties = mutableMapOf<String, Any?>()
        with (context) {
            properties["app_version_string"] = getVersionName(this)
            properties["country"] = countryCode
            properties["client_udid"] = getAndroidId(this)
        }

        CurrentDriver.getDriver().let { driver ->
            with (properties) {
                put("name", driver?.nickname)
                put("driver_phone_number", driver?.phoneNumber)
                put("driver_id", driver?.id)
                put("vehicle_type", driver?.vehicleInformation?.type?.name?.lowercase(Locale.ROOT))
                put("credits_available", driver?.gogoCoins)
            }
        }

        // Detects if development mode is enabled.
        properties["developer_mode"] =
            Settings.Secure.getInt(autoDetector.context.contentResolver, "development_settings_enabled", 0) != 0
        // True when the device permits mock locations or when the mockLocation field was set.
        properties["mock_location"] = autoDetector.isMockLocationAllowed() || mockLocation
        properties["driver_location_array"] = driverLocations.map { it.getSnakeCaseName() }.toJsonArray()
        properties["driving_mode_active"] = DriverRepository2.isDrivingModeActive()
        // orEmpty turns a missing driver or raw value into "", so these two keys never carry null,
        // unlike the driver fields above.
        CurrentDriver.getDriver().let { driver ->
            driver?.memberType?.rawValue.orEmpty().let { properties["member_type"] = it }
            driver?.membershipTier?.rawValue.orEmpty().let { properties["membership_tier"] = it }
        }

        with (dataAnalytics) {
            // Loops over every property and then every provider. The value is passed before the
            // key in updateSuperProperty.
            for ((key, value) in properties) {
                Log.v("u0", "updateSuperProperty() $key $value")
                for (provider in providers.values) {
                    provider.updateSuperProperty(value, key)
                }
            }

            // The language is sent after all the properties, using languageCallback.
            // identifyDriver sends it with no callback.
            setLanguageOnPlatform((configManager as DefaultConfigManager).language.locale.language,
                                  languageCallback)
        }
    }

    // Identity current driver.
    fun identifyDriver(driver: Driver) {
        // The shared id is the country code and the driver id joined by "#". For example, country
        // "US" and id 42 give "US#42".
        val userId = "$countryCode#${driver.id}"
        // %09d zero-pads the id to nine digits, so 42 becomes "000000042". This requires an
        // integral id. Locale.ROOT keeps the digits ASCII.
        val didUserId = createTunedUserId(countryCode, "%09d".format(Locale.ROOT, driver.id))
        val providers = dataAnalytics.providers

        // The SPLIT provider gets its own id and profile; all other providers share the default ones.
        val specificIds = mapOf(ProviderType.SPLIT to didUserId)
        Log.v("u0", "identify() $userId")
        // The providers listed in specificIds are identified first. The filterKeys step then skips
        // them, so no provider is identified twice.
        for ((type, id) in specificIds) {
            providers[type]?.identify(id)
        }
        for (provider in providers.filterKeys { !specificIds.containsKey(it) }.values) {
            provider.identify(userId)
        }

        // Both profiles carry the same driver data and differ only in the id.
        val userProfile = UserProfile(userId, driver.id.toString(), driver.nickname, null,
                                      driver.phoneNumber, countryCode)
        val didUserProfile = UserProfile(didUserId, driver.id.toString(), driver.nickname, null,
                                         driver.phoneNumber, countryCode)

        val specificProfiles = mapOf(ProviderType.SPLIT to didUserProfile)
        // One onMore instance is passed to every provider's updateUser call.
        val onMore = MultiLambda(17, driver, this)
        Log.v("u0", "updateUser() $userProfile")
        for ((type, profile) in specificProfiles) {
            providers[type]?.updateUser(profile, onMore)
        }
        for (provider in providers.filterKeys { !specificProfiles.containsKey(it) }.values) {
            provider.updateUser(userProfile, onMore)
        }

        dataAnalytics.setLanguageOnPlatform((configManager as DefaultConfigManager).language.locale.language,
                                            null)
    }

    // When the driver has received an instant push notification and selected one of the available
    // orders.
    fun trackInstantPushTapped(orderRequest: DeliveryOrder, filters: PickOrderFilters) {
        val properties = JSONObject()
        with (orderRequest) {
            // Builds the instant-push event from the order's own fields, then adds the filters the
            // driver had set and the payment type.
            properties.put("order_request_id", id)
            // This is true only when the image string is neither null nor blank.
            properties.put("image_attached", !image.isNullOrBlank())
            properties.put("total_fee", priceValue)
            // A new formatter is made on each call. It uses the default time zone and writes the
            // zone offset with Z, such as +0800.
            with (SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)) {
                properties.put("pickup_before", format(pickupTime))
                properties.put("drop_off_before", format(dropOffAt))
            }
            properties.put("pickup_region", shipper.region)
            properties.put("drop_off_region", recipient.region)
        }

        with (filters) {
            properties.put("instant", showInstantOrder)
            // Size and weight go out as their toString text, not as numbers.
            properties.put("size", size.toString())
            properties.put("weight", weight.toString())
            properties.put("pickup_location", regionIdsJson(filters, true))
            properties.put("dropoff_location", regionIdsJson(filters, false))
            // The enum name of the sort is mapped by sortLabel, so any name other than the two
            // known keys is reported as "price".
            properties.put("sort", sortLabel(sort.name))
        }

        with (orderRequest) {
            properties.put("payment_type", paymentMethodText(payer, paymentMethodType))
        }

        registerSuperProperties()
        dataAnalytics.trackEvent("tap_instant_push_notification", properties)
    }

    fun trackOrderSelected(orderRequest: OrderRequest, options: FilterOption, regions: List<Region>?) {
        registerSuperProperties()
        val properties = JSONObject()
        // Region filters depend on the order's immediacyType: IMMEDIATE orders report the ASAP
        // filters, and any other type reports the booking regions.
        properties.put("order_request_id", orderRequest.id)
        properties.put("order_type", orderRequest.orderType.lowercase(Locale.ROOT))
        properties.putRegionFilters(options, orderRequest.immediacyType, regions)
        properties.putFilters(options)
        dataAnalytics.trackEventOnPlatforms("order_selected", properties, orderCallback)
    }

    fun trackOrderResolved(orderRequest: BaseOrder, result: String, reason: String, amendmentId: String?) {
        // Delivery orders are always reported as completed.
        val isDelivery = orderRequest is DeliveryOrder

        val properties = JSONObject()
        properties.put("order_request_id", orderRequest.id)
        properties.put("result", if (isDelivery) "completed" else result)
        properties.put("order_type", orderRequest.orderType.lowercase(Locale.ROOT))
        // org.json removes a key when it is put with a null value, so amendment_id is left out
        // when amendmentId is null.
        properties.put("amendment_id", amendmentId)
        // Delivery orders report bonus_amount from their tips, and any other order reports the
        // reason. The reason argument is ignored for delivery orders.
        if (isDelivery) {
            properties.put("bonus_amount", (orderRequest as DeliveryOrder).price.tips())
        } else {
            properties.put("reason", reason)
        }

        registerSuperProperties()
        dataAnalytics.trackEvent("order_resolved", properties)
    }

    fun trackRevenue(order: DeliveryOrder) {
        registerSuperProperties()
        val properties = JSONObject()
        properties.put("order_request_id", order.id)
        // Sends the order_completed event first and then a purchase. The currency is fixed and the
        // amount is the delivery fee.
        dataAnalytics.trackEvent("order_completed", properties)
        dataAnalytics.trackPurchase("delivery", "HKD", BigDecimal(order.price.deliveryFee()))
    }

    fun trackRevenue(order: OrderRequest) {
        // Records only a purchase: there is no event and no super-property refresh. Nothing is
        // sent when basePrice is null.
        order.basePrice?.let { basePrice ->
            dataAnalytics.trackPurchase("acme transport", basePrice.currency, BigDecimal(basePrice.amount))
        }
    }

    fun trackOrderRequestAccepted(orderRequest: BaseOrder) {
        val properties = JSONObject()
        properties.put("order_request_id", orderRequest.id)
        registerSuperProperties()
        dataAnalytics.trackEvent("order_accepted", properties)
    }

    // Track order accepted with detailed info.
    fun trackOrderAcceptedDetails(triggerMethod: IconType, waypointType: WaypointType) {
        val properties = JSONObject()
        with(properties) {
            // Both properties use the enums' text values.
            put("trigger_method", triggerMethod.text)
            put("waypoint_type", waypointType.text)
        }

        registerSuperProperties()
        dataAnalytics.trackEvent("order_accepted_details", properties)
    }

    fun trackNavigateTrafficInfo(tab: String, trafficCondition: TrafficCondition?) {
        val properties = JSONObject()
        properties.apply {
            put("tab_name", tab)
            // With a null trafficCondition, or null lists, these counts are null and org.json
            // leaves the keys out.
            put("num_traffic_news", trafficCondition?.specialNews?.size)
            put("num_traffic_jti", trafficCondition?.journeyTimeIndicators?.size)
            put("num_traffic_speed_map", trafficCondition?.speedMap?.size)
            // Saturation levels are joined with commas. "#N/A" stands in when there is no
            // condition or no level list, which matches the output of saturationText.
            put("traffic_conditions",
                    trafficCondition?.saturationLevel?.joinToString(",", transform = SwitchingFunction(4) as (SaturationLevel) -> CharSequence)
                        ?: "#N/A")
        }

        registerSuperProperties()
        dataAnalytics.trackEvent("navigate_traffic_info", properties)
    }

    fun trackOpenTrafficInfo(tab: String, trafficCondition: TrafficCondition?) {
        val properties = JSONObject()
        properties.apply {
            put("tab_name", tab)
            put("num_traffic_news", trafficCondition?.specialNews?.size)
            put("num_traffic_jti", trafficCondition?.journeyTimeIndicators?.size)
            // This is the same payload as navigate_traffic_info but without the speed-map count.
            put("traffic_conditions",
                trafficCondition?.saturationLevel?.joinToString(",", transform = SwitchingFunction(4) as (SaturationLevel) -> CharSequence)
                    ?: "#N/A")
        }

        registerSuperProperties()
        dataAnalytics.trackEvent("open_traffic_info", properties)
    }

    fun trackAppStarted(onLoginPage: Boolean) {
        val properties = JSONObject()
        // The flag is reported as a page name rather than a boolean.
        properties.put("page", if (onLoginPage) "login page" else "order list page")
        registerSuperProperties()
        dataAnalytics.trackEventOnPlatforms("app_started", properties, appCallback)
    }

    fun trackLogin(forgotPassword: Boolean) {
        val properties = JSONObject()
        properties.put("forgot_password", forgotPassword)
        // The accessibility flag is sent as the string "true" or "false", while forgot_password
        // stays a boolean. Installed and enabled service ids go out as JSON arrays.
        properties.put("accessibility_services_enabled", autoDetector.isAccessibilityEnabled().toString())
        properties.put("installed_accessibility_services", autoDetector.getInstalledServiceIds().toJsonArray())
        properties.put("running_accessibility_services", autoDetector.getEnabledServiceIds().toJsonArray())

        registerSuperProperties()
        dataAnalytics.trackEventOnPlatforms("login", properties, orderCallback)
    }

    fun trackOrderCopyId(order: BaseOrder) {
        // Only OrderRequest produces an event, and other BaseOrder types send nothing. The status
        // picks the name suffix, so PICKED sends "copyid_order_picked". The when covers every
        // OrderStatus value.
        when (order) {
            is OrderRequest -> {
                val orderPosition = when (order.status) {
                    OrderStatus.PENDING -> "details"
                    OrderStatus.PICKED -> "picked"
                    OrderStatus.ACTIVE -> "progress"
                    OrderStatus.COMPLETED -> "completed"
                    OrderStatus.CANCELLED -> "cancelled"
                }

                registerSuperProperties()
                dataAnalytics.trackEvent("copyid_order_" + orderPosition, JSONObject())
            }
        }
    }

    fun trackOrderTypeChanged(orderType: String, previous: String) {
        val properties = JSONObject()
        properties.put("order_type", orderType.lowercase(Locale.ROOT))
        properties.put("previous_tab_opened", previous)
        registerSuperProperties()
        dataAnalytics.trackEventOnPlatforms("change_order_type", properties, appCallback)
    }

    fun trackNotificationOff(type: String, oldValue: Boolean, newValue: Boolean) {
        val properties = JSONObject()
        with(properties) {
            put("new_value", newValue)
            put("old_value", oldValue)
            put("order_type", type)
        }

        registerSuperProperties()
        dataAnalytics.trackEvent("turn_off_notification", properties)
    }

    fun trackCrashError(vararg pairs: Pair<String, Any>) {
        val dict = JSONObject()
        // Pairs are put in order, so a repeated key keeps its last value.
        pairs.forEach { dict.put(it.first, it.second) }
        registerSuperProperties()
        dataAnalytics.trackEvent("crash_error", dict)
    }

    fun trackNonFatalError(vararg pairs: Pair<String, Any>) {
        val dict = JSONObject()
        pairs.forEach { dict.put(it.first, it.second) }
        registerSuperProperties()
        dataAnalytics.trackEvent("non_fatal_error", dict)
    }

    fun trackOrderDetailsOpened(orderRequest: OrderRequest, status: String) {
        val properties = JSONObject()
        properties.put("order_request_id", orderRequest.id)
        properties.put("order_status", status)
        registerSuperProperties()
        dataAnalytics.trackEventOnPlatforms("open_my_order_details", properties, orderCallback)
    }

    /**
     * The string is used as the event name as given, with no properties.
     */
    fun trackEvent(status: String) {
        registerSuperProperties()
        dataAnalytics.trackEvent(status, JSONObject())
    }

    fun trackNamedEvent(event: AnalyticsEvent) {
        registerSuperProperties()
        dataAnalytics.trackEvent(event.event, JSONObject())
    }

    fun trackMessageSent(orderRequestId: Int, isSender: Boolean) {
        // The event name depends on the driver's role in the chat. The order id is sent as a
        // string.
        val eventName = if (isSender) "message_sender_dp" else "message_recipient_dp"

        val properties = JSONObject().apply {
            put("order_request_id", orderRequestId.toString())
        }

        registerSuperProperties()
        dataAnalytics.trackEvent(eventName, properties)
    }

    fun trackPage(page: Page) {
        registerSuperProperties()
        dataAnalytics.trackEvent(page.event, JSONObject())
    }

    fun trackTopUp(topupMethod: TopUpMethod, topUpPackage: TopUpPackage) {
        with(JSONObject()) {
            put("top_up_method", topupMethod.id)
            put("plan_name", topUpPackage.name)
            put("plan_amount", topUpPackage.amount)
            // Inside the with block, this is the JSONObject, but registerSuperProperties still
            // resolves to the tracker.
            registerSuperProperties()
            dataAnalytics.trackEvent("top_up", this)
        }
    }

    fun trackAdvertisementClick(index: Int, advertisementId: String?) {
        // The zero-based index becomes one-based in the name, so index 0 gives "da_ads_1". A null
        // id is sent as "", so that key is always present.
        val adName = "da_ads_${index + 1}"
        val properties = JSONObject().apply {
            put("advertisement_index", adName)
            put("advertisement_id", advertisementId ?: "")
        }
        registerSuperProperties()
        dataAnalytics.trackEvent("click_advertisement", properties)
    }

    override fun trackAmendmentSubmitted(orderRequest: CompleteOrder,
                                selectedAmendments: List<String>,
                                initialFee: Double,
                                requestedFee: Double,
                                originalRequirements: List<String>,
                                updatedRequirements: List<String>,
                                miscellaneous: List<KeyValuePair>,
                                amendmentId: String?) {
        // The miscellaneous items are reported by their keys.
        val miscKeyValues = miscellaneous.map { it.key }
        val properties = JSONObject().apply {
            put("order_request_id", orderRequest.id)
            put("number_of_amendment_selected", selectedAmendments.size)
            put("amendment_selected", selectedAmendments.toJsonArray())
            put("original_price", initialFee)
            put("updated_price", requestedFee)
            put("original_requirement", originalRequirements.toJsonArray())
            put("updated_requirement", updatedRequirements.toJsonArray())
            put("miscellaneous_added", miscKeyValues.size)
            put("miscellaneous_items", miscKeyValues.toJsonArray())
            put("amendment_id", amendmentId)
        }

        registerSuperProperties()
        dataAnalytics.trackEvent("submit_amendment", properties)
    }

    internal fun JSONObject.putOrderDetails(order: BaseOrder, isUsingCustomFilter: Boolean, currentRegion: String?,
                                           filterOption: FilterOption, regions: List<Region>?) {
        put("order_request_id", order.id)
        put("order_type", order.orderType.lowercase(Locale.ROOT))
        // Gives the seconds until pickup, truncated toward zero, so 90500 ms becomes 90. The value
        // is negative once the pickup time has passed.
        put("advance_time", (order.pickupTime.time - System.currentTimeMillis()) / 1000L)
        // Tips, subsidy, coin price, tunnel, waypoints and extra requirements exist only on
        // OrderRequest. Other orders omit those keys.
        if (order is OrderRequest) {
            put("bonus_amount", order.tips.amount)
            put("subsidy", order.subsidy.amount)
        }
        put("total_fee", order.priceValue)
        if (order is OrderRequest) {
            put("coin_price", order.goGoCoins)
        }
        put("pickup_time",
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(order.pickupTime))
        if (order is OrderRequest) {
            // Preferred tunnels are joined with ", ". "any" is sent when there is no preference.
            put("tunnel",
                order.tunnelPreference?.clientPreferredTunnels?.joinToString(", ", transform = SwitchingFunction(3) as (Tunnel) -> CharSequence)
                    ?: "ANY".lowercase(Locale.ROOT))
        }
        put("monthly_order", order is OrderRequest && order.immediacyType == ImmediacyType.MONTHLY)
        put("is_using_custom_filter", isUsingCustomFilter)
        put("current_region", currentRegion)

        // request is null for any order that is not an OrderRequest. The first waypoint's
        // snake-case name becomes order_pickup_region, and the key is left out when that name is
        // null.
        val request = order as? OrderRequest
        if (request?.waypoints?.isNotEmpty() == true) {
            @Suppress("UNCHECKED_CAST")
            (request.waypoints as? List<Waypoint>)?.get(0).also {
                put("order_pickup_region", it?.getSnakeCaseName())
            }
        }

        // When there are no extra requirements, the null value makes org.json drop this key.
        put("extra_requirements", request?.extraRequirements?.listStringForAnalytics?.toJsonArray())
        putRegionFilters(filterOption, request?.immediacyType, regions)
        putFilters(filterOption)
    }

    /**
     * Reports the region selections for the order's immediacy. IMMEDIATE orders use the slider
     * start and ASAP end regions, and any other type uses the booking start and end regions. Every
     * region element is cast to Region. The applied-filter flags are then derived from all of the
     * filter fields, whatever the immediacy.
     */
    private fun JSONObject.putRegionFilters(filterOption: FilterOption, immediacyType: ImmediacyType?,
                                            regions: List<Region>?) {
        var hasStartLocation = false
        var hasStartRadius = false
        var hasEndLocation = false
        var hasStartDate = false
        var hasEndDate = false

        if (immediacyType == ImmediacyType.IMMEDIATE) {
            putStartLocation(filterOption, regions)
            filterOption.immediateEndRegions.let { end ->
                val endJsonArray = end.map { (it as Region).regionId }.toJsonArray()
                val endCount = end.size
                put("filter_end_regions", endJsonArray)
                put("filter_end_count_regions_selected", endCount)
            }
        } else {
            filterOption.apply {
                val startJsonArray =
                    bookingStartRegions.map { (it as Region).regionId }.toJsonArray()
                val startCount = bookingStartRegions.size
                put("filter_start_regions", startJsonArray)
                put("filter_start_count_regions_selected", startCount)
                val endJsonArray =
                    bookingEndRegions.map { (it as Region).regionId }.toJsonArray()
                val endCount = bookingEndRegions.size
                put("filter_end_regions", endJsonArray)
                put("filter_end_count_regions_selected", endCount)
            }
        }

        val filterOptionApplied = filterOption.apply {
            hasStartLocation = immediateStartLevel >= 0
            // A null radius counts as -1, so it is treated as unset, while 0 counts as set.
            hasStartRadius = (immediateStartRadius?.toDouble() ?: -1.0) >= 0.0
            hasEndLocation = immediateEndRegions.isNotEmpty()
            hasStartDate = bookingStartRegions.isNotEmpty()
            hasEndDate = bookingEndRegions.isNotEmpty()
        }

        // Labels are added in a fixed order: asap_start, asap_end, schedule_start, schedule_end
        // and asap_start_radius last.
        val filterList = mutableListOf<String>()
        with (filterList) {
            if (hasStartLocation) {
                add("asap_start")
            }

            if (hasEndLocation) {
                add("asap_end")
            }

            if (hasStartDate) {
                add("schedule_start")
            }

            if (hasEndDate) {
                add("schedule_end")
            }

            if (hasStartRadius) {
                add("asap_start_radius")
                // The radius is truncated to an Int, so 2.5 is reported as 2.
                put("filter_start_radius_asap", filterOptionApplied.immediateStartRadius?.toInt())
            }
        }

        put("filters_applied", filterList.toJsonArray())
        // The count comes from countActiveFilters, not from the size of filterList.
        put("num_filters_applied", filterOptionApplied.countActiveFilters)
    }

    /**
     * Writes the ASAP and booking selections all at once with _asap and _schedule suffixes,
     * ignoring the order type. Here asap_start_radius is listed second, unlike in
     * putRegionFilters.
     */
    internal fun JSONObject.putAllRegionFilters(filterOption: FilterOption, regions: ArrayList<Region>?) {
        var hasStartLocation: Boolean
        var hasStartRadius: Boolean
        var hasEndLocation: Boolean
        var hasStartDate: Boolean
        var hasEndDate: Boolean

        putStartLocation(filterOption, regions)

        filterOption.apply {
            hasStartRadius = (immediateStartRadius?.toDouble() ?: -1.0) >= 0.0

            immediateEndRegions.let {
                val endJsonArray = it.map { (it as Region).regionId }.toJsonArray()
                val endCount = it.size
                put("filter_end_regions_asap", endJsonArray)
                put("filter_end_count_regions_selected_asap", endCount)
            }

            bookingStartRegions.let {
                val startJsonArray = it.map { (it as Region).regionId }.toJsonArray()
                val startCount = it.size
                put("filter_start_regions_schedule", startJsonArray)
                put("filter_start_count_regions_selected_schedule", startCount)
            }

            bookingEndRegions.let {
                val endJsonArray = it.map { (it as Region).regionId }.toJsonArray()
                val endCount = it.size
                put("filter_end_regions_schedule", endJsonArray)
                put("filter_end_count_regions_selected_schedule", endCount)
            }
        }

        val filterOptionApplied = filterOption.apply {
            hasStartLocation = immediateStartLevel >= 0
            hasEndLocation = immediateEndRegions.isNotEmpty()
            hasStartDate = bookingStartRegions.isNotEmpty()
            hasEndDate = bookingEndRegions.isNotEmpty()
        }

        val filterList = mutableListOf<String>()
        with (filterList) {
            if (hasStartLocation) {
                add("asap_start")
            }

            if (hasStartRadius) {
                add("asap_start_radius")
                put("filter_start_radius_asap", filterOptionApplied.immediateStartRadius?.toInt())
            }

            if (hasEndLocation) {
                add("asap_end")
            }

            if (hasStartDate) {
                add("schedule_start")
            }

            if (hasEndDate) {
                add("schedule_end")
            }
        }

        put("filters_applied", filterList.toJsonArray())
        put("num_filters_applied", filterOptionApplied.countActiveFilters)
    }

    // Maps the ASAP start slider level to its analytics label and the selected region's name.
    private fun JSONObject.putStartLocation(filterOption: FilterOption, regions: List<Region>?) {
        // Levels 0 and 1 depend on isCacheEnabled. When it is enabled, 0 is territory and 1 is
        // district. When it is disabled, 0 is district and 1 is location. Level 2 is always
        // location, and any other level gives "".
        val key = when (filterOption.immediateStartLevel) {
            -1 -> "all"
            0 -> if (settings.isCacheEnabled) "current_territory" else "current_district"
            1 -> if (!settings.isCacheEnabled) "current_location" else "current_district"
            2 -> "current_location"
            else -> ""
        }

        put("filter_start_location_slider_selected_asap", key)
        // The slider level doubles as an index into regions. Level -1, an index out of range or a
        // null list gives an empty name.
        val region = regions?.getOrNull(filterOption.immediateStartLevel)
        put("filter_start_location_slider_selected_name_asap",
            region?.localizedNames?.values?.firstOrNull() ?: "")
    }

    companion object {

        fun List<Any?>.toJsonArray(): JSONArray {
            var jsonArray = JSONArray()
            for (item in this) {
                // The put result is assigned back, though JSONArray.put returns the same array.
                jsonArray = jsonArray.put(item)
            }

            return jsonArray
        }

        /**
         * Returns "" when either argument is null or empty. A method type matching one of the two
         * enum strings, ignoring case, gives "bank transfer" for source "shipper". For any other
         * source, break leaves the loop and falls through to "cash paid by receiver". With no
         * match, "shipper" gets "cash paid by shipper".
         */
        fun paymentMethodText(source: String?, methodType: String?): String {
            source?.let {
                methodType?.let {
                    if (source.isNotEmpty() && methodType.isNotEmpty()) {
                        val bankTransfers = listOf(
                            ClientPaymentMethod.CREDIT_CARD.toString(),
                            ClientPaymentMethod.PREPAID_WALLET.toString())

                        for (item in bankTransfers) {
                            if (item.equals(methodType, true)) {
                                return if (source == "shipper") {
                                    "bank transfer"
                                } else break
                            }
                        }

                        return if (source == "shipper") {
                            "cash paid by shipper"
                        } else "cash paid by receiver"
                    }
                }
            }

            return ""
        }

        /**
         * Any other key, including null, is labelled "price".
         */
        fun sortLabel(sort: String?): String {
            when (sort) {
                "pick_up_asc" -> return "pickup time"
                "drop_off_asc" -> return "dropoff time"
                else -> return "price"
            }
        }

        // The saturation levels joined as trackNavigateTrafficInfo sends them; "#N/A" with no
        // traffic data.
        fun saturationText(trafficCondition: TrafficCondition?): String =
            trafficCondition?.saturationLevel?.joinToString(",", transform = SwitchingFunction(4) as (SaturationLevel) -> CharSequence) ?: "#N/A"

        /**
         * Sends the keys of the pickup regions or the drop-off regions as a JSON array, chosen by
         * isPickup.
         */
        fun regionIdsJson(filters: PickOrderFilters, isPickup: Boolean): JSONArray {
            val entries: Iterable<DeliveryRegion>

            if (isPickup) {
                entries = filters.pickupRegions
            } else {
                entries = filters.dropOffRegions
            }

            return entries.map { it.key }.toJsonArray()
        }

        internal fun JSONObject.putFilters(filterOption: FilterOption) {
            // Requirement
            filterOption.extraRequirements.filterValues { it }.keys.toList().toJsonArray().also {
                put("filter_requirements", it)
            }

            put("filter_rent_hour", filterOption.hourlyRental)
            put("filter_passenger_limit", filterOption.passengerCount)
            // Vehicle
            filterOption.vehicleTypes.filterValues { it }.also {
                put("filter_vehicle_type", it)
            }
        }
    }
}
