/*
 * Runs one queued action chosen by kind, casting target to whatever receiver that case expects;
 * pairing a kind with the wrong target type fails with ClassCastException only when run executes.
 * Several cases reach the real receiver through a wrapper's field, and some cases chain. Kind 15
 * schedules a new runner of kind 14 whose target is this runner, kind 14 then reads that runner's
 * target, and kind 12 runs a nested TaskRunner in place. The last two constructors fix kinds 18
 * and 22 for upload work, and every kind outside 0 to 27 ends in the default branch.
 */
package app.tasks2;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.exoplayer.a0_2;
import androidx.viewpager.widget.ViewPager;

import callbacks.CallbackAdapter;

import checks.Checks;

import com.alipay.sdk.app.PayResultActivity;
import com.google.android.gms.measurement.internal.zzw;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.syvinor.shake.internal.G_2;

import continuations.FetchContinuation;

import engine.DeferredTask;
import engine.EngineSocket;
import engine.PingTimeoutTask;
import engine.Transport;
import engine.UpgradeProbe;

import fetch.BackoffInfo;
import fetch.FetchHandler;

import handlers.CloseTask;

import installations.InstallationsClient;

import io.split.android.client.storage.db.GeneralInfoEntity;
import io.split.android.client.storage.db.SplitRoomDatabase;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import measurement.AppMetadata;
import measurement.BackgroundedEvent;
import measurement.ClientConnection;
import measurement.ConfigFlag;
import measurement.ConfigFlags;
import measurement.ConnectionTask;
import measurement.FlagProvider;
import measurement.LifecycleService;
import measurement.MeasurementConfig;
import measurement.MeasurementLog;
import measurement.MeasurementPrefs;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.MeasurementStore;
import measurement.MeasurementUtils;
import measurement.ScheduledTask;
import measurement.ServiceCallTask;
import measurement.ServiceClient;
import measurement.ServiceClientTask;
import measurement.ServiceTask;
import measurement.TriggerRegistration;
import measurement.UploadBatcher;
import measurement.UploadController;
import measurement.UploadListener;
import measurement.UploadParams;
import measurement.UploadQueue;
import measurement.UploadRunner;
import measurement.UploadSession;
import measurement.UploadState;
import measurement.Worker;

import menu.MenuModel;

import parser.Packet;

import reporting.ErrorReporter;

import screens.FinishAction;

import socket.ConnectionManager;
import socket.ReconnectTimerTask;

import storage.SplitsStorage;
import storage.StorageTask;

import taskimpl.CompletionCallback;
import taskimpl.CompletionListener;
import taskimpl.TaskImpl;

import app.binding.adapters.TaskUtils;

import threading.EventThread;

import toolbar.ToolbarMenuHost;

import tracking.EngagementTracker;

import transports.PollingTransport;
import transports.StreamTransport;

import wakelock.WakeLockHolder;

