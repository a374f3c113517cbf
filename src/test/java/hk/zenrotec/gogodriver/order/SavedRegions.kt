package hk.zenrotec.gogodriver.order

import android.net.ConnectivityManager
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The regions the app has saved (its region table), for tests. */
fun savedRegions() = ((RuntimeEnvironment.getApplication() as ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent).dbHelper.get().regionDao

/** Offline, a driver signed in, and the saved regions only Hong Kong Island (267) and its district Central (300), in the app's country. */
fun offlineDriverWithIslandAndCentral(): ZenroTecDriverApplication {
    val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
    shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    val country = app.configManager.language.locale.country
    val island = Region(267, 267, 1, null, null, null, mapOf("en" to "Hong Kong Island"), 0, country)
    val dao = savedRegions().also { it.deleteBuilder().delete() }
    dao.create(island); dao.create(Region(300, 300, 2, island, null, null, mapOf("en" to "Central"), 1, country))
    CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true))
    return app
}
