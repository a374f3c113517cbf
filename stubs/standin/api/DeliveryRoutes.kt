/* Part of the API stand-in (ApiStandIn.kt): the routes of the delivery orders, picking one, codes, signatures, tasks, run sheets, contracted jobs and stickers. */
package standin.api

internal val deliveryRoutes: List<Route> = listOf(
)
