/*
 * Base for stat events, passing the event to ChannelFilter with 0L and 6 as fixed arguments.
 */
package app.stats;

public abstract class TimedEvent extends ChannelFilter {

    public TimedEvent(StatEvent event) {
        super(event, 0L, 6);
    }

}
