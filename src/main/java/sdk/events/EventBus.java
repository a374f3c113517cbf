/*
 * Queues SdkEvents from any thread, then records each one on the inherited worker thread and
 * forwards six of the event kinds to every registered listener. A listener that registers later is
 * first replayed every event recorded so far. The lock makes recording with forwarding, and
 * registration replay, run one at a time.
 */
package sdk.events;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import keys.UserKey;

import logging.SdkLogger;

public final class EventBus extends EventWorker implements EventListener {
    public final Object lock;
    public final ConcurrentHashMap listeners;

    public EventBus() {
        this.listeners = new ConcurrentHashMap();
        this.lock = new Object();
    }

    @Override // sdk.events.EventListener
    public final void onEvent(SdkEvent event) {
        Objects.requireNonNull(event);
        try {
            // add throws IllegalStateException once the 20-slot queue is full; the event is then
            // logged and dropped instead of blocking the caller.
            this.queue.add(event);
        } catch (IllegalStateException unused) {
            SdkLogger.error("Internal events queue is full");
        }
    }

    @Override // sdk.events.EventWorker
    public final void processNext() {
        try {
            SdkEvent event = (SdkEvent) this.queue.take();
            synchronized (this.lock) {
                // Every event is recorded, whether or not it is forwarded, so register can replay
                // it.
                this.subscribers.add(event);
                int ordinal = event.ordinal();
                // Ordinals 1, 4, 5, 7, 9 and 11 are SPLITS_LOADED_FROM_STORAGE, SPLITS_FETCHED,
                // SPLITS_UPDATED, SPLIT_KILLED_NOTIFICATION, ENCRYPTION_MIGRATION_DONE and
                // RULE_BASED_SEGMENTS_UPDATED; other kinds are only recorded.
                if (ordinal == 1 || ordinal == 7 || ordinal == 9 || ordinal == 11 || ordinal == 4 || ordinal == 5) {
                    for (EventListener eventListener : (Collection<EventListener>) this.listeners.values()) {
                        eventListener.onEvent(event);
                    }
                }
            }
        } catch (InterruptedException e) {
            SdkLogger.error(e.getMessage());
        }
    }

    /**
     * A listener under an existing key replaces the old one. The replay sends every recorded
     * event, including kinds processNext does not forward, and holds the lock so no new event is
     * recorded during it.
     */
    public final void register(UserKey listenerName, ReadinessManager event) {
        this.listeners.put(listenerName, event);
        synchronized (this.lock) {
            for (SdkEvent event2 : (Set<SdkEvent>) this.subscribers) {
                event.onEvent(event2);
            }
        }
    }
}
