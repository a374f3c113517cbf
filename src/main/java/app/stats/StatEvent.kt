/*
 * Lists the kinds of statistics events, each with its wire name, its report mode (DEFAULT unless
 * given) and whether it counts as external.
 */
package app.stats

import app.serialization.FieldName

internal enum class StatEvent(
    val value: String,
    val statConfigType: ReportMode = ReportMode.DEFAULT,
    val isExternal: Boolean = false
) {

    @FieldName("api:result")
    API_RESULT("api:result"),

    @FieldName("ws:connect")
    WS_CONNECT("ws:connect"),

    @FieldName("ws:disconnect")
    WS_DISCONNECT("ws:disconnect"),

    @FieldName("feature:local_cache")
    FEATURE_LOCAL_CACHE("feature:local_cache", statConfigType = ReportMode.DAILY),

    @FieldName("feature:local_cache_event")
    FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event"),

    /**
     * The only entry that is external and the only one in NOTIFICATION mode; `FEATURE_LOCAL_CACHE`
     * alone uses DAILY.
     */
    @FieldName("noti:stats")
    NOTIFICATION_STATS("noti:stats", ReportMode.NOTIFICATION, true);

    companion object

}
