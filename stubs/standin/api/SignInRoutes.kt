/* Part of the API stand-in (ApiStandIn.kt): the routes of sign-in, verification codes, sign-out and the password. */
package standin.api

import org.json.JSONObject

/** The driver as the sign-in answers it: the state's driver without its password. */
internal fun Call.signedIn(): JSONObject = JSONObject(driver.toString()).apply { remove("password") }

internal val signInRoutes: List<Route> = listOf(
    Route("POST", "d2/user/authorize", open = true) {
        val body = json()
        val phone = body.optString("phone_number")
        if (phone.isNotEmpty() && driver.optString("phone_number").endsWith(phone) && body.optString("password") == driver.optString("password")) ok(signedIn())
        else error(401, "The phone number or password is incorrect")
    },
)
