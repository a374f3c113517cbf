/*
 * Receives SdkEvent notifications; EventBus and ReadinessManager both implement it.
 */
package sdk.events;

public interface EventListener {
    void onEvent(SdkEvent event);
}
