/*
 * Tracks SDK readiness from incoming SdkEvents and runs waiting tasks when a ReadyState fires.
 * onEvent queues events from any thread. The inherited worker thread takes them one at a time in
 * processNext, records each in subscribers, and uses the recorded set to decide whether to trigger
 * SDK_READY_FROM_CACHE, SDK_READY, SDK_READY_TIMED_OUT or SDK_UPDATE. whenReady and triggerReady
 * share the object lock, so a task is either queued before its state fires or run at once. Running
 * a task schedules one ClientTask in the background and posts another to the main thread.
 */
package sdk.events;

import android.os.Handler;
import android.os.Looper;

import app.autofill.bridge.AutofillBridge;

import clients.Client;
import clients.ClientImpl;

import executors.TaskExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import logging.SdkLogger;

import posting.PostRunnable;

import split.SplitClientApi;

import startup.ManagerThreadTask;

import tasks.ClientTask;

public final class ReadinessManager extends EventWorker implements EventListener {
    public final Client client;
    /**
     * Remaining firings per ReadyState. 1 means the state fires once, 0 means it has fired and
     * isReady is true, and a negative count is never decremented.
     */
    public final ConcurrentHashMap counters;
    public final AutofillBridge holder;
    /**
     * Tasks waiting for each ReadyState. The lists are never cleared after firing, so SDK_UPDATE
     * tasks run again on every update.
     */
    public final ConcurrentHashMap pendingActions;

    public ReadinessManager(ClientImpl clientImpl) {
        this.client = clientImpl;
        this.pendingActions = new ConcurrentHashMap();
        this.counters = new ConcurrentHashMap();
        this.holder = new AutofillBridge();
        // Every ReadyState gets a counter here, so the unboxing gets in triggerReady never see
        // null.
        this.counters.put(ReadyState.SDK_READY, 1);
        this.counters.put(ReadyState.SDK_READY_TIMED_OUT, 1);
        this.counters.put(ReadyState.SDK_READY_FROM_CACHE, 1);
        // a negative count never runs out
        this.counters.put(ReadyState.SDK_UPDATE, -1);
        new Thread(new ManagerThreadTask(this)).start();
    }

    @Override // sdk.events.EventListener
    public final void onEvent(SdkEvent event) {
        Objects.requireNonNull(event);
        // Once SDK_READY has fired, fetch events are dropped before queueing; processNext would
        // ignore them at that point anyway. Update events still pass so they can raise SDK_UPDATE.
        if ((event == SdkEvent.SPLITS_FETCHED || event == SdkEvent.MY_SEGMENTS_FETCHED) && isReady(ReadyState.SDK_READY)) {
            return;
        }
        try {
            // add throws IllegalStateException when all 20 slots are full; the event is then
            // logged and lost.
            this.queue.add(event);
        } catch (IllegalStateException unused) {
            SdkLogger.error("Internal events queue is full");
        }
    }

    @Override // sdk.events.EventWorker
    public final void processNext() {
        Set set = this.subscribers;
        try {
            SdkEvent event = (SdkEvent) this.queue.take();
            // The event is recorded before the switch so the checks below see it too.
            set.add(event);
            int ordinal = event.ordinal();
            ReadyState readyState = ReadyState.SDK_UPDATE;
            ReadyState readyState2 = ReadyState.SDK_READY;
            // Ordinals 0, 1, 8 and 9 are the three LOADED_FROM_STORAGE events and
            // ENCRYPTION_MIGRATION_DONE. 2 and 4 are the FETCHED events, and 3, 5, 10 and 11 the
            // UPDATED events. 6 is the timeout and 7 is SPLIT_KILLED_NOTIFICATION.
            switch (ordinal) {
                case 0:
                case 1:
                case 8:
                case 9:
                    // All four storage events must arrive, in any order. The last one fires
                    // SDK_READY_FROM_CACHE; any later one calls triggerReady on a zero count,
                    // which does nothing.
                    if (set.contains(SdkEvent.SPLITS_LOADED_FROM_STORAGE) && set.contains(SdkEvent.MY_SEGMENTS_LOADED_FROM_STORAGE) && set.contains(SdkEvent.ATTRIBUTES_LOADED_FROM_STORAGE) && set.contains(SdkEvent.ENCRYPTION_MIGRATION_DONE)) {
                        triggerReady(ReadyState.SDK_READY_FROM_CACHE);
                        return;
                    }
                    return;
                case 2:
                case 4:
                    // Fetch results only count toward first readiness.
                    if (isReady(readyState2)) {
                        return;
                    }
                    checkReady();
                    return;
                case 3:
                case 5:
                case 10:
                case 11:
                    // After SDK_READY, every update raises SDK_UPDATE, whose -1 count lets it fire
                    // each time. Before that, the update may complete checkReady's conditions,
                    // though RULE_BASED_SEGMENTS_UPDATED is not one of them.
                    if (isReady(readyState2)) {
                        triggerReady(readyState);
                        return;
                    } else {
                        checkReady();
                        return;
                    }
                case 6:
                    // A timeout after readiness is ignored. Otherwise SDK_READY_TIMED_OUT fires
                    // once, and SDK_READY can still fire later.
                    if (isReady(readyState2)) {
                        return;
                    }
                    triggerReady(ReadyState.SDK_READY_TIMED_OUT);
                    return;
                case 7:
                    // SPLIT_KILLED_NOTIFICATION counts only as an update, and only after
                    // readiness.
                    if (isReady(readyState2)) {
                        triggerReady(readyState);
                        return;
                    }
                    return;
                default:
                    return;
            }
        } catch (InterruptedException e) {
            SdkLogger.error(e.getMessage());
        }
    }

