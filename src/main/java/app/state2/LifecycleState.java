/*
 * Lifecycle states; declaration order sets each ordinal, starting with DISPOSED at 0.
 */
package app.state2;

public enum LifecycleState {
    DISPOSED,
    CREATED,
    RUNNING,
    DONE;
}
