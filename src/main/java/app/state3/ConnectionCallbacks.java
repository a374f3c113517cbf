/*
 * Connection listener that keeps a reference to its owning connection manager and defines no
 * callback methods of its own.
 */
package app.state3;

import api.ConnectionListener;

public final class ConnectionCallbacks implements ConnectionListener {
    public final ConnectionManager owner;

    public ConnectionCallbacks(ConnectionManager connectionManager) {
        this.owner = connectionManager;
    }
}
