/*
 * Attaches one shared callback to two tasks and hands back a result object at once.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

import app.autofill.bridge.AutofillBridge;

import executors.TaskExecutor;

import listeners.TaskCallback;

import results.ReportResponse;
import results.TaskResult;

import sources.BridgeSource;

public abstract class TaskUtils {

    public static final TaskExecutor executor = new TaskExecutor(0);

    public static TaskResult whenBothComplete(Task task, Task task2) {
        BridgeSource bridgeSource = new BridgeSource(10);
        ReportResponse reportResponse = new ReportResponse((AutofillBridge) bridgeSource.bridge);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // The same callback, holding one AtomicBoolean, report and bridge source, goes to h on
        // both tasks with the same executor, so both share that state.
        TaskCallback taskCallback = new TaskCallback(4, reportResponse, atomicBoolean, bridgeSource);
        TaskExecutor taskExecutor = executor;
        task.h(taskExecutor, taskCallback);
        task2.h(taskExecutor, taskCallback);
        // Returned without waiting for either task.
        return reportResponse.result;
    }
}
