/* Part of the API stand-in (ApiStandIn.kt): the routes of an order's details and its steps: journey, payment, signature and proof of delivery, pricing and amendment, rating. */
package standin.api

internal val orderProgressRoutes: List<Route> = listOf(
)
