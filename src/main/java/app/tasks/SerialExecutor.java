/*
 * Offers two ways to run work on one ExecutorService: execute hands a runnable straight over, and
 * enqueue builds a new task from the current tail.
 */
package app.tasks;

import app.order.history.GroupChannel;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tasksupport.TaskHelpers;

public final class SerialExecutor implements Executor {

    public final ExecutorService executorService;

    public final Object lock = new Object();

    public Task tail = TaskHelpers.forValue(null);

    public SerialExecutor(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public final Task enqueue(Runnable runnable) {
        Task task;
        synchronized (this.lock) {
            // Reading and replacing tail under the lock gives each enqueue a distinct predecessor,
            // so concurrent callers never build on the same tail.
            task = this.tail.h(this.executorService, new GroupChannel(runnable, 29));
            this.tail = task;
        }
        return task;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.executorService.execute(runnable);
    }
}
