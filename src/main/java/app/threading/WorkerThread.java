/*
 * Thread whose run depends on the constructor used. No arguments selects kind 0, which calls
 * TimeoutConfig.start once, and a name selects kind 1, which drains entries under
 * FragmentStateCollector.lock. A Runnable selects kind 2, which runs it at lowered priority, and a
 * group with a name selects kind 3, which idles at the lowest priority until interrupted.
 */
package app.threading;

import android.os.Process;

import autofill.AutofillState;

import collectors.FragmentStateCollector;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import timing.TimeoutConfig;

public final class WorkerThread extends Thread {
    public final int kind;

    public WorkerThread() {
        this.kind = 0;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ExecutorService executor = TimeoutConfig.executor;
                TimeoutConfig.start();
                Unit unit = Unit.a;
                return;
            }
            case 1: {
                // Takes pending entries one at a time under the lock and processes them outside it;
                // stops once the pending entry itself comes back.
                while (true) {
                    // An InterruptedException thrown inside is swallowed and the outer loop starts
                    // over, so interruption alone does not end this thread.
                    try {
                        while (true) {
                            ReentrantLock lock = FragmentStateCollector.lock;
                            ReentrantLock heldLock = FragmentStateCollector.lock;
                            heldLock.lock();

                            FragmentStateCollector pending;
                            try {
                                pending = AutofillState.next();
                                // Stops when next returns the current pending value, and clears
                                // pending. If pending is null, a null entry also ends the thread;
                                // otherwise a null entry is just skipped.
                                if (pending == FragmentStateCollector.pending) {
                                    FragmentStateCollector.pending = null;
                                    return;
                                }
                                Unit unit = Unit.a;
                            } finally {
                                heldLock.unlock();
                            }

                            if (pending != null) {
                                // Runs outside the lock, so other threads can take the lock while
                                // an entry is processed.
                                pending.process();
                            }
                        }
                    } catch (InterruptedException e) {
                    }
                }
            }
            case 2: {
                // setThreadPriority takes a Linux nice value where a larger number means lower
                // priority; the 19 used below is the lowest.
                Process.setThreadPriority(9);
                super.run();
                return;
            }
            default: {
                Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            this.wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
            }
        }
    }

    public WorkerThread(Runnable runnable) {
        super(runnable);
        this.kind = 2;
    }

    public WorkerThread(String name) {
        super(name);
        this.kind = 1;
    }

    public WorkerThread(ThreadGroup group, String name) {
        super(group, name);
        this.kind = 3;
    }
}
