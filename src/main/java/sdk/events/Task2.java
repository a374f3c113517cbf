package sdk.events;

/**
 * Work parked in ReadinessManager until its ReadyState fires.
 */
public abstract class Task2 {
    public abstract void execute();
}
