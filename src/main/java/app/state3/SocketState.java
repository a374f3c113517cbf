/*
 * Lists three socket lifecycle states: connecting, open and closed.
 */
package app.state3;

public enum SocketState {
    CONNECTING,
    OPEN,
    CLOSED
}
