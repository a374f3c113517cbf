/* Part of the API stand-in (ApiStandIn.kt): the routes of sign-in, verification codes, sign-out and the password. */
package standin.api

import org.json.JSONObject

/** The driver as the service answers it (sign-in, profile): the state's driver without its password and code. */
internal fun Call.signedIn(): JSONObject = JSONObject(driver.toString()).apply { remove("password"); remove("otp") }

/** Whether [phone], as the app sends it (with or without the country code), is the driver's. */
private fun Call.isDriversPhone(phone: String) = phone.isNotEmpty() && driver.optString("phone_number").endsWith(phone.removePrefix("+852"))

internal val signInRoutes: List<Route> = listOf(
    Route("POST", "d2/user/authorize", open = true) {
        val body = json()
        if (isDriversPhone(body.optString("phone_number")) && body.optString("password") == driver.optString("password")) ok(signedIn())
        else error(401, "The phone number or password is incorrect")
    },
    // The service texts the driver a code; here the code is the driver's "otp" in the data file.
    Route("GET", "d2/user/otp", open = true) {
        if (isDriversPhone(query["phone_number"].orEmpty())) ok() else error(404, "No driver has this phone number")
    },
    Route("POST", "d2/user/otp", open = true) {
        val body = json()
        if (isDriversPhone(body.optString("phone_number")) && body.optString("otp") == driver.optString("otp")) ok(signedIn())
        else error(401, "The verification code is incorrect")
    },
    // Signing out ends the token: the next sign-in gives a new one.
    Route("GET", "d2/user/revoke") {
        driver.put("access_token", "tok-${driver.opt("id")}-${System.nanoTime()}")
        ok()
    },
    Route("PUT", "d2/user/password") {
        val password = json().optString("password")
        if (password.isEmpty()) error(422, "The password is empty") else { driver.put("password", password); ok() }
    },
)
