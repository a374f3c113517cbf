package hk.zenrotec.gogodriver.landing.order

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The van-order tests' phone: the API stand-in's data (the data file's driver, Hong Kong Island and Central, Kowloon
 * and Tsim Sha Tsui, the server settings the app needs, and the given orders), and the van driver signed in at Central, online, with
 * animations off (the driving-mode card's animations repeat forever), opening the landing screen.
 */
object VanPhone {
    /** An order as the stand-in keeps it; [driver] holds it (none while it is on offer). */
    fun order(id: Int, status: String, immediacy: String, pickup: String, fee: Int, driver: Int? = null) = """"c3a1e0f2-$id": {"id": $id,
        "uuid": "c3a1e0f2-$id", "nid": "$id", "created_at": "$pickup", "updated_at": "$pickup", "pickup_time": "$pickup",
        "total_price": {"currency": "HKD", "amount": $fee}, "need_quotation": false, "tips": {"currency": "HKD", "amount": 0},
        "subsidy": {"currency": "HKD", "amount": 0}, "go_go_coins": 0, "driver_total_fee": $fee, "status": "$status",
        "immediacy_type": "$immediacy", "extra_requirements": {}, "monthly": false, "vehicle_type": "van", "blacklisted_by_driver": false,
        "price": {"breakdown": [{"key": "fee", "amount": $fee}]}, "driver_id": ${driver ?: "null"}, "waypoints": [
        {"id": 1, "name": "IFC Mall", "lat": 22.2851, "lon": 114.1582, "region_ids": [267, 300]},
        {"id": 2, "name": "Harbour City", "lat": 22.2956, "lon": 114.1688, "region_ids": [268, 310]}]}"""

    fun data(vararg orders: String) = """{"driver": {"id": 42, "phone_number": "+85298765432", "password": "river7",
        "nickname": "Ada Wong", "access_token": "tok-ada-42", "vehicle_type": "van", "isDriver": true},
      "settings": {"regions": [{"id": 267, "level": 1, "lat": 22.27, "lon": 114.18, "localized_names": {"en": "Hong Kong Island"}},
          {"id": 300, "level": 2, "parent_id": 267, "lat": 22.2819, "lon": 114.1582, "localized_names": {"en": "Central"}},
          {"id": 268, "level": 1, "lat": 22.32, "lon": 114.17, "localized_names": {"en": "Kowloon"}},
          {"id": 310, "level": 2, "parent_id": 268, "lat": 22.2956, "lon": 114.1688, "localized_names": {"en": "Tsim Sha Tsui"}}],
        "config": {"wallets": [], "invoice": {"enabled": false}, "grace_period": {"enabled": false, "value": "0"},
          "release_reasons": {"enabled": true, "value": ["other"]}, "cancel_reasons": {"enabled": true, "value": ["other"]},
          "driver_order_preferences": {"enabled": false, "value": {}}}},
      "orders": {${orders.joinToString(",")}}, "delivery": {}, "wallet": {}, "account": {}, "chat": {}}"""

    /** [driver] is the signed-in driver that the landing starts with. */
    fun start(driver: Driver = Driver(id = 42, accessToken = "tok-ada-42", isDriver = true)): LandingActivity {
        val app = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        PhoneLocation.set(22.2819, 114.1582)
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(1)
        connectivity.addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        connectivity.setNetworkCapabilities(network, shadowOf(ShadowNetworkCapabilities.newInstance()).addTransportType(NetworkCapabilities.TRANSPORT_WIFI))
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        CurrentDriver.updateDriver(driver)
        return Robolectric.buildActivity(LandingActivity::class.java).setup().get()
    }

    /** Lets the main looper run, with the clock moving, until [done] holds (at most 30 s); returns whether it did. */
    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }
}
