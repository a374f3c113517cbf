/*
 * Enumerates the two states the app can be in: foreground and background.
 */
package app.state3;

public enum AppState {
    FOREGROUND,
    BACKGROUND
}
