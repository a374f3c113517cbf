/*
 * Enumerates four collection states: pending, enabled, disabled and collect-only.
 */
package app.stats;

public enum CollectionState {

    PENDING,

    ENABLED,

    DISABLED,

    COLLECT_ONLY

}
