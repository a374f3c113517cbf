/* Part of the API stand-in (ApiStandIn.kt): the routes of the van orders on offer, claiming one, my orders, the completed orders, order and route preferences, driving mode. */
package standin.api

internal val vanOrderRoutes: List<Route> = listOf(
)
