/*
 * Exposes a CancelReasonViewModel through EventSource, delegating both methods to DateHelpers
 * helpers called with the adapter itself as argument rather than the wrapped model.
 */
package app.stats;

import app.binding2.DateHelpers;
import app.tagged2.LocaleTag;

/**
 * Adapts a [CancelReasonViewModel] so that it meets the [EventSource] interface.
 */
public final class EventSourceAdapter implements EventSource {

    public final CancelReasonViewModel event;

    public EventSourceAdapter(CancelReasonViewModel event) {
        this.event = event;
    }

    @Override
    public final String getDescription() {
        return DateHelpers.simpleClassName(this);
    }

    @Override
    public final void addListener(LocaleTag listener) {
        DateHelpers.logStateChanged(this, listener);
    }

}
