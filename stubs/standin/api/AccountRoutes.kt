/* Part of the API stand-in (ApiStandIn.kt): the routes of the account: the profile's changes, documents and images, bank codes, insurance companies and document alerts. */
package standin.api

internal val accountRoutes: List<Route> = listOf(
)
