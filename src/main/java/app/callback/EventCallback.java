/*
 * Declares one handler that receives an Event together with an ExplicitRequestCallback.
 */
package app.callback;

import app.model.Event;
import app.request.ExplicitRequestCallback;

public interface EventCallback {
    void handle(Event event, ExplicitRequestCallback explicitRequestCallback);
}
