/*
 * Base for the event processors. The constructor hands this object to its own WorkerExecutor,
 * whose thread loops calling processNext. Subclasses put events into the shared 20-slot queue and
 * track arrived event kinds in subscribers.
 */
package sdk.events;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import executors.WorkerExecutor;

public abstract class EventWorker implements Runnable {
    /**
     * Bounded to 20 events. add throws when the queue is full, and the worker blocks in take when
     * it is empty.
     */
    public final ArrayBlockingQueue queue = new ArrayBlockingQueue(20);
    /**
     * Holds every event kind seen so far. Because it is a set, a repeated event is kept once, and
     * nothing here clears it.
     */
    public final Set subscribers = Collections.newSetFromMap(new ConcurrentHashMap());

    static {
        new androidx.loader.content.f_2(new AtomicInteger(1));
    }

    public EventWorker() {
        // One core thread and one maximum thread, so a single worker runs this instance's run
        // loop.
        WorkerExecutor workerExecutor = new WorkerExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        ReentrantLock reentrantLock = new ReentrantLock();
        workerExecutor.lock = reentrantLock;
        Condition newCondition = reentrantLock.newCondition();
        workerExecutor.submit(this);
        reentrantLock.lock();
        try {
            newCondition.signalAll();
        } finally {
            reentrantLock.unlock();
        }
    }

    public abstract void processNext();

    @Override
    public final void run() {
        // Never returns; processNext blocks in queue.take, so the loop waits instead of spinning.
        while (true) {
            processNext();
        }
    }
}
