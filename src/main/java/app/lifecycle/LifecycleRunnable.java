/*
 * Runs one lifecycle registration step: kind 0 adds the given registry as an observer of
 * ProcessLifecycleOwner's lifecycle, and any other kind removes it. LifecycleObserverRegistry
 * posts kind 0 to the main looper, so the add happens there.
 */
package app.lifecycle;

import androidx.lifecycle.ProcessLifecycleOwner;

public final class LifecycleRunnable implements Runnable {
    public final int kind;
    public final LifecycleObserverRegistry observer;

    public LifecycleRunnable(LifecycleObserverRegistry observerRegistry, int kind) {
        super();
        this.kind = kind;
        this.observer = observerRegistry;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
                break;
            }
            default: {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);
                break;
            }
        }
    }
}
