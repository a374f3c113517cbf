package hk.zenrotec.gogodriver.data.driver.source

import android.location.Location
import analytics.crash.CrashReporter
import app.order.ui.FilterOption
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.net.DrivingModeInfoResponse
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.LoginResponse
import hk.zenrotec.gogodriver.data.net.WithdrawCashCoinsStatus
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.net.models.regionItemResponseListToRegionList
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

open class DriverRepository2(private val api: ZenroTecInterface2,
                   private val regionRepository2: RegionRepository2,
                             private val crashReporter: CrashReporter,
                             private val ioScope: CoroutineScope,
                             private val regionCache: MutableMap<Pair<Double, Double>, List<Region>>,
                             private val filterOptionFlow: MutableStateFlow<FilterOption>) {
  companion object {
    fun isDrivingModeActive(): Boolean {
      return drivingModeActiveFlow.value
    }
  }

  @Throws(UnauthorizedException::class)
  open suspend fun getRegionPreference(): FilterOption {
    // Selecting every region of the deepest level is stored as an empty list.
    fun transformResponse(regions: List<Region>,
                          allRegion: Set<Region>,
                          maxLevel: Int,
                          response: List<Int>): List<Region> {
      val retList = Region.expandRegions(response, regions, allRegion)
      val respSet = retList.toSet()
      val maxLevelList = arrayListOf<Region>()
      allRegion.forEach {
        if (it.level == maxLevel) {
          maxLevelList.add(it)
        }
      }
      val set = maxLevelList.toSet()
      // For example, if every level-3 region is selected and 3 is the deepest level, the result is
      // an empty list rather than the full list.
      return if (respSet == set) {
        emptyList()
      } else {
        retList
      }
    }

    // Fails before any network call when no driver is stored locally.
    val driver = CurrentDriver.getDriver() ?: throw UnauthorizedException(
      "No driver found in database")

    val regionPreference = withContext(ioScope.coroutineContext) {
      getRegionPreferenceResponse(driver)
    }
    val regions = regionRepository2.regions().toMutableList()
    val allRegion = regions.toSet()
    val maxRegionLevel = Region.getMaxRegionLevel(regions)
    val filterOption = filterOptionFlow.value
    val asapPickUp = transformResponse(regions,
                                       allRegion,
                                       maxRegionLevel,
                                       regionPreference.asapEnd)
    val bookingPickUp =
      if (regionPreference.bookingStart == regionPreference.asapEnd) {
        asapPickUp
      }
      else {
        transformResponse(regions,
                          allRegion,
                          maxRegionLevel,
                          regionPreference.bookingStart)
      }
    val bookingDropOff =
      when (regionPreference.bookingEnd) {
        regionPreference.asapEnd -> asapPickUp
        regionPreference.bookingStart -> bookingPickUp
        else -> {
          transformResponse(regions,
                            allRegion,
                            maxRegionLevel,
                            regionPreference.bookingEnd)
        }
      }

    // "all", a missing value and any non-numeric text all map to -1.
    val asapLevel = if (regionPreference.asapStartLevel == "all") {
      -1
    }
    else {
      regionPreference.asapStartLevel?.toIntOrNull() ?: -1
    }
    val asapRadius = regionPreference.asapRadius?.toDouble()

    return filterOption.copy(
      bookingPickUp = bookingPickUp,
      bookingDropOff = bookingDropOff,
      asapPickUp = asapPickUp,
      asapStartLevel = asapLevel,
      asapRadius = asapRadius
    )
  }


  @Throws(IOException::class)
  open suspend fun getRegions(location: Location, lang: String): List<Region> {
    val cacheKey = Pair(location.latitude, location.longitude)
    val cachedRegions = regionCache[cacheKey]
    // An empty cached list counts as a miss, so the regions are fetched again. Keys are exact
    // coordinates, so any change in position misses the cache.
    if (cachedRegions?.isNotEmpty() == true) {
      return cachedRegions
    }

    val regionResponse = withContext(ioScope.coroutineContext) {
      getRegionResponse(location)
    }
    val regions = regionItemResponseListToRegionList(regionResponse, lang)
    regionCache[cacheKey] = regions

    // The stored last visited region is never replaced by an empty result.
    if (regions.isNotEmpty()) {
      val driver = CurrentDriver.getDriver()
      driver?.let {
        driver.lastVisitedRegion = regions
        CurrentDriver.updateDriver(driver)
      }
    }
    return regions
  }

  open suspend fun getWithdrawGoGoCoinsStatus(): WithdrawCashCoinsStatus {
    return api.getWithdrawGoGoCoinsStatus()
  }

  @Throws(UnauthorizedException::class)
  open suspend fun isDrivingModeAvailable(): DrivingModeInfoResponse {
    val driver = CurrentDriver.getDriver() ?: throw UnauthorizedException(
      "No driver found in database")

    return withContext(ioScope.coroutineContext) {
      drivingModeInfoRequest(driver)
    }
  }



  @Throws(Exception::class)
  open suspend fun login(loginId: String, password: String): LoginResponse {
    val loginResponse = withContext(ioScope.coroutineContext) {
      loginRequest(loginId, password)
    }
    // If a later step throws, the driver saved here stays stored, and the exception reaches the
    // caller.
    saveDriverFromLoginResponse(loginResponse)
    registerStoredPushToken()
    updateStatus(DriverStatus.ONLINE)
    return loginResponse
  }

  @Throws(Exception::class)
  open suspend fun loginThroughVerificationCode(phone: String, verificationCode: String): LoginResponse {
    val loginResponse = withContext(ioScope.coroutineContext) {
      verificationLoginRequest(phone, verificationCode)
    }
    saveDriverFromLoginResponse(loginResponse)
    registerStoredPushToken()
    updateStatus(DriverStatus.ONLINE)
    return loginResponse
  }

  open suspend fun logout() {
    // A failed logout request is only reported to the crash reporter and is not rethrown.
    try {
      withContext(ioScope.coroutineContext) {
        logoutRequest()
      }
    }
    catch (e: Exception) {
      crashReporter.recordException(e)
    }
    finally {
      saveDriverToDatabase(null)
      CurrentDriver.deleteDriver()
    }
  }
}
