/* Part of the API stand-in (ApiStandIn.kt): the routes of the server settings, the driver's profile, status, location, push device, regions and channels. */
package standin.api

internal val driverRoutes: List<Route> = listOf(
)
