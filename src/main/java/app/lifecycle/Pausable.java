package app.lifecycle;

/**
 * Interface for components that need to be managed during lifecycle events.
 *
 * Implementing classes can respond to app pause/resume callbacks
 * for coordinated state management.
 */
public interface Pausable {

    /**
     * Called on process pause. The registry holds implementations only by weak reference.
     */
    void pause();

    void resume();
}
