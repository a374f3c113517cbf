/*
 * Readiness milestones that ReadinessManager counts and queues tasks for.
 */
package sdk.events;

public enum ReadyState {
    SDK_READY,
    SDK_READY_FROM_CACHE,
    SDK_READY_TIMED_OUT,
    SDK_UPDATE
}
