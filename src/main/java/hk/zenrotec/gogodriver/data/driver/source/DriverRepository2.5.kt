package hk.zenrotec.gogodriver.data.driver.source

import app.settings.AppConfig
import analytics.crash.CrashReporter
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.net.DriverOrderPreference
import hk.zenrotec.gogodriver.data.net.DriverRoutePreference
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.RequestPartnerWalletWithdrawBody
import hk.zenrotec.gogodriver.data.net.RequestWithdrawGoCoinsBody
import hk.zenrotec.gogodriver.data.net.SendInvitationBody
import hk.zenrotec.gogodriver.data.net.SendTokenBody
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import java.io.IOException
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.log2.Logger2
import app.order.ui.FilterOption
import orderfilter.firstSetting

open class DriverRepository2(
    internal val settings: AppConfig,
    private val regionRepository2: RegionRepository2,
    internal val crashReporter: CrashReporter,
    internal val api: ZenroTecInterface2,
    private val ioScope: CoroutineScope,
    private val filterOptionFlow: MutableStateFlow<FilterOption>
) {
    private var lastPushToken: String? = null
    private val putOrderPreferenceMutex = Mutex()

    @Throws(UnauthorizedException::class)
    open suspend fun putOrderPreference() {
        // The lock makes overlapping calls send one at a time, and each call reads the filter only
        // once it holds the lock, so a later call always sends a filter at least as new as an
        // earlier one.
        putOrderPreferenceMutex.withLock {
            val driverId = CurrentDriver.driver?.id ?: throw UnauthorizedException("No driver found in database")
            val filterOption = filterOptionFlow.value
            // Keeps only the keys mapped to true; if none are selected, null is sent instead of an
            // empty list.
            val vehicleTypesOfInterest = filterOption.vehicleTypes.filter { it.value }.keys.toList().takeIf { it.isNotEmpty() }
            val serviceTypesOfInterest = filterOption.serviceTypes.filter { it.value }.keys.toList().takeIf { it.isNotEmpty() }
            val hourlyRental = filterOption.hourlyRental
            val passengerCount = filterOption.passengerCount
            val extraRequirements = filterOption.extraRequirements
            val preference = DriverOrderPreference(
                hourlyRental,
                passengerCount,
                serviceTypesOfInterest,
                vehicleTypesOfInterest,
                extraRequirements
            )
            // The request runs in ioScope's context, not the caller's.
            withContext(ioScope.coroutineContext) {
                api.sendOrderPreference(driverId, preference)
            }
        }
    }

    @Throws(UnauthorizedException::class)
    open suspend fun putRegionPreference(regions: List<Region>?) {
        val regionsList = regionRepository2.regions()
        val driver = CurrentDriver.driver ?: throw UnauthorizedException("No driver found in database")
        val filterOption = filterOptionFlow.value
        val selectedRegion = regions ?: emptyList()
        val immediateStartIds = filterOption.run {
            val firstLevelZones = regionsList.filter { it.level + 1 == settings.firstSetting() }

            // Keep only the zones under the region selected at the chosen level
            when (immediateStartLevel) {
                -1 -> firstLevelZones
                // The selected region is read at index immediateStartLevel, so regions must hold
                // at least level + 1 entries. A null or shorter list throws
                // IndexOutOfBoundsException.
                0 -> firstLevelZones.filter { it.regionId == selectedRegion[0].regionId }
                1 -> firstLevelZones.filter { it.parent?.regionId == selectedRegion[1].regionId }
                2 -> firstLevelZones.filter { it.parent?.parent?.regionId == selectedRegion[2].regionId }
                else -> firstLevelZones
            }
        }.mapNotNull { it.regionId }

        val startRadiusIsMeters: Boolean
        val startSelection: Int?
        if (filterOption.immediateStartRadius != null && filterOption.immediateStartRadius.toInt() >= 0) {
            startSelection = filterOption.immediateStartRadius.toInt()
            startRadiusIsMeters = true
        } else {
            startSelection = null
            startRadiusIsMeters = false
        }
        // A negative level is sent as "all", for example -1 becomes "all" and 2 becomes "2".
        val userSpecifiedStartLevel = if (filterOption.immediateStartLevel < 0) "all" else filterOption.immediateStartLevel.toString()

        // An empty selection is widened to every zone at the first-setting level rather than sent
        // as an empty list.
        val endRegionIds = with(filterOption.immediateEndRegions) {
            if (isEmpty()) {
                val level1Id = regionsList.filter { it.level + 1 == settings.firstSetting() }
                level1Id.mapNotNull { it.regionId }
            } else {
                map { it.regionId }.filterNotNull()
            }
        }

        val bookingStartRegionIds = with(filterOption.bookingStartRegions) {
            if (isEmpty()) {
                val level1Id = regionsList.filter { it.level + 1 == settings.firstSetting() }
                level1Id.mapNotNull { it.regionId }
            } else {
                map { it.regionId }.filterNotNull()
            }
        }
        val bookingEndRegionIds = with(filterOption.bookingEndRegions) {
            if (isEmpty()) {
                val level1Id = regionsList.filter { it.level + 1 == settings.firstSetting() }
                level1Id.mapNotNull { it.regionId }
            } else {
                map { it.regionId }.filterNotNull()
            }
        }

        val preference = DriverRoutePreference(
            if (startRadiusIsMeters) "radius" else "region",
            startSelection,
            userSpecifiedStartLevel,
            immediateStartIds,
            endRegionIds,
            bookingStartRegionIds,
            bookingEndRegionIds
        )
        withContext(ioScope.coroutineContext) {
            api.sendRegionPreference(driver.id, preference)
        }
    }

    open suspend fun registerPushToken(token: String?) {
        // The token is stored before the send, so a later call with the same token is skipped even
        // if this send threw. A first call with null returns here without throwing.
        if (lastPushToken == token) {
            Logger2.i("DriverRepository2", "Skipping registering Firebase token $token as it is the same as last")
            return
        }
        lastPushToken = token
        Logger2.i("DriverRepository2", "Registering Firebase token $token to Backend")
        if (token != null) {
            withContext(ioScope.coroutineContext) {
                api.sendPushToken(
                    SendTokenBody(token)
                )
            }
        } else {
            throw IllegalArgumentException("Push token cannot be null")
        }
    }

    open suspend fun registerStoredPushToken() {
        // Failures from fetching or sending the token are reported to the crash reporter and not
        // rethrown.
        try {
            val pushToken = getPushToken()
            registerPushToken(pushToken)
        } catch (e: Exception) {
            crashReporter.recordException(e)
        }
    }

    open suspend fun requestPartnerWalletWithdrawal(amount: BigDecimal) {
        // toInt drops the fraction, so 12.75 is sent as 12.
        val table = RequestPartnerWalletWithdrawBody(
            amount = amount.toInt()
        )
        api.requestPartnerWalletWithdrawal(table)
    }

    @Throws(IOException::class)
    open suspend fun requestVerificationCode(email: String) {
        withContext(ioScope.coroutineContext) {
            api.sendVerificationCode(SendInvitationBody(email = email))
        }
    }

    open suspend fun requestWithdrawGoCoins(credits: BigDecimal) {
        // toPlainString never uses exponent notation, so 1E+3 is sent as "1000".
        val field = credits.toPlainString()
        val table = RequestWithdrawGoCoinsBody(
            amount = field
        )
        api.requestWithdrawGoCoins(table)
    }

}
