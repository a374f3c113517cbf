/*
 * Switch table giving each listed StatEvent ordinal a case from 1 to 6, with any other constant
 * left at 0. The steps are unguarded, so a missing constant makes class initialization fail.
 */
package app.stats;

public abstract class EventTypeIndex {

    // Maps StatEvent ordinals to switch case indices.
    public static final int[] $SwitchMap$app$stats$StatEvent;

    static {
        int[] ordinals = new int[StatEvent.values().length];
        ordinals[StatEvent.WS_CONNECT.ordinal()] = 1;
        ordinals[StatEvent.API_RESULT.ordinal()] = 2;
        ordinals[StatEvent.WS_DISCONNECT.ordinal()] = 3;
        ordinals[StatEvent.NOTIFICATION_STATS.ordinal()] = 4;
        ordinals[StatEvent.FEATURE_LOCAL_CACHE_EVENT.ordinal()] = 5;
        ordinals[StatEvent.FEATURE_LOCAL_CACHE.ordinal()] = 6;
        $SwitchMap$app$stats$StatEvent = ordinals;
    }

}
