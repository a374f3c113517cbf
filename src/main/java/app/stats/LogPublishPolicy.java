/*
 * Pairs three log-publish keys with StatEvent groups: request logs with API_RESULT and both WS
 * events, local-cache logs with both FEATURE_LOCAL_CACHE events, and notification stats with
 * NOTIFICATION_STATS alone.
 */
package app.stats;

import kotlin.Pair;
import kotlin.collections.S_2;

public abstract class LogPublishPolicy {

    public static final Object policies = S_2.e(new Pair[]{
            new Pair<>("allow_sdk_request_log_publish", kotlin.collections.A_2.j(new StatEvent[]{StatEvent.API_RESULT, StatEvent.WS_CONNECT, StatEvent.WS_DISCONNECT})),
            new Pair<>("allow_sdk_feature_local_cache_log_publish", kotlin.collections.A_2.j(new StatEvent[]{StatEvent.FEATURE_LOCAL_CACHE, StatEvent.FEATURE_LOCAL_CACHE_EVENT})),
            new Pair<>("allow_sdk_noti_stats_log_publish", kotlin.collections.z_2.c(StatEvent.NOTIFICATION_STATS))
    });

}
