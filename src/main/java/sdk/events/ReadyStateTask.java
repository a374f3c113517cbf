/*
 * Work queued with ReadinessManager and wrapped in ClientTask once its ReadyState fires.
 */
package sdk.events;

public abstract class ReadyStateTask {
    public abstract void execute();
}
