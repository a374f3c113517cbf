package command.base;

/**
 * Marks the commands that the chat SDK's event dispatcher hands to its command listeners
 * (connecting, reconnecting, logout, LOGI events, ...).
 */
public interface CommandMarker {
}