    /**
     * Null tasks are ignored. Every ReadyState has an ordinal from 0 to 3, so no state reaches the
     * exception. The task is wrapped twice with the same SplitClientApi: the false variant goes
     * through schedule, and the true variant is posted to the main looper.
     */
    public final void notifyReady(ReadyState action, ReadyStateTask callback) {
        if (callback != null) {
            int ordinal = action.ordinal();
            if (ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 3) {
                SplitClientApi splitClientApi = (SplitClientApi) this.holder.delegate;
                Client client = this.client;
                Objects.requireNonNull(client);
                ClientTask clientTask = new ClientTask(callback, splitClientApi, false);
                ClientTask clientTask2 = new ClientTask(callback, splitClientApi, true);
                ClientImpl clientImpl = (ClientImpl) client;
                clientImpl.schedule(clientTask, null);
                // The main-looper Handler is created on first use and reused afterwards.
                if (clientImpl.handler == null) {
                    clientImpl.handler = new Handler(Looper.getMainLooper());
                }
                Handler handler = (Handler) clientImpl.handler;
                // With the executor shut down, only the main-thread post is skipped; the scheduled
                // task was already handed over.
                if (((TaskExecutor) clientImpl.executor).isShutdown()) {
                    return;
                }
                handler.post(new PostRunnable(clientTask2, 2));
                return;
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * A missing key or any nonzero count reads as not ready, so SDK_UPDATE at -1 never reads as
     * ready.
     */
    public final boolean isReady(ReadyState action) {
        Integer num = (Integer) this.counters.get(action);
        return num != null && num.intValue() == 0;
    }

    /**
     * Synchronized with triggerReady, so no firing can fall between the count check and the
     * queueing. For example, whenReady(SDK_READY, t) before readiness queues t, and the later 1→0
     * trigger runs it; after readiness the count is 0 and t runs at once. SDK_UPDATE tasks are
     * always queued.
     */
    public final synchronized void whenReady(ReadyState action, ReadyStateTask actionToRun) {
        ConcurrentHashMap concurrentHashMap = this.counters;
        // True when the state has no counter or has a nonzero count.
        if ((concurrentHashMap.containsKey(action) && ((Integer) concurrentHashMap.get(action)).intValue() == 0) ? false : true) {
            ConcurrentHashMap concurrentHashMap2 = this.pendingActions;
            if (!concurrentHashMap2.containsKey(action)) {
                concurrentHashMap2.put(action, new ArrayList());
            }
            ((List) concurrentHashMap2.get(action)).add(actionToRun);
            return;
        }
        notifyReady(action, actionToRun);
    }

    public final synchronized void triggerReady(ReadyState action) {
        ConcurrentHashMap concurrentHashMap = this.counters;
        // A zero count means the state already fired, so the call does nothing and pending tasks
        // are not run again.
        if (((Integer) concurrentHashMap.get(action)).intValue() != 0) {
            // Positive counts step down, for example SDK_READY from 1 to 0; negative counts stay
            // as they are.
            if (((Integer) concurrentHashMap.get(action)).intValue() > 0) {
                concurrentHashMap.put(action, Integer.valueOf(((Integer) concurrentHashMap.get(action)).intValue() - 1));
            }
            SdkLogger.error(action.name() + " event triggered");
            ConcurrentHashMap concurrentHashMap2 = this.pendingActions;
            // Every task queued for this state runs in insertion order, and the list stays in
            // place.
            if (concurrentHashMap2.containsKey(action)) {
                List list = (List) concurrentHashMap2.get(action);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        notifyReady(action, (ReadyStateTask) it.next());
                    }
                }
            }
        }
    }

    /**
     * Readiness needs at least one segments event recorded (MY_SEGMENTS_UPDATED,
     * MY_SEGMENTS_FETCHED or MY_LARGE_SEGMENTS_UPDATED) and one splits event (SPLITS_UPDATED or
     * SPLITS_FETCHED).
     */
    public final void checkReady() {
        Set set = this.subscribers;
        if ((set.contains(SdkEvent.MY_SEGMENTS_UPDATED) || set.contains(SdkEvent.MY_SEGMENTS_FETCHED) || set.contains(SdkEvent.MY_LARGE_SEGMENTS_UPDATED)) && (set.contains(SdkEvent.SPLITS_UPDATED) || set.contains(SdkEvent.SPLITS_FETCHED))) {
            ReadyState readyState = ReadyState.SDK_READY;
            if (isReady(readyState)) {
                return;
            }
            ReadyState action = ReadyState.SDK_READY_FROM_CACHE;
            // SDK_READY_FROM_CACHE fires first if it has not yet fired, so its tasks always run
            // before SDK_READY's. For example, MY_SEGMENTS_FETCHED followed by SPLITS_FETCHED
            // fires both, in that order.
            if (!isReady(action)) {
                triggerReady(action);
            }
            triggerReady(readyState);
        }
    }
}
