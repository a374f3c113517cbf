/*
 * Receives each event as a BaseCommand through one method.
 */
package app.session;

import command.BaseCommand;

public interface Callback {
    void onEvent(BaseCommand baseCommand);
}
