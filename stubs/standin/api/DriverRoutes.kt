/* Part of the API stand-in (ApiStandIn.kt): the routes of the server settings, the driver's profile, status, location, push device, regions and channels. */
package standin.api

import org.json.JSONArray
import org.json.JSONObject

/** The service-wide data of the state: "settings" (the server settings as d2/configs_v2 answers them are its "config"). */
internal val Call.settings: JSONObject get() = state.optJSONObject("settings") ?: JSONObject().also { state.put("settings", it) }

private val Call.regions: List<JSONObject> get() = settings.optJSONArray("regions")?.objects().orEmpty()

/** The regions at a point: the district whose centre is nearest, and the regions it lies in. */
private fun Call.regionsAt(lat: Double, lon: Double): JSONArray {
    val deepest = regions.maxOfOrNull { it.optInt("level") } ?: return JSONArray()
    var region = regions.filter { it.optInt("level") == deepest }
        .minByOrNull { Math.hypot(it.optDouble("lat") - lat, it.optDouble("lon") - lon) }
    val chain = ArrayList<JSONObject>()
    while (region != null) {
        chain.add(0, region)
        val parent = region.opt("parent_id")
        region = regions.firstOrNull { parent is Number && it.optInt("id") == parent.toInt() }
    }
    return JSONArray(chain)
}

internal val driverRoutes: List<Route> = listOf(
    Route("GET", "d2/configs_v2") { ok(settings.optJSONObject("config") ?: JSONObject()) },
    Route("GET", "d2/configs/ad_list") { ok(JSONObject().put("ads", settings.optJSONArray("ads") ?: JSONArray())) },
    Route("GET", "d2/user/profile") { ok(signedIn()) },
    Route("PUT", "d2/user/status") {
        val status = json().optString("status")
        if (status.isEmpty()) error(422, "No status") else { driver.put("status", status); ok() }
    },
    // The driver's last place, kept; the answer says how often the app is to send it.
    Route("PUT", "d2/user/location") {
        driver.put("location", json())
        ok(JSONObject().put("update_interval", settings.optLong("update_interval", 60000)))
    },
    Route("PUT", "d2/user/device") { driver.put("device", json()); ok() },
    Route("GET", "d2/user/region") {
        ok(regionsAt(query["lat"]?.toDoubleOrNull() ?: 0.0, query["lon"]?.toDoubleOrNull() ?: 0.0))
    },
    Route("GET", "d2/user/polygon") {
        settings.optJSONObject("polygons")?.optJSONObject(query["region_id"].orEmpty())?.let { ok(it) }
            ?: error(404, "No polygon for this region")
    },
    Route("GET", "d2/regions") {
        ok(JSONObject().put("updated_at", settings.optString("regions_updated_at")).put("regions", JSONArray(regions)))
    },
    Route("GET", "d2/order/channels") { ok(driver.optJSONArray("channels") ?: JSONArray()) },
    Route("GET", "d2/info/nearby_drivers") {
        ok(JSONObject().put("count", settings.optJSONObject("nearby_drivers")?.optInt(query["region_id"].orEmpty()) ?: 0))
    },
)