// Runs one of several deferred actions; kind selects which one and target holds its receiver.
public final class TaskRunner
implements Runnable {
    /**
     * Values 0 to 27 pick a case in run; any other value, including a negative one, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its required type depends on kind and is checked only by the cast
     * inside run.
     */
    public final Object target;

    public TaskRunner(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 makes a closed drawer peek edgeSize pixels out from its edge; gravity 3
                // is the left edge and 5 the right, as in Android's Gravity constants.
                DrawerDragCallback callback = (DrawerDragCallback)this.target;
                DrawerLayout drawer = callback.drawer;
                int edgeSize = callback.dragHelper.edgeSize;
                int gravity = callback.gravity;
                boolean leftEdge = gravity == 3;
                View view;
                int left;
                if (leftEdge) {
                    view = drawer.d(3);
                    // Example: a left drawer 300 wide with edgeSize 20 gets left = -300 + 20 =
                    // -280, leaving 20 pixels on screen; a right drawer uses the layout width
                    // minus edgeSize.
                    left = (view != null ? -view.getWidth() : 0) + edgeSize;
                } else {
                    view = drawer.d(5);
                    left = drawer.getWidth() - edgeSize;
                }
                // Moves the drawer only when it sits further off screen than the peek position, so
                // a drawer that is already further out is left where it is.
                if (view != null && (leftEdge && view.getLeft() < left || !leftEdge && view.getLeft() > left)
                        && drawer.f(view) == 0) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams)view.getLayoutParams();
                    callback.dragHelper.slideViewTo(view, left, view.getTop());
                    // peeking is set once the slide has been started, and the redraw is requested
                    // after that.
                    layoutParams.peeking = true;
                    drawer.invalidate();
                    View otherDrawer = drawer.d(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawer.b(otherDrawer, true);
                    }
                    // Cancels touches already delivered to the children.
                    if (!drawer.r) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is ACTION_CANCEL; one event is shared by all children and
                        // recycled after the loop, and once r is true this block is skipped on
                        // later runs until something clears it.
                        MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        int childCount = drawer.getChildCount();
                        for (int index = 0; index < childCount; ++index) {
                            drawer.getChildAt(index).dispatchTouchEvent(event);
                        }
                        event.recycle();
                        drawer.r = true;
                    }
                }
                return;
            }
            case 1:
                ((PayResultActivity)this.target).finish();
                return;
            case 2: {
                View view = ((TextInputLayout)this.target).c.g;
                // Simulates a tap on that view, then jumps its drawables to their current state so
                // no state transition is animated.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            }
            case 3: {
                ConnectionManager manager = (ConnectionManager)((ReconnectTimerTask)this.target).target;
                // Kind 3 makes one reconnect attempt: it emits reconnect_attempt with the current
                // attempt count, then queues the next step on the event thread with a callback.
                if (!manager.skipReconnect) {
                    ConnectionManager.logger.fine("attempting reconnect");
                    manager.emit("reconnect_attempt", manager.backoff.attempts);
                    // Checked again after emit, since the listeners that emit runs can set
                    // skipReconnect.
                    if (!manager.skipReconnect) {
                        CallbackAdapter callback = new CallbackAdapter(this, 17);
                        EventThread.execute(new G_2(4, manager, callback));
                    }
                }
                return;
            }
            case 4: {
                // Kind 4 resets the stored change number to -1, blanks the flag set and traffic
                // type maps, invalidates the split query data and deletes every stored split, in
                // that order.
                SplitsStorage splitsStorage = (SplitsStorage)this.target;
                ((SplitRoomDatabase)splitsStorage.database).generalInfoDao()
                        .update(new GeneralInfoEntity("splitChangesChangeNumber", -1L));
                ((SplitRoomDatabase)splitsStorage.database).generalInfoDao().update(new GeneralInfoEntity("flagSetsMap", ""));
                ((SplitRoomDatabase)splitsStorage.database).generalInfoDao().update(new GeneralInfoEntity("trafficTypesMap", ""));
                ((SplitRoomDatabase)splitsStorage.database).getSplitQueryDao().invalidate();
                ((SplitRoomDatabase)splitsStorage.database).splitDao().deleteAll();
                return;
            }
            case 5:
                ((FinishAction)this.target).activity.finish();
                return;
            case 6:
                ((View)this.target).setEnabled(true);
                return;
            case 7: {
                EngineSocket engineSocket = ((PingTimeoutTask)this.target).socket;
                // Closes with the reason "ping timeout" unless readyState is already 4, so a
                // socket in that state gets no second onClose.
                if (engineSocket.readyState != 4) {
                    engineSocket.onClose("ping timeout", null);
                }
                return;
            }
            case 8: {
                UpgradeProbe probe = (UpgradeProbe)((DeferredTask)this.target).target;
                // Kind 8 finishes a transport upgrade unless the probe has failed or the socket's
                // readyState is 4.
                if (!probe.failed[0] && 4 != probe.socket.readyState) {
                    EngineSocket.logger.fine("changing transport and sending upgrade packet");
                    // Order matters. The probe's cleanup runs first, the socket then switches to
                    // the new transport, and the upgrade packet is handed to the event thread with
                    // it. Only after that are upgrading cleared and the buffer flushed, so queued
                    // packets leave through the new transport.
                    probe.cleanup[0].run();
                    EngineSocket.setTransport(probe.socket, probe.transport[0]);
                    Packet[] packets = {new Packet("upgrade", null)};
                    Transport transport = probe.transport[0];
                    EventThread.execute(new G_2(12, transport, packets));
                    probe.socket.emit("upgrade", probe.transport[0]);
                    // The probe's transport slot is cleared once the transport has been handed to
                    // the socket.
                    probe.transport[0] = null;
                    EngineSocket engineSocket = probe.socket;
                    engineSocket.upgrading = false;
                    engineSocket.flush();
                }
                return;
            }
            case 9: {
                ToolbarMenuHost host = (ToolbarMenuHost)this.target;
                Window.Callback windowCallback = host.windowCallback;
                // Kind 9 rebuilds the options menu, pausing updates on a MenuModel during the
                // clear-and-fill and resuming them in finally even if a callback throws.
                Menu menu = host.getMenu();
                MenuModel model;
                if (menu instanceof MenuModel) {
                    model = (MenuModel)menu;
                } else {
                    model = null;
                }
                if (model != null) {
                    model.pauseUpdates();
                }
                try {
                    menu.clear();
                    // Feature 0 is the options panel; when either callback returns false, the menu
                    // is cleared again and stays empty.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (model != null) {
                        model.resumeUpdates();
                    }
                }
                return;
            }
            case 10: {
                ViewPager viewPager = (ViewPager)this.target;
                // State 0 is ViewPager's idle scroll state.
                viewPager.setScrollState(0);
                viewPager.q();
                return;
            }
            case 11: {
                PollingTransport transport = (PollingTransport)this.target;
                // Kinds 11 and 14 mark the transport writable before emitting drain, so drain
                // listeners see it ready to send.
                transport.writable = true;
                transport.emit("drain");
                return;
            }
            case 12:
                ((TaskRunner)((DeferredTask)this.target).target).run();
                return;
            case 13: {
                StreamTransport transport = (StreamTransport)((CloseTask)this.target).transport;
                Logger logger = StreamTransport.logger;
                // readyState is set to 3 before close is emitted, so close listeners see the new
                // state.
                transport.readyState = 3;
                transport.emit("close");
                return;
            }
            case 14: {
                StreamTransport transport = (StreamTransport)((TaskRunner)this.target).target;
                transport.writable = true;
                transport.emit("drain");
                return;
            }
            case 15:
                // The new runner's target is this runner, so kind 14 casts this runner's target to
                // StreamTransport; a kind 15 runner must therefore be built with a
                // StreamTransport.
                EventThread.schedule(new TaskRunner(this, 14));
                return;
            case 16: {
                AppStartTrace trace = (AppStartTrace)this.target;
                if (trace.i == null) {
                    trace.r = true;
                }
                return;
            }
            case 17:
                try {
                    // Any exception from the storage task is passed to ErrorReporter and not
                    // rethrown, so the thread running this never sees it.
                    StorageTask.runTask((StorageTask)this.target);
                } catch (Exception exception) {
                    ErrorReporter.report(exception);
                }
                return;
            case 18:
                ((UploadRunner)this.target).controller.startUpload();
                return;
            case 19: {
                ServiceClient client = ((ClientConnection)this.target).client;
                Context context = ((MeasurementRuntime)client.runtime).context;
                // Kind 19 reports the measurement service as disconnected, naming it by the app's
                // context and the service class name.
                client.handleServiceDisconnected(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 20: {
                ServiceClient client = ((ClientConnection)((ConnectionTask)this.target).connection).client;
                Worker worker = ((MeasurementRuntime)client.runtime).worker;
                // Kind 20 checks that the worker is active, then hands the client task to the
                // worker instead of running it here.
                MeasurementRuntime.checkActive(worker);
                worker.post(new ServiceClientTask(client, 0));
                return;
            }
            case 21: {
                BackgroundedEvent event = (BackgroundedEvent)this.target;
                // Kind 21 handles the app going to the background on the worker thread. It logs
                // the move, sets appBackgrounded in prefs and the service's backgrounded flag, and
                // then runs the steps below in order.
                LifecycleService service = (LifecycleService)event.tracker.service;
                service.checkOnWorkerThread();
                MeasurementRuntime runtime = (MeasurementRuntime)service.runtime;
                MeasurementLog log = runtime.log;
                Context context = runtime.context;
                MeasurementRuntime.checkActive(log);
                log.debug.message("Application going to the background");
                MeasurementPrefs prefs = runtime.prefs;
                MeasurementRuntime.checkInitialized(prefs);
                prefs.appBackgrounded.set(true);
                service.checkOnWorkerThread();
                service.backgrounded = true;
                MeasurementConfig config = runtime.config;
                // Unless engagement is disabled, engagement is recorded with the event's elapsed
                // time and the tracker's scheduled task is cancelled.
                if (!config.isEngagementDisabled()) {
                    long elapsedTime = event.elapsedTime;
                    EngagementTracker engagementTracker = service.engagementTracker;
                    engagementTracker.record(false, false, elapsedTime);
                    ((ScheduledTask)engagementTracker.task).cancel();
                }
                long timestamp = event.timestamp;
                MeasurementRuntime.checkActive(log);
                log.verbose.messageWithValue(timestamp, "Application backgrounded at: timestamp_millis");
                MeasurementService measurementService = runtime.service;
                MeasurementRuntime.checkComponent(measurementService);
                measurementService.checkOnWorkerThread();
                MeasurementRuntime serviceRuntime = (MeasurementRuntime)measurementService.runtime;
                measurementService.ensureInitialized();
                ServiceClient client = serviceRuntime.getServiceClient();
                client.checkOnWorkerThread();
                client.ensureInitialized();
                // Sends the app metadata unless the remote service is older than 242600.
                metadata: {
                    // break metadata skips only the metadata send; the batch upload step below
                    // still runs.
                    if (client.isRemoteService()) {
                        MeasurementUtils utils = ((MeasurementRuntime)client.runtime).utils;
                        MeasurementRuntime.checkInitialized(utils);
                        if (utils.getServiceVersion() < 242600) {
                            break metadata;
                        }
                    }
                    ServiceClient serviceClient = serviceRuntime.getServiceClient();
                    serviceClient.checkOnWorkerThread();
                    serviceClient.ensureInitialized();
                    AppMetadata appMetadata = serviceClient.buildAppMetadata(true);
                    serviceClient.runOnService(new ServiceCallTask(serviceClient, appMetadata, 2));
                }
                if (config.isEnabled(null, ConfigFlags.batchUploadEnabled)) {
                    MeasurementUtils utils = runtime.utils;
                    MeasurementRuntime.checkInitialized(utils);
                    long latency;
                    // When the package matches config.endpoint, the latency is fixed at 1000 ms;
                    // otherwise it is read from the batchUploadLatency flag for this package.
                    // Either value is then logged and handed to uploadScheduler.
                    if (utils.matchesEndpoint(context.getPackageName(), config.endpoint)) {
                        latency = 1000L;
                    } else {
                        latency = config.getLong(context.getPackageName(), ConfigFlags.batchUploadLatency);
                    }
                    MeasurementRuntime.checkActive(log);
                    log.info.messageWithValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementRuntime.checkNotNull(runtime.uploadScheduler);
                    runtime.uploadScheduler.schedule(latency);
                }
                return;
            }
            case 22: {
                UploadController controller = (UploadController)this.target;
                // Kind 22 builds the upload components in a fixed order: listener, store, flags
                // copied into the config, state, queue, batcher, session and runner. The store,
                // state, queue, batcher and session are each initialized before being stored on
                // the controller.
                controller.getWorker().checkOnWorkerThread();
                controller.listener = new UploadListener(controller);
                MeasurementStore store = new MeasurementStore(controller);
                store.initialize();
                controller.store = store;
                FlagProvider flags = controller.flags;
                MeasurementConfig config = controller.getConfig();
                Checks.notNull(flags);
                config.flags = flags;
                UploadState state = new UploadState(controller);
                state.initialize();
                controller.state = state;
                UploadQueue queue = new UploadQueue(controller);
                queue.initialize();
                controller.queue = queue;
                UploadBatcher batcher = new UploadBatcher(controller, 1);
                batcher.initialize();
                controller.batcher = batcher;
                UploadSession session = new UploadSession(controller);
                session.initialize();
                controller.session = session;
                controller.runner = new UploadRunner(controller);
                // A count mismatch is only logged; initialized is still set to true below.
                if (controller.initializedCount != controller.componentCount) {
                    controller.getLog().error.messageWithValues("Not all upload components initialized", controller.initializedCount, controller.componentCount);
                }
                controller.initialized.set(true);
                controller.getLog().info.message("UploadController is now fully initialized");
                controller.getWorker().checkOnWorkerThread();
                MeasurementStore currentStore = controller.store;
                UploadController.requireInitialized(currentStore);
                // After startup the store is cleaned, and stale trigger rows are then pruned
                // before the upload starts.
                currentStore.cleanup();
                MeasurementStore triggerStore = controller.store;
                UploadController.requireInitialized(triggerStore);
                triggerStore.checkOnWorkerThread();
                triggerStore.ensureInitialized();
                if (triggerStore.isDatabaseAvailable()) {
                    ConfigFlag maxAge = ConfigFlags.triggerUriMaxAge;
                    // A maximum age of 0 turns pruning off.
                    if (((Long)maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = triggerStore.getDatabase();
                        MeasurementRuntime runtime = (MeasurementRuntime)triggerStore.runtime;
                        // Deletes rows whose timestamp differs from now by more than the maximum
                        // age in either direction. With a maximum age of 86400000, a row stamped
                        // two days ago is removed and one from an hour ago is kept.
                        int deleted = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            MeasurementLog log = runtime.log;
                            MeasurementRuntime.checkActive(log);
                            log.info.messageWithValue(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // initTimestamp receives the current time through h only when g() returns 0, so a
                // nonzero value is never replaced here.
                if (controller.state.initTimestamp.g() == 0L) {
                    a0_2 initTimestamp = controller.state.initTimestamp;
                    controller.getClock();
                    initTimestamp.h(System.currentTimeMillis());
                }
                // Uploading starts only after every step above, including the pruning.
                controller.startUpload();
                return;
            }
            case 23: {
                MeasurementRuntime runtime = ((zzw)this.target).a;
                MeasurementRuntime.checkNotNull(runtime.uploadScheduler);
                // Kind 23 schedules an upload after the delay held in the uploadDelay flag.
                runtime.uploadScheduler.schedule((Long)ConfigFlags.uploadDelay.get(null));
                return;
            }
            case 24: {
                MeasurementRuntime runtime = (MeasurementRuntime)this.target;
                MeasurementUtils utils = runtime.utils;
                MeasurementService service = runtime.service;
                MeasurementRuntime.checkInitialized(utils);
                utils.checkOnWorkerThread();
                // Kind 24 registers a trigger only when eligibility is exactly 1: any pending
                // registration is cancelled first, and a ServiceTask then runs on a new thread.
                // Any other value only logs a warning.
                if (utils.getTriggerEligibility() == 1L) {
                    MeasurementRuntime.checkComponent(service);
                    service.checkOnWorkerThread();
                    TriggerRegistration registration = service.pendingRegistration;
                    if (registration != null) {
                        registration.cancel();
                    }
                    MeasurementRuntime.checkComponent(service);
                    ServiceTask task = new ServiceTask(service, 3);
                    new Thread(task).start();
                } else {
                    MeasurementLog log = runtime.log;
                    MeasurementRuntime.checkActive(log);
                    log.warning.message("registerTrigger called but app not eligible");
                }
                return;
            }
            case 25: {
                ExecutorService executor = (ScheduledExecutorService)this.target;
                // Kind 25 stops new work, waits up to 5 seconds for running tasks, and forces
                // shutdown if they have not ended by then.
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(5L, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException interruptedException) {
                    executor.shutdownNow();
                    // Restores the interrupt status that catching InterruptedException cleared, so
                    // callers up the stack can still see it.
                    Thread.currentThread().interrupt();
                }
                return;
            }
            case 26: {
                WakeLockHolder wakeLock = (WakeLockHolder)this.target;
                synchronized (wakeLock.lock) {
                    // Kind 26 force-releases a wake lock that is still held at its timeout, inside
                    // the lock's monitor so other code synchronized on it cannot interleave.
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.forceRelease();
                        if (wakeLock.isHeld()) {
                            // If the forced release left it held, count is set to 1 before one
                            // more release call.
                            wakeLock.count = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            }
            case 27: {
                FetchHandler handler = (FetchHandler)this.target;
                boolean canFetch;
                synchronized (handler) {
                    // Kind 27 tests canFetch and sets fetching together under the handler's lock,
                    // so two runners cannot both pass the test before either marks the fetch as
                    // started.
                    canFetch = handler.canFetch();
                    if (canFetch) {
                        synchronized (handler) {
                            handler.fetching = true;
                        }
                    }
                }
                if (canFetch) {
                    BackoffInfo backoff = handler.metadata.getBackoff();
                    long currentTimeMillis = System.currentTimeMillis();
                    // While now is before backoffEnd the fetch is only rescheduled; otherwise the
                    // id and token tasks are both awaited before the continuation runs on the
                    // handler's executor.
                    if (new Date(currentTimeMillis).before(backoff.backoffEnd)) {
                        handler.scheduleRetry();
                    } else {
                        Task[] tasks = new Task[1];
                        InstallationsClient client = (InstallationsClient)handler.installations;
                        TaskImpl idTask = client.getId();
                        TaskImpl tokenTask = client.getToken();
                        Task task = tasks[0] = TaskUtils.whenAll(idTask, tokenTask).h(handler.executor, new FetchContinuation(14, handler, idTask, tokenTask));
                        // The outer whenAll waits on the one-element array holding the
                        // continuation's task, then passes that task on to the final step.
                        TaskUtils.whenAll(tasks).g(handler.executor, new com.google.firebase.messaging.g_2(15, handler, task));
                    }
                }
                return;
            }
            default: {
                CompletionListener listener = (CompletionListener)this.target;
                // Default runs the callback while holding the listener's lock, so it cannot
                // overlap other code synchronized on that lock.
                synchronized (listener.lock) {
                    ((CompletionCallback)listener.callback).invoke();
                }
                return;
            }
        }
    }

    public TaskRunner(UploadRunner runner, boolean unused) {
        // Fixes kind 18, so run starts the upload on this runner's controller.
        this.kind = 18;
        this.target = runner;
    }

    public TaskRunner(UploadController controller, UploadParams params) {
        // Fixes kind 22, so run performs the full upload controller startup of that case.
        this.kind = 22;
        this.target = controller;
    }
}
