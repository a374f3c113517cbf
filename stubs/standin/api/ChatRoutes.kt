/* Part of the API stand-in (ApiStandIn.kt): the routes of the app's own chat paths (chat/user, chat/channels, chat/user_token, chat/mark_read). */
package standin.api

internal val chatRoutes: List<Route> = listOf(
)
