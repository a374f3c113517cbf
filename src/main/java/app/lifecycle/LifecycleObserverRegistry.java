/*
 * Relays process-wide pause and resume events to Pausable objects held through weak references.
 * The constructor posts a kind 0 LifecycleRunnable to the main looper, and that runnable registers
 * this object with the process lifecycle. After that, onPause and onResume both go through
 * notifyObservers.
 */
package app.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Forwards process lifecycle pause/resume events to the registered
 * {@link Pausable} instances. Registers itself on the main thread.
 */
public final class LifecycleObserverRegistry implements DefaultLifecycleObserver {

    /**
     * Holds WeakReference entries to Pausable objects; null entries and collected referents are
     * skipped, never removed.
     */
    public final ArrayList observers = new ArrayList();

    public LifecycleObserverRegistry() {
        LifecycleRunnable registerAction = new LifecycleRunnable(this, 0);
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting keeps addObserver on the main thread even when this object is built on another
        // thread; events start only after the post runs.
        handler.post(registerAction);
    }

    public final void notifyObservers(boolean isResumed) {
        Iterator iterator = this.observers.iterator();
        while (iterator.hasNext()) {
            WeakReference reference = (WeakReference) iterator.next();
            if (reference != null) {
                Pausable pausable = (Pausable) reference.get();
                if (pausable != null) {
                    if (isResumed) {
                        pausable.resume();
                        continue;
                    }

                    pausable.pause();
                }
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        this.notifyObservers(false);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        this.notifyObservers(true);
    }
}
