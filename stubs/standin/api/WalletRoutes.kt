/* Part of the API stand-in (ApiStandIn.kt): the routes of the wallet: balances, transactions, top-up, withdrawal, earnings, ratings and statements. */
package standin.api

internal val walletRoutes: List<Route> = listOf(
)
