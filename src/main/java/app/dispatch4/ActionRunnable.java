/*
 * Runnable that, when run, calls callback.apply(payload) with the AutofillState and
 * DisconnectHandler given at construction.
 */
package app.dispatch4;

import autofill.AutofillState;

import connection.DisconnectHandler;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final AutofillState callback;
    public final DisconnectHandler payload;

    public ActionRunnable(AutofillState autofillState, DisconnectHandler disconnectHandler, int action) {
        this.action = action;
        this.callback = autofillState;
        this.payload = disconnectHandler;
    }

    @Override
    public final void run() {
        // Case 0 and every other action value end in the same apply call, so action does not
        // change what run does.
        switch (this.action) {
            case 0: {
                this.callback.apply(this.payload);
                return;
            }
            default: 
        }
        this.callback.apply(this.payload);
    }
}
