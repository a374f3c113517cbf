/*
 * Returns the first StatEvent whose value equals the input ignoring case, or null when none
 * matches.
 */
package app.stats;

public final class EventTypeLookup {

    public static StatEvent fromValue(String value) {
        for (StatEvent event : StatEvent.values()) {
            if (kotlin.text.StringsKt.equals(event.getValue(), value, true)) {
                return event;
            }
        }

        return null;
    }
}
