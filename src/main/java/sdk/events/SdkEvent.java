/*
 * Internal data-loading signals. ReadinessManager and EventBus switch on their ordinals, so the
 * constant order must not change.
 */
package sdk.events;

public enum SdkEvent {
    MY_SEGMENTS_LOADED_FROM_STORAGE,
    SPLITS_LOADED_FROM_STORAGE,
    MY_SEGMENTS_FETCHED,
    MY_SEGMENTS_UPDATED,
    SPLITS_FETCHED,
    SPLITS_UPDATED,
    SDK_READY_TIMEOUT_REACHED,
    SPLIT_KILLED_NOTIFICATION,
    ATTRIBUTES_LOADED_FROM_STORAGE,
    ENCRYPTION_MIGRATION_DONE,
    MY_LARGE_SEGMENTS_UPDATED,
    RULE_BASED_SEGMENTS_UPDATED
}
