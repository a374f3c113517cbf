/*
 * Runs one of many unrelated background jobs chosen by the integer kind, using three untyped
 * argument slots that each job casts to its own types. The constructors decide the kind and how
 * the slots are filled, and they do not all fill them in the same order, so the order a caller
 * uses must match the casts in the matching run() branch. Most branches are inline; kinds 17, 20,
 * 21 and 22 delegate to private helpers that reach measurement, upload-queue and app-instance-id
 * objects through the slots. Kind 25, and any kind without its own case, runs the rollout cache
 * validation.
 */
package runners;

import app.dispatch.ClientEvent;
import app.dispatch.TaskCompletionWrapper;

import messaging.Executors2;
import messaging.MessageIntentHolder;
import messaging.MessengerManager;
import messaging.ResultListener;
import messaging.ServiceRequest;

import checks.Preconditions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.alipay.sdk.app.PayTask;
import com.bugsnag.android.C_2;
import com.bugsnag.android.X;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.imagepipeline.producers.L_2;
import com.facebook.imagepipeline.producers.O_2;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.material.appbar.AppBarLayout;
import com.syvinor.shake.LogLevel;
import com.syvinor.shake.internal.d4_2;
import com.syvinor.shake.internal.domain.models.CustomLogEvent;
import com.syvinor.shake.internal.e1_2;
import com.syvinor.shake.internal.f1_2;

import io.split.android.client.storage.db.SplitRoomDatabase;
import io.split.android.client.storage.db.impressions.observer.ImpressionsObserverCacheDao;
import io.split.android.client.storage.db.impressions.observer.ImpressionsObserverCacheEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import app.binding.adapters.ActivityErrorReporter;
import app.binding.adapters.ConfigSnapshot;
import app.binding.adapters.Constants;
import app.binding.adapters.ExceptionLogger;
import app.binding.adapters.FileUtils;
import app.binding.adapters.ImageOperation;
import app.binding.adapters.LanguageTagList;
import app.binding.adapters.LocaleCache;
import app.binding.adapters.LocaleFactories;
import app.binding.adapters.LocaleFactory;
import app.binding.adapters.TaskUtils;

import worklog.WorkLogger;

import app.tagged.AppInstanceIdProvider;
import app.tagged.AppInstanceIdStore;
import app.tagged.AppMeasurementImpl;
import app.tagged.AppMeasurementSession;
import app.tagged.BackoffState;
import app.tagged.BatchRequest;
import app.tagged.BatchUploader;
import app.tagged.BundleUtils;
import app.tagged.ConsentSettings;
import app.tagged.ConsentType;
import app.tagged.DatabaseHelper;
import app.tagged.EventLoggerImpl;
import app.tagged.EventNameHelper;
import app.tagged.EventParamsBundle;
import app.tagged.EventPayload;
import app.tagged.EventPlan;
import app.tagged.EventRequest;
import app.tagged.JobFinisher;
import app.tagged.JobServiceWrapper;
import app.tagged.MeasurementEvent;
import app.tagged.MeasurementRunner;
import app.tagged.ResultPublisher;
import app.tagged.UploadBatch;
import app.tagged.UploadJob;

import app.tagged2.TaskHolder;
import app.tagged2.TimeoutConfig;

import bindings.BottomSheetBinding;
import bizlog.BizLogger;
import cacheconfig.SplitCacheConfig;
import callbacks.CallableTask;
import callbacks.CallbackHolder;
import components.ComponentSwitch;
import crash.CrashReport;
import delivery.DeliverySettings;
import dialogs.CertDialogClickListener;
import dialogs.DialogKeyListener;
import download.DownloadState;
import ees.EesResult;
import sdk.events.EventBus;
import fetch.HttpFetcher;
import imaging.ImageRequestHolder;
import languages.LanguageDefaults;
import launch.ActivityLauncher;
import app.lifecycle.LifecycleObserverRegistry;
import localelist.LocaleListWrapper;
import localelist.PlatformLocales;
import logging.SdkLogger;
import migration.CacheMigrator;
import observer.ObserverCacheCallback;
import pay.PayContext;
import remote.DownloadRequest;
import reports.ReportSender;
import rollout.RolloutCache;
import rollout.RolloutConfig;
import rolloutmanager.RolloutCacheManager;
import savecallbacks.CallbackAdapter;
import splitchanges.SplitChangeRegistry;
import splitchanges.SplitClientConfig;
import splitevents.SplitEventsConfig;
import splitsync.SplitSyncConfig;
import taskapi.ReportResponse;
import taskapi.TaskResult;
import tasks.CompletionSource;
import tasks.TaskBody;
import text.StringConcat;

/**
 * One instance runs exactly one job, picked by kind when run() is called. The types expected in
 * firstArg, secondArg and thirdArg depend entirely on kind, so a constructor call that puts the
 * wrong object in a slot is not caught until run() executes, where the cast throws
 * ClassCastException.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the switch branch in run(); values 0 to 24 have their own case, while 25 and any
     * other value fall to the default rollout-cache branch.
     */
    public final int kind;
    /**
     * The three slots are public and non-final, so they can be replaced after construction; run()
     * reads them when it executes, not when the runner is built.
     */
    public Object thirdArg;
    public Object firstArg;
    public Object secondArg;

    /**
     * Body of kind 17: firstArg is the event, secondArg the request and thirdArg the runner whose
     * measurement does the logging. It may rename a _cmp event first, then looks up an entry for
     * the request's appId in the session's eesCache; with an entry it runs the event through it
     * and logs the edited event plus any created events, and without one it logs the event
     * unchanged.
     */
    private final void applyEesAndDispatch() {
        MeasurementEvent event = (MeasurementEvent) firstArg;
        EventRequest request = (EventRequest) secondArg;
        MeasurementRunner runner = (MeasurementRunner) thirdArg;
        // Dereferences runner, so a null thirdArg fails here with NullPointerException before any
        // event is touched.
        runner.getClass();
        AppMeasurementImpl impl = runner.measurement;
        // Only _cmp events whose _cis parameter is "referrer broadcast" or "referrer API" are
        // rebuilt under the name _cmpx, keeping params, source and timestamp; for example _cmp
        // with _cis "referrer API" continues as _cmpx, while _cmp with any other _cis value is
        // left as is.
        if ("_cmp".equals(event.name)) {
            EventParamsBundle eventParams = event.params;
            if (eventParams != null) {
                BaseBundle bundle = eventParams.bundle;
                if (bundle.size() != 0) {
                    String value = bundle.getString("_cis");
                    if ("referrer broadcast".equals(value) || "referrer API".equals(value)) {
                        // The filtered notice is logged with the old event's text before event is
                        // replaced, so the log shows the name _cmp.
                        impl.log().verbose.logValue(event.toString(), "Event has been filtered ");
                        event = new MeasurementEvent("_cmpx", eventParams, event.source, event.timestamp);
                    }
                }
            }
        }
        String eventName = event.name;
        AppMeasurementSession session = impl.session;
        BundleUtils bundleUtils = impl.bundleUtils;
        AppMeasurementImpl.checkComponent(session);
        String appId = request.appId;
        // A null or empty appId skips the cache lookup, so editor is null and the method ends in
        // the unedited logging path at the bottom.
        E_2 editor = TextUtils.isEmpty(appId) ? null : (E_2) session.eesCache.get(appId);
        if (editor != null) {
            // eesResult is read before the call so its current, original and createdEvents can be
            // used after a successful call; applied stays false if anything in the try throws zzd.
            EesResult eesResult = null;
            boolean applied = false;
            try {
                eesResult = editor.c;
                AppMeasurementImpl.checkComponent(bundleUtils);
                HashMap params = BundleUtils.toMap(event.params.copyBundle(), true);
                String mapped = EventNameHelper.translate(eventName, EventNameHelper.sourceNames,
                        EventNameHelper.targetNames);
                // translate looks the name up through the sourceNames and targetNames tables; a
                // null result, such as for a name with no mapping, keeps the event's own name.
                String editName = mapped == null ? eventName : mapped;
                applied = editor.a(new com.google.android.gms.internal.measurement.b_2(
                        editName, event.timestamp, params));
            } catch (zzd ex) {
                impl.log().error.logValues("EES error. appId, eventName", request.displayAppId, eventName);
            }
            // When the call reports false or threw, eesResult is not read at all; the local event,
            // possibly already renamed to _cmpx, is logged unedited.
            if (!applied) {
                impl.log().debug.logValue(eventName, "EES was not applied to event");
                impl.ensureReady();
                impl.logEvent(event, request);
                return;
            }
            // current and original are compared to tell whether the call changed the event: if
            // they differ, current is converted back to a MeasurementEvent and logged in place of
            // the local event; if equal, the local event is logged.
            com.google.android.gms.internal.measurement.b_2 eesPod =
                    (com.google.android.gms.internal.measurement.b_2) eesResult.current;
            com.google.android.gms.internal.measurement.b_2 snapshot =
                    (com.google.android.gms.internal.measurement.b_2) eesResult.original;
            if (!eesPod.equals(snapshot)) {
                impl.log().debug.logValue(eventName, "EES edited event");
                AppMeasurementImpl.checkComponent(bundleUtils);
                MeasurementEvent edited = BundleUtils.toEvent(
                        (com.google.android.gms.internal.measurement.b_2) eesResult.current);
                // ensureReady precedes every logEvent call, on the edited, unedited and
                // created-event paths alike.
                impl.ensureReady();
                impl.logEvent(edited, request);
            } else {
                impl.ensureReady();
                impl.logEvent(event, request);
            }
            // Created events are logged after the primary event, in list order, each with the same
            // request; an empty list adds nothing.
            ArrayList spawned = (ArrayList) eesResult.createdEvents;
            if (!spawned.isEmpty()) {
                Iterator iterator = spawned.iterator();
                while (iterator.hasNext()) {
                    com.google.android.gms.internal.measurement.b_2 extra =
                            (com.google.android.gms.internal.measurement.b_2) iterator.next();
                    impl.log().debug.logValue(extra.a, "EES logging created event");
                    AppMeasurementImpl.checkComponent(bundleUtils);
                    MeasurementEvent extraEvent = BundleUtils.toEvent(extra);
                    impl.ensureReady();
                    impl.logEvent(extraEvent, request);
                }
            }
            // Returning here keeps the edited-event path from also reaching the "not loaded"
            // logging below, which would log the event twice.
            return;
        }
        // Reached only when no cache entry was found, including the case of an empty appId.
        impl.log().debug.logValue(request.appId, "EES not loaded for");
        impl.ensureReady();
        impl.logEvent(event, request);
    }

    /**
     * Body of kind 20: firstArg is the runner, secondArg the request and thirdArg the job. The
     * upload_queue row named by job.rowId is loaded into an UploadBatch, then job.status decides
     * the outcome: any status other than 1 raises the row's retry count, with status 3 also
     * putting its destination into backoff, while status 1 deletes the row, clears backoff for the
     * destination and promotes a positive associatedRowId.
     */
    private final void uploadQueuedBatch() {
        MeasurementRunner runner = (MeasurementRunner) firstArg;
        EventRequest request = (EventRequest) secondArg;
        UploadJob job = (UploadJob) thirdArg;
        AppMeasurementImpl impl = runner.measurement;
        impl.ensureReady();
        String appId = request.appId;
        Preconditions.checkNotEmpty(appId);
        // backoffByDestination is a plain HashMap keyed by destination URL, so batches sent to the
        // same destination share one BackoffState.
        HashMap backoffMap = impl.backoffByDestination;
        impl.worker().assertOnWorkerThread();
        impl.checkUploadState();
        DatabaseHelper database = impl.database;
        AppMeasurementImpl.checkComponent(database);
        // rowId selects the queued batch; associatedRowId, when greater than zero, names a second
        // row that is promoted only after a successful upload.
        long queueRowId = job.rowId;
        long associatedRowId = job.associatedRowId;
        database.checkOnWorker();
        database.checkInitialized();
        Cursor cursor = null;
        UploadBatch queuedBatch = null;
        try {
            // The query asks for at most one row (limit "1") by rowId. The column array fixes the
            // order that the cursor.getX(index) calls below depend on, so adding or reordering
            // columns means changing every index.
            cursor = database.getDatabase().query(
                    "upload_queue",
                    new String[]{"rowId", "app_id", "measurement_batch", "upload_uri",
                            "upload_headers", "upload_type", "retry_count", "creation_timestamp",
                            "associated_row_id", "last_upload_timestamp"},
                    "rowId=?", new String[]{String.valueOf(queueRowId)}, null, null, null, "1");
            // No matching row leaves queuedBatch null, which ends the method with a warning below.
            if (cursor.moveToFirst()) {
                String batchAppId = cursor.getString(1);
                Preconditions.checkNotEmpty(batchAppId);
                byte[] batchBlob = cursor.getBlob(2);
                String payloadUrl = cursor.getString(3);
                String payloadHeaders = cursor.getString(4);
                int uploadType = cursor.getInt(5);
                int retryCount = cursor.getInt(6);
                long creationTimestamp = cursor.getLong(7);
                long associatedRowIdFromCursor = cursor.getLong(8);
                long lastUploadTimestamp = cursor.getLong(9);
                queuedBatch = database.createBatch(batchAppId, queueRowId, batchBlob, payloadUrl,
                        payloadHeaders, uploadType, retryCount, creationTimestamp,
                        associatedRowIdFromCursor, lastUploadTimestamp);
            }
        } catch (SQLiteException sqlEx) {
            // A query error is logged and swallowed, so it is handled exactly like a missing row:
            // the method warns and returns.
            EventPlan log = ((EventLoggerImpl) database.host).log;
            EventLoggerImpl.checkLog(log);
            log.error.logValues(
                    "Error to querying MeasurementBatch from upload_queue. rowId", queueRowId, sqlEx);
        } finally {
            // Closes the cursor on every path, including the SQLite error path; it stays null only
            // when query itself threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (queuedBatch == null) {
            impl.log().warning.logValues("[sgtm] Queued batch doesn't exist. appId, rowId", appId, queueRowId);
            return;
        }
        String destinationUrl = queuedBatch.destination;
        int status = job.status;
        // Any status other than 1 counts as a failed upload: the retry count is raised and the row
        // is kept. Only status 3 touches backoff; for example, status 2 just raises the retry
        // count.
        if (status != 1) {
            if (status == 3) {
                // The first failure for a destination creates a fresh BackoffState; each later
                // failure increments attempts and recomputes nextRetryTime from it.
                BackoffState state = (BackoffState) backoffMap.get(destinationUrl);
                if (state == null) {
                    state = new BackoffState(impl);
                    backoffMap.put(destinationUrl, state);
                } else {
                    state.attempts++;
                    state.nextRetryTime = state.computeNextRetryTime();
                }
                // Only the presence of the clock is checked here; the time itself is read from
                // System.currentTimeMillis.
                impl.clock().getClass();
                long now = System.currentTimeMillis();
                // nextDelay is in milliseconds and logged in whole seconds by integer division;
                // for example, a retry time 30 500 ms ahead is logged as 30.
                long nextDelay = state.nextRetryTime - now;
                impl.log().debug.logThreeValues(
                        "[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds",
                        appId, destinationUrl, nextDelay / 1000L);
            }
            DatabaseHelper dbCtx = impl.database;
            AppMeasurementImpl.checkComponent(dbCtx);
            // The retry count is raised by job.rowId, the same id the queue row was read with.
            Long ref = job.rowId;
            dbCtx.incrementRetryCount(ref);
            impl.log().debug.logValues(
                    "[sgtm] increased batch retry count after failed client upload. appId, rowId",
                    appId, ref);
            return;
        }
        String destUrl = destinationUrl;
        // Success removes any backoff for the destination, so the next failure there starts again
        // from a new BackoffState.
        if (backoffMap.containsKey(destUrl)) {
            backoffMap.remove(destUrl);
        }
        DatabaseHelper dbCtx2 = impl.database;
        AppMeasurementImpl.checkComponent(dbCtx2);
        Long ref2 = queueRowId;
        // The uploaded row is deleted by queueRowId before the associated row is touched.
        dbCtx2.deleteBatch(ref2);
        impl.log().debug.logValues(
                "[sgtm] queued batch deleted after successful client upload. appId, rowId",
                appId, ref2);
        // Zero or a negative associatedRowId skips this step. Otherwise that row is switched to
        // upload_type 1 with a fresh creation_timestamp, and uploads are scheduled again
        // afterwards.
        if (associatedRowId > 0L) {
            DatabaseHelper dbCtx3 = impl.database;
            AppMeasurementImpl.checkComponent(dbCtx3);
            EventLoggerImpl logger = (EventLoggerImpl) dbCtx3.host;
            dbCtx3.checkOnWorker();
            dbCtx3.checkInitialized();
            Long assocRef = associatedRowId;
            ContentValues clearFields = new ContentValues();
            clearFields.put("upload_type", Integer.valueOf(1));
            EventPlan log = logger.log;
            logger.clock.getClass();
            clearFields.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
            try {
                // The where clause matches only a row that still belongs to appId and has
                // upload_type 4. An affected count other than 1, for example 0 when that row was
                // already changed, is logged as a warning and the method goes on.
                long affected = dbCtx3.getDatabase().update(
                        "upload_queue", clearFields,
                        "rowid=? AND app_id=? AND upload_type=?",
                        new String[]{String.valueOf(associatedRowId), appId, String.valueOf(4)});
                if (affected != 1L) {
                    EventLoggerImpl.checkLog(log);
                    log.warning.logValues(
                            "Google Signal pending batch not updated. appId, rowId",
                            appId, assocRef);
                }
            } catch (SQLiteException sqlEx3) {
                EventLoggerImpl.checkLog(log);
                log.error.logThreeValues(
                        "Failed to update google Signal pending batch. appid, rowId",
                        appId, associatedRowId, sqlEx3);
                // Unlike the earlier query error, an update failure is rethrown after logging, so
                // the success log and scheduleUploads are not reached.
                throw sqlEx3;
            }
            impl.log().debug.logValues(
                    "[sgtm] queued Google Signal batch updated. appId, signalRowId",
                    appId, associatedRowId);
            // Uploads are rescheduled for appId only after the associated row was updated without
            // an exception.
            impl.scheduleUploads(appId);
        }
    }

    /**
     * Body of kind 21: firstArg is the AtomicReference result holder, secondArg the request and
     * thirdArg the uploader. With analytics storage consent, the id from the provider is placed in
     * holder, and a non-null id is also stored in the id store and the consent settings; without
     * consent, all three are set to null. holder.notify() runs on every exit from the block,
     * including a rethrown Throwable.
     */
    private final void fetchAppInstanceId() {
        AtomicReference holder = (AtomicReference) firstArg;
        // notify() requires holding holder's monitor, so the whole job runs inside this block; a
        // thread waiting on holder is woken only when this work is done.
        synchronized (holder) {
            try {
                try {
                    BatchUploader uploader = (BatchUploader) thirdArg;
                    EventLoggerImpl outer = (EventLoggerImpl) uploader.host;
                    ConsentSettings consentSettings = outer.settings;
                    EventLoggerImpl.checkInitialized(consentSettings);
                    if (consentSettings.consent().allows(ConsentType.ANALYTICS_STORAGE)) {
                        AppInstanceIdProvider appInstanceIdProvider = uploader.service;
                        // A null service leaves holder as it was and only logs an error.
                        if (appInstanceIdProvider != null) {
                            holder.set(appInstanceIdProvider.getAppInstanceId(
                                    (EventRequest) secondArg));
                            String instanceId = (String) holder.get();
                            // A null id is still placed in holder, but the stored ids are left as
                            // they were rather than cleared.
                            if (instanceId != null) {
                                AppInstanceIdStore store = ((EventLoggerImpl) uploader.host).idStore;
                                EventLoggerImpl.checkStarted(store);
                                store.instanceId.set(instanceId);
                                ConsentSettings remoteSettings = outer.settings;
                                EventLoggerImpl.checkInitialized(remoteSettings);
                                remoteSettings.appInstanceId.set(instanceId);
                            }
                            // markServiceUsed is called after every call to the provider that
                            // returned, including one that returned null.
                            uploader.markServiceUsed();
                        } else {
                            EventPlan log = outer.log;
                            EventLoggerImpl.checkLog(log);
                            log.error.log("Failed to get app instance id");
                        }
                    } else {
                        // Denied consent clears the stored ids and holder to null, so a waiter
                        // sees null rather than an earlier id.
                        EventPlan log = outer.log;
                        EventLoggerImpl.checkLog(log);
                        log.info.log(
                                "Analytics storage consent denied; will not get app instance id");
                        AppInstanceIdStore store = ((EventLoggerImpl) uploader.host).idStore;
                        EventLoggerImpl.checkStarted(store);
                        store.instanceId.set(null);
                        ConsentSettings remoteSettings = outer.settings;
                        EventLoggerImpl.checkInitialized(remoteSettings);
                        remoteSettings.appInstanceId.set(null);
                        holder.set(null);
                    }
                } catch (RemoteException remoteException) {
                    // A RemoteException is thrown before holder.set, so holder keeps its previous
                    // value and the error is only logged.
                    EventPlan log = ((EventLoggerImpl) ((BatchUploader) thirdArg).host).log;
                    EventLoggerImpl.checkLog(log);
                    log.error.logValue(remoteException, "Failed to get app instance id");
                }
            } catch (Throwable thrown) {
                // Wakes the waiter even on an unexpected Throwable, then rethrows it.
                holder.notify();
                throw thrown;
            }
            holder.notify();
        }
    }

    /**
     * Body of kind 22: firstArg is the request, secondArg the callback and thirdArg the uploader,
     * a different slot order from kind 21. It follows the same consent and provider rules, but the
     * result goes to the callback through the publisher in the finally block, so the callback is
     * called on every exit: with null when consent is denied, the service is missing, or the call
     * throws.
     */
    private final void fetchInstanceIdAndReport() {
        M_2 callback = (M_2) secondArg;
        BatchUploader uploader = (BatchUploader) thirdArg;
        String instanceId = null;
        try {
            try {
                EventLoggerImpl logger = (EventLoggerImpl) uploader.host;
                ConsentSettings consentSettings = logger.settings;
                EventPlan plan = logger.log;
                EventLoggerImpl.checkInitialized(consentSettings);
                if (!consentSettings.consent().allows(ConsentType.ANALYTICS_STORAGE)) {
                    EventLoggerImpl.checkLog(plan);
                    plan.info.log("Analytics storage consent denied; will not get app instance id");
                    AppInstanceIdStore store = logger.idStore;
                    EventLoggerImpl.checkStarted(store);
                    store.instanceId.set(null);
                    EventLoggerImpl.checkInitialized(consentSettings);
                    consentSettings.appInstanceId.set(null);
                } else {
                    AppInstanceIdProvider appInstanceIdProvider = uploader.service;
                    if (appInstanceIdProvider != null) {
                        instanceId = appInstanceIdProvider.getAppInstanceId((EventRequest) firstArg);
                        if (instanceId != null) {
                            AppInstanceIdStore store = logger.idStore;
                            EventLoggerImpl.checkStarted(store);
                            store.instanceId.set(instanceId);
                            EventLoggerImpl.checkInitialized(consentSettings);
                            consentSettings.appInstanceId.set(instanceId);
                        }
                        // markServiceUsed follows any call to the provider that returned, whether
                        // or not the id was null.
                        uploader.markServiceUsed();
                    } else {
                        EventLoggerImpl.checkLog(plan);
                        plan.error.log("Failed to get app instance id");
                    }
                }
            } catch (RemoteException remoteException) {
                EventPlan log = ((EventLoggerImpl) uploader.host).log;
                EventLoggerImpl.checkLog(log);
                log.error.logValue(remoteException, "Failed to get app instance id");
            }
        } finally {
            // publishAppInstanceId runs on every exit, including exceptions other than
            // RemoteException; instanceId is still null unless the provider returned a value.
            ResultPublisher publisher = ((EventLoggerImpl) uploader.host).publisher;
            EventLoggerImpl.checkInitialized(publisher);
            publisher.publishAppInstanceId(instanceId, callback);
        }
    }

    /**
     * Each case casts the slots to its own types, so a runner must be built with the constructor
     * and slot order that its kind expects.
     */
    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            // One animation step: while the scroller still computes an offset, the header is moved
            // to the scroller's current Y and this runner is posted again. A null target or
            // scroller ends the loop without the final step.
            case 0: {
                CoordinatorLayout parent = (CoordinatorLayout) firstArg;
                ScrollingHeaderBehavior behaviorHolder = (ScrollingHeaderBehavior) thirdArg;
                View target = (View) secondArg;
                if (target != null) {
                    OverScroller tracker = behaviorHolder.scroller;
                    if (tracker != null) {
                        if (tracker.computeScrollOffset()) {
                            behaviorHolder.setHeaderOffset(parent, target, behaviorHolder.scroller.getCurrY());
                            // Reposting this same runner on the next animation frame repeats the
                            // step until computeScrollOffset returns false.
                            target.postOnAnimation(this);
                        } else {
                            // When scrolling ends, thirdArg is also cast to
                            // AppBarLayout.BaseBehavior and the target to AppBarLayout, so this
                            // final step only works with those concrete types.
                            AppBarLayout.BaseBehavior animBehavior = (AppBarLayout.BaseBehavior) behaviorHolder;
                            AppBarLayout appBar = (AppBarLayout) target;
                            animBehavior.H(parent, appBar);
                            if (appBar.k) {
                                appBar.e(appBar.f(AppBarLayout.BaseBehavior.D(parent)));
                            }
                        }
                    }
                }
                return;
            }
            // Runs action with thirdArg, then completes taskHelper.source with null. A
            // CancellationException cancels the source instead, and any other Exception goes to
            // taskHelper.fail.
            case 1: {
                TaskCompletionWrapper taskHelper = (TaskCompletionWrapper) firstArg;
                CompletionSource completionSource = (CompletionSource) taskHelper.source;
                try {
                    TaskBody action = (TaskBody) secondArg;
                    CompletionSource result = (CompletionSource) thirdArg;
                    action.execute(result);
                    boolean success = completionSource.trySetResult(null);
                    // This IllegalStateException is thrown inside the try, so an already-completed
                    // source on the success path is handed to fail by the catch below rather than
                    // leaving run().
                    if (!success) {
                        throw new IllegalStateException(
                                "Cannot set the result of a completed task.");
                    }
                } catch (CancellationException canceled) {
                    boolean cancelled = completionSource.trySetCanceled();
                    // This one is thrown from inside a catch block, so an already-completed source
                    // on the cancellation path makes run() itself throw IllegalStateException.
                    if (!cancelled) {
                        throw new IllegalStateException("Cannot cancel a completed task.");
                    }
                } catch (Exception failure) {
                    taskHelper.fail(failure);
                }
                return;
            }
            // Downloads the archive at the request's URL into directoryPath/downloading.zip. Any
            // failure, including a non-200 status, is logged and sets downloading to false on
            // holder.second; holder.complete() is reached only after the whole body has been
            // written.
            case 2: {
                String localPath = ((DownloadState) thirdArg).directoryPath;
                File localDirFile = new File(localPath);
                // Any existing directory is deleted recursively and then recreated, so files left
                // by an earlier download are removed before the new one starts.
                if (localDirFile.exists()) {
                    FileUtils.deleteRecursively(localPath);
                }
                localDirFile.mkdir();
                String archiveUrl = ((DownloadRequest) firstArg).url;
                String tempZipPath = StringConcat.concat(new StringBuilder(),
                        ((DownloadState) thirdArg).directoryPath, "/downloading.zip");
                TaskHolder holder = (TaskHolder) secondArg;
                try {
                    URL archiveLocation = new URL(archiveUrl);
                    HttpURLConnection connection =
                            (HttpURLConnection) archiveLocation.openConnection();
                    connection.connect();
                    int httpCode = connection.getResponseCode();
                    // Only exactly 200 counts as success; for example, 206 or 304 also raise the
                    // IOException and take the failure path.
                    if (httpCode != 200) {
                        throw new IOException("Server returned HTTP " + httpCode);
                    }
                    connection.getContentLength();
                    File tmpZipFile = new File(tempZipPath);
                    // A leftover zip from an earlier attempt is deleted so the new download does
                    // not start from stale content.
                    if (tmpZipFile.exists()) {
                        tmpZipFile.delete();
                    }
                    try (InputStream download = connection.getInputStream();
                         FileOutputStream sink = new FileOutputStream(tmpZipFile)) {
                        // Copies in 4096-byte chunks, writing only readBytes each time so a final
                        // short read is not padded; read returns -1 at end of stream.
                        byte[] chunk = new byte[4096];
                        while (true) {
                            int readBytes = download.read(chunk);
                            if (readBytes == -1) {
                                break;
                            }
                            sink.write(chunk, 0, readBytes);
                        }
                        // complete() runs inside the try-with-resources, so it is called before
                        // the streams are closed.
                        holder.complete();
                    }
                } catch (Throwable throwable) {
                    // Catching Throwable sends errors as well as IOExceptions here; the download
                    // state is marked as no longer downloading whatever the cause.
                    ExceptionLogger.log(throwable);
                    ((DownloadState) holder.second).downloading = false;
                }
                return;
            }
            // Sends the report, resets the limiter counter to 0, then sleeps this thread. The
            // delay is 60000 / ratePerMinute milliseconds times backoffBase raised to
            // backoffExponent(), capped at 3 600 000 ms (one hour). Example: ratePerMinute 10
            // gives 6000 ms; with base 2 and exponent 3 that is 48 000 ms, logged as "48.00 s".
            case 3: {
                ReportSender sender = (ReportSender) thirdArg;
                CrashReport report = (CrashReport) firstArg;
                sender.sendReport(report, (ReportResponse) secondArg);
                ((AtomicInteger) sender.limiter.counter).set(0);
                double delay = 60000.0 / sender.ratePerMinute;
                double backoffTime = Math.min(3.6E6, Math.pow(sender.backoffBase, sender.backoffExponent())
                        * delay);
                String logMsg = "Delay for: "
                        + String.format(Locale.US, "%.2f", backoffTime / 1000.0)
                        + " s for report: " + report.id;
                // Level 3 is Log.DEBUG, so the message is written only when that tag is loggable
                // at debug level.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", logMsg, null);
                }
                try {
                    // Blocks the thread running this task for the full delay; an interrupt only
                    // ends the wait early.
                    Thread.sleep((long) backoffTime);
                } catch (InterruptedException interrupted) {
                }
                return;
            }
            // Turns each Long key and Long value of the map into an ImpressionsObserverCacheEntity
            // stamped with the current time, inserts them in one call, then clears the map. A null
            // map skips persistence, but the finally block still runs.
            case 4: {
                Map entries = (Map) firstArg;
                Reference listener = (WeakReference) thirdArg;
                try {
                    if (entries != null) {
                        try {
                            ArrayList<ImpressionsObserverCacheEntity> staleEntries = new ArrayList<>();
                            Iterator iter = entries.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry pair = (Map.Entry) iter.next();
                                // An entry whose key or value is not a non-null Long fails the
                                // cast or unboxing here; it is logged and skipped while the rest
                                // continue.
                                try {
                                    long keyTestId = (Long) pair.getKey();
                                    long impressionId = (Long) pair.getValue();
                                    long now = System.currentTimeMillis();
                                    staleEntries.add(new ImpressionsObserverCacheEntity(
                                            keyTestId, impressionId, now));
                                } catch (Exception ex) {
                                    SdkLogger.error("Error while creating observer cache entity");
                                }
                            }
                            // insert is called only with at least one entity; a map whose entries
                            // all failed conversion skips it.
                            if (!staleEntries.isEmpty()) {
                                ((ImpressionsObserverCacheDao) secondArg).insert(staleEntries);
                            }
                            // Clearing happens only after insert returns, so a failed insert
                            // leaves the entries in the map. Entries that failed conversion are
                            // cleared along with the rest.
                            entries.clear();
                        } catch (Exception ex) {
                            try {
                                SdkLogger.error("Error while persisting elements in observer cache: "
                                        + ex.getLocalizedMessage());
                            } catch (Exception ex2) {
                                SdkLogger.error("Error while persisting observer cache: "
                                        + ex2.getLocalizedMessage());
                            }
                        }
                    }
                } finally {
                    // The callback is held weakly; once it has been collected, nothing is reset.
                    // Otherwise its persisting flag moves from true to false whether or not
                    // persistence succeeded.
                    if (listener.get() != null) {
                        ObserverCacheCallback cb = (ObserverCacheCallback) listener.get();
                        cb.getClass();
                        SdkLogger.debug("Impressions observer cache persisted");
                        AtomicBoolean running = (AtomicBoolean) cb.cache.persisting;
                        running.compareAndSet(true, false);
                    }
                }
                return;
            }
            // Calls the task on this thread and posts its result, together with callback, to the
            // handler. If call() throws, null is posted instead of the exception.
            case 5: {
                Object outer = null;
                try {
                    outer = ((CallableTask) firstArg).call();
                } catch (Exception ex) {
                }
                CallbackHolder callback = (CallbackHolder) secondArg;
                ((Handler) thirdArg).post(new com.google.common.util.concurrent.f_2(12, callback, outer));
                return;
            }
            case 6: {
                MessageIntentHolder intentHolder = (MessageIntentHolder) secondArg;
                Intent sourceIntent = intentHolder.intent;
                // The id is read from google.message_id, falling back to message_id when that
                // extra is absent.
                String messageId = sourceIntent.getStringExtra("google.message_id");
                if (messageId == null) {
                    messageId = sourceIntent.getStringExtra("message_id");
                }
                TaskResult ackTask;
                // A missing or empty id uses an already-completed task, so both branches end with
                // a task and the listener with the latch is attached either way.
                if (TextUtils.isEmpty(messageId)) {
                    ackTask = TaskUtils.completedTask(null);
                } else {
                    Bundle payload = new Bundle();
                    Intent originalIntent = intentHolder.intent;
                    String origMsgId = originalIntent.getStringExtra("google.message_id");
                    if (origMsgId == null) {
                        origMsgId = originalIntent.getStringExtra("message_id");
                    }
                    payload.putString("google.message_id", origMsgId);
                    Intent originalIntent2 = intentHolder.intent;
                    Integer productId = null;
                    // hasExtra is checked first so that a missing product id is not sent as the
                    // default 0.
                    if (originalIntent2.hasExtra("google.product_id")) {
                        productId = originalIntent2.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        payload.putInt("google.product_id", productId);
                    }
                    Context serviceContext = (Context) firstArg;
                    payload.putBoolean("supports_message_handled", true);
                    MessengerManager messenger = MessengerManager.getInstance(serviceContext);
                    int counter;
                    // nextId is read and incremented under the messenger's lock so concurrent
                    // sends get distinct ids; two calls starting from 7 get 7 and 8.
                    synchronized (messenger) {
                        counter = messenger.nextId++;
                    }
                    ackTask = messenger.send(new ServiceRequest(counter, 2, payload, 0));
                }
                CountDownLatch doneSignal = (CountDownLatch) thirdArg;
                ackTask.addListener(Executors2.direct, new ResultListener(doneSignal));
                return;
            }
            // Starts the intent from the launcher's activity, or from bizContext.context when the
            // activity is null, after logging ErrActNull2; a null fallback context starts nothing.
            // Any Throwable is logged and reported, result is set to scheme_failed, and secondArg
            // is notified.
            case 7:
                try {
                    ActivityLauncher launcher = (ActivityLauncher) thirdArg;
                    Activity currentActivity = launcher.activity;
                    if (currentActivity != null) {
                        currentActivity.startActivity((Intent) firstArg);
                    } else {
                        BizLogger.logEvent(launcher.bizContext, "biz", "ErrActNull2", "");
                        Context fallbackContext = ((ActivityLauncher) thirdArg).bizContext.context;
                        if (fallbackContext != null) {
                            fallbackContext.startActivity((Intent) firstArg);
                        }
                    }
                } catch (Throwable error) {
                    BizLogger.logError(((ActivityLauncher) thirdArg).bizContext, "biz", "ErrActEx2", error);
                    ActivityLauncher failedLauncher = (ActivityLauncher) thirdArg;
                    Activity failedActivity = failedLauncher.activity;
                    ActivityErrorReporter.report(failedLauncher.bizContext, failedActivity, "startActivityEx");
                    // notify() needs secondArg's monitor. result is written before notify so a
                    // woken waiter reads scheme_failed. On the success path secondArg is not
                    // notified at all.
                    synchronized (secondArg) {
                        try {
                            ((ActivityLauncher) thirdArg).result = "scheme_failed";
                            secondArg.notify();
                        } catch (Throwable error2) {
                            BizLogger.logError(((ActivityLauncher) thirdArg).bizContext, "biz", "BSAResultEx",
                                    error2);
                        }
                    }
                }
                return;
            // Delivers the event with the params that DeliverySettings builds for it, then
            // branches on the ordinal of the delivery result.
            case 8: {
                C_2 delivery = (C_2) thirdArg;
                X event = (X) firstArg;
                com.bugsnag.android.U_2 payload = (com.bugsnag.android.U_2) secondArg;
                com.bugsnag.android.q0_2 logger = delivery.a;
                logger.d("DeliveryDelegate#deliverPayloadInternal() - attempting event delivery");
                DeliverySettings eventDelivery = delivery.c;
                com.bugsnag.android.A_2 params = eventDelivery.paramsFor(event);
                // Ordinal 0 only logs success; ordinal 1 logs and also passes payload to
                // delivery.a with false; ordinal 2 only logs a problem. Any other ordinal returns
                // without logging.
                switch (eventDelivery.delivery.b(event, params).ordinal()) {
                    case 0:
                        logger.c("Sent 1 new event to Bugsnag");
                        return;
                    case 1:
                        logger.f(
                                "Could not send event(s) to Bugsnag, saving to disk to send later");
                        delivery.a(payload, false);
                        return;
                    case 2:
                        logger.f("Problem sending event to Bugsnag");
                        return;
                }
                return;
            }
            // Opens a connection for the request's URL, stores the realtime clock reading on
            // state, and hands the input stream to consumer.a. An IOException is reported to the
            // request's listener, the request is tagged with "network"/"default", and the error is
            // passed on.
            case 9: {
                HttpFetcher executor = (HttpFetcher) thirdArg;
                com.facebook.imagepipeline.producers.w_2 state =
                        (com.facebook.imagepipeline.producers.w_2) firstArg;
                L_2 consumer = (L_2) secondArg;
                executor.getClass();
                HttpURLConnection urlConn = null;
                InputStream stream = null;
                try {
                    urlConn = executor.openConnection(
                            ((com.facebook.imagepipeline.producers.d_2) state.b).a.b, 5);
                    state.e = ((RealtimeSinceBootClock) executor.clock).now();
                    // A null connection skips reading, so consumer.a is not called and no failure
                    // is reported.
                    if (urlConn != null) {
                        stream = urlConn.getInputStream();
                        consumer.a(stream);
                    }
                } catch (IOException io) {
                    com.facebook.imagepipeline.producers.w_2 req =
                            (com.facebook.imagepipeline.producers.w_2) consumer.a;
                    O_2 listener = req.a();
                    com.facebook.imagepipeline.producers.N_2 prodRequest = req.b;
                    listener.k(prodRequest, "NetworkFetchProducer", io, null);
                    req.a().b(prodRequest, "NetworkFetchProducer", false);
                    ((com.facebook.imagepipeline.producers.d_2) prodRequest).j("network", "default");
                    req.a.e(io);
                } finally {
                    // Close failures are ignored so that disconnect still runs; both are skipped
                    // when they were never opened.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (urlConn != null) {
                        urlConn.disconnect();
                    }
                }
                return;
            }
            // Passes a CallbackAdapter built from this runner with 4 to the object that e1_2.f
            // returns; any Exception is logged with a fixed message instead of leaving run().
            case 10:
                try {
                    e1_2.f((e1_2) thirdArg).a(new CallbackAdapter(this, 4));
                } catch (Exception e) {
                    d4_2.a("Failed to save non fatal crash", e);
                }
                return;
            // The level is converted from the LogLevel in firstArg through f1_2.a, and the
            // timestamp is taken from the builder rather than the system clock.
            case 11: {
                CustomLogEvent logEvent = new CustomLogEvent();
                f1_2 builder = (f1_2) thirdArg;
                logEvent.setLevel(f1_2.a(builder, (LogLevel) firstArg));
                logEvent.setMessage((String) secondArg);
                logEvent.setTimestamp(f1_2.a(builder));
                f1_2.b(builder).a(logEvent);
                return;
            }
            case 12: {
                // Forwards the PayContext and the bizcase id, together with the PayTask instance
                // from thirdArg, to the static PayTask.a.
                PayContext browseResult = (PayContext) firstArg;
                String bizcaseId = (String) secondArg;
                PayTask.a((PayTask) thirdArg, browseResult, bizcaseId);
                return;
            }
            case 13: {
                Activity activity = (Activity) firstArg;
                // The click listener receives this runner, so the button handler can reach the
                // activity held in firstArg.
                CertDialogClickListener listener = new CertDialogClickListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                TextUtils.isEmpty(null);
                if (!TextUtils.isEmpty("\u786e\u5b9a")) {
                    builder.setNegativeButton("\u786e\u5b9a", listener);
                }
                builder.setTitle("\u5b89\u5168\u8b66\u544a");
                builder.setMessage(
                        "\u5b89\u5168\u8fde\u63a5\u8bc1\u4e66\u6821\u9a8c\u65e0\u6548\uff0c\u5c06\u65e0\u6cd5\u4fdd\u8bc1\u8bbf\u95ee\u6570\u636e\u7684\u5b89\u5168\u6027\uff0c\u8bf7\u5b89\u88c5\u652f\u4ed8\u5b9d\u540e\u91cd\u8bd5\u3002");
                Dialog dialog = builder.create();
                // Touching outside does not dismiss the dialog, and key presses go to
                // DialogKeyListener, so it is closed through its button or that listener.
                dialog.setCanceledOnTouchOutside(false);
                DialogKeyListener keyListener = new DialogKeyListener();
                dialog.setOnKeyListener(keyListener);
                // A failure in show() is caught so run() does not throw; the stack trace is
                // rendered into a string and not passed on.
                try {
                    dialog.show();
                } catch (Throwable error) {
                    StringWriter sw = new StringWriter();
                    error.printStackTrace(new PrintWriter(sw));
                    sw.toString();
                }
                return;
            }
            // Marks holder.first as INPUT_IMAGE_CONSTRUCTION, fills a new BottomSheetBinding with
            // client details, system language tags, region, request tag and language, stores it as
            // holder.second and submits the holder to the uploader.
            case 14: {
                LocaleCache cache = (LocaleCache) firstArg;
                TaskHolder holder = (TaskHolder) secondArg;
                ImageOperation op = ImageOperation.INPUT_IMAGE_CONSTRUCTION;
                String requestTag = (String) thirdArg;
                ImageRequestHolder machPair = (ImageRequestHolder) holder.first;
                machPair.operation = op;
                ConfigSnapshot machConfig = (ConfigSnapshot) machPair.config;
                String defaultCountry;
                // The region falls back to "NA" when there is no config or when its region is null
                // or empty.
                if (machConfig != null) {
                    defaultCountry = machConfig.region;
                    int constantValue = Constants.value;
                    if (defaultCountry == null || defaultCountry.isEmpty()) {
                        defaultCountry = "NA";
                    }
                } else {
                    defaultCountry = "NA";
                }
                BottomSheetBinding binding = new BottomSheetBinding(4);
                binding.clientName = cache.clientName;
                binding.clientVersion = cache.clientVersion;
                LanguageTagList languageTags;
                // The system language tags are built once and kept in a static field; the class
                // lock makes concurrent first calls build them only once. While the field is set,
                // later changes to the system locales are not read.
                synchronized (LocaleCache.class) {
                    languageTags = LocaleCache.cachedLanguageTags;
                    if (languageTags == null) {
                        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                        LocaleListWrapper localeList = new LocaleListWrapper(new PlatformLocales(locales));
                        // tags starts with room for 4 and count tracks how many slots are filled,
                        // so the array can be longer than the number of tags.
                        Object[] tags = new Object[4];
                        int count = 0;
                        int index = 0;
                        while (index < localeList.size()) {
                            Locale locale = localeList.get(index);
                            TimeoutConfig defaults = LanguageDefaults.timeouts;
                            String tag = locale.toLanguageTag();
                            tag.getClass();
                            int newCount = count + 1;
                            int length = tags.length;
                            // grow the buffer by about half when it is full
                            if (length < newCount) {
                                // Example: with length 4 and a fifth tag, newCount is 5 and
                                // newLength = 4 + (4 >> 1) + 1 = 7.
                                int newLength = length + (length >> 1) + 1;
                                // If that growth is still smaller than newCount, twice the highest
                                // one-bit of count is used instead.
                                if (newLength < newCount) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newLength = highestOneBit + highestOneBit;
                                }
                                // A negative length from int overflow is clamped to
                                // Integer.MAX_VALUE.
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            tags[count] = tag;
                            index++;
                            count = newCount;
                        }
                        LocaleFactory factory = LocaleFactories.instance;
                        // No system locales gives the shared empty list; otherwise the list gets
                        // count and the possibly longer array.
                        if (count == 0) {
                            languageTags = LanguageTagList.empty;
                        } else {
                            languageTags = new LanguageTagList(count, tags);
                        }
                        LocaleCache.cachedLanguageTags = languageTags;
                    }
                }
                binding.languageTags = languageTags;
                binding.enabled = Boolean.TRUE;
                binding.region = defaultCountry;
                binding.requestTag = requestTag;
                // An explicit language override wins; otherwise the provider's current language is
                // used.
                binding.language = cache.languageOverride.isPresent()
                        ? (String) cache.languageOverride.get()
                        : cache.languageProvider.currentLanguage();
                binding.code = 10;
                binding.extras = cache.extras;
                // The binding is attached before submit so the holder that reaches the uploader
                // already carries it.
                holder.second = binding;
                cache.uploader.submit(holder);
                return;
            }
            // Reads four boolean extras, each false when absent, logs them, and enables or
            // disables the matching ConstraintProxy receiver component. result.finish() in the
            // finally block ends the pending broadcast on every path, including a failure part way
            // through.
            case 15: {
                BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) thirdArg;
                Context signalContext = (Context) secondArg;
                Intent intent = (Intent) firstArg;
                try {
                    boolean batteryNotLow = intent.getBooleanExtra(
                            "KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra(
                            "KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra(
                            "KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra(
                            "KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    String explain = "Updating proxies: (BatteryNotLowProxy (" + batteryNotLow
                            + "), BatteryChargingProxy (" + batteryCharging + "), StorageNotLowProxy ("
                            + storageNotLow + "), NetworkStateProxy (" + networkState + "), ";
                    WorkLogger.get().debug(ConstraintProxyUpdateReceiver.a, explain);
                    ComponentSwitch.setEnabled(
                            signalContext, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLow);
                    ComponentSwitch.setEnabled(
                            signalContext, ConstraintProxy.BatteryChargingProxy.class, batteryCharging);
                    ComponentSwitch.setEnabled(
                            signalContext, ConstraintProxy.StorageNotLowProxy.class, storageNotLow);
                    ComponentSwitch.setEnabled(
                            signalContext, ConstraintProxy.NetworkStateProxy.class, networkState);
                } finally {
                    result.finish();
                }
                return;
            }
            case 16: {
                EventRequest eventInfo = (EventRequest) secondArg;
                MeasurementRunner dispatcher = (MeasurementRunner) thirdArg;
                // outerImpl and measurementImpl are the same object; ensureReady runs before the
                // entry is changed.
                AppMeasurementImpl outerImpl = dispatcher.measurement;
                AppMeasurementImpl measurementImpl = dispatcher.measurement;
                outerImpl.ensureReady();
                EventPayload payload = (EventPayload) firstArg;
                // A null content value removes the conditional entry; any other value stores it.
                if (payload.content.getValue() == null) {
                    measurementImpl.removeConditionalEntry(payload, eventInfo);
                } else {
                    measurementImpl.storeConditionalEntry(payload, eventInfo);
                }
                return;
            }
            case 17:
                applyEesAndDispatch();
                return;
            case 18: {
                // ensureReady runs before the event is logged for the app id in secondArg.
                MeasurementRunner emitter = (MeasurementRunner) thirdArg;
                emitter.measurement.ensureReady();
                AppMeasurementImpl appImpl = emitter.measurement;
                MeasurementEvent simpleEvent = (MeasurementEvent) firstArg;
                appImpl.logEventForApp((String) secondArg, simpleEvent);
                return;
            }
            case 19: {
                EventRequest reqData = (EventRequest) secondArg;
                MeasurementRunner batchRunner = (MeasurementRunner) thirdArg;
                AppMeasurementImpl sgtmImpl = batchRunner.measurement;
                AppMeasurementImpl measurementImpl = batchRunner.measurement;
                sgtmImpl.ensureReady();
                BatchRequest batchPayload = (BatchRequest) firstArg;
                // Same pattern as kind 16: a null value removes the entry by name, any other value
                // stores the whole request.
                if (batchPayload.getValue() == null) {
                    measurementImpl.removeEntry(batchPayload.name, reqData);
                } else {
                    measurementImpl.storeEntry(batchPayload, reqData);
                }
                return;
            }
            case 20:
                uploadQueuedBatch();
                return;
            case 21:
                fetchAppInstanceId();
                return;
            case 22:
                fetchInstanceIdAndReport();
                return;
            // Reports the job's upload status through the service. With no service the data is
            // discarded and only logged; a RemoteException is logged with the row id.
            // markServiceUsed follows only a call that returned.
            case 23: {
                BatchUploader sgtmUploader = (BatchUploader) firstArg;
                EventRequest requestId = (EventRequest) secondArg;
                UploadJob jobData = (UploadJob) thirdArg;
                EventLoggerImpl sgtmLogger = (EventLoggerImpl) sgtmUploader.host;
                AppInstanceIdProvider uploadClient = sgtmUploader.service;
                if (uploadClient == null) {
                    EventPlan log = sgtmLogger.log;
                    EventLoggerImpl.checkLog(log);
                    log.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                } else {
                    try {
                        uploadClient.updateUploadStatus(requestId, jobData);
                        sgtmUploader.markServiceUsed();
                    } catch (RemoteException failure) {
                        EventPlan log = sgtmLogger.log;
                        EventLoggerImpl.checkLog(log);
                        log.error.logValues(
                                "[sgtm] Failed to update batch upload status, rowId, exception",
                                jobData.rowId, failure);
                    }
                }
                return;
            }
            case 24: {
                JobServiceWrapper jobWrapper = (JobServiceWrapper) firstArg;
                EventPlan jobActions = (EventPlan) secondArg;
                JobParameters jobParams = (JobParameters) thirdArg;
                // Logs first and then finishes the job with the original JobParameters.
                jobActions.debug.log("AppMeasurementJobService processed last upload request.");
                ((JobFinisher) jobWrapper.finisher).finishJob(jobParams);
                return;
            }
            // Handles kind 25 and any other kind without its own case. thirdArg is the same lock
            // that the kind-25 constructor also gives to the RolloutCache, and it is taken before
            // validation starts.
            default: {
                SdkLogger.debug("Running SDK initializer");
                ReentrantLock lock = (ReentrantLock) thirdArg;
                lock.lock();
                RolloutCacheManager manager = (RolloutCacheManager) firstArg;
                RolloutCache listener = (RolloutCache) secondArg;
                // Dereferences manager before the try, so a null manager throws outside it and the
                // listener gets no result.
                manager.getClass();
                try {
                    SdkLogger.debug("Rollout cache manager: Validating cache");
                    // Validation runs before the encryption migration; an exception from either
                    // skips the rest and reports failed(10) instead of succeeded(10).
                    manager.execute();
                    SdkLogger.debug("Rollout cache manager: Migrating encryption");
                    ((CacheMigrator) manager.migrator).execute();
                    SdkLogger.debug("Rollout cache manager: Validation finished");
                    listener.onResult(ClientEvent.succeeded(10));
                } catch (Exception e) {
                    String errMsg = e.getMessage();
                    SdkLogger.error("Error occurred validating cache: " + errMsg);
                    listener.onResult(ClientEvent.failed(10));
                }
                return;
            }
        }
    }

    /**
     * Keeps the argument order: obj goes to firstArg, obj2 to secondArg, obj3 to thirdArg. The
     * boolean is not stored; it only tells this order apart from the four-argument constructor.
     */
    public TaskRunner(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    /**
     * Rotates the arguments: obj goes to thirdArg, obj2 to firstArg, obj3 to secondArg. With this
     * overload, the object that run() reads from thirdArg must be passed first.
     */
    public TaskRunner(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.thirdArg = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    /**
     * Builds kind 5 with every slot null, so the slots must be set before run(). A null firstArg
     * is absorbed by the catch around call(), but a null thirdArg throws NullPointerException at
     * post.
     */
    public TaskRunner() {
        this.kind = 5;
    }

    /**
     * Builds kind 14 with the slots in the order its branch reads them: cache, holder, request
     * tag.
     */
    public TaskRunner(LocaleCache localeCache, TaskHolder taskHolder, String str) {
        this.kind = 14;
        this.firstArg = localeCache;
        this.secondArg = taskHolder;
        this.thirdArg = str;
    }

    /**
     * Builds kind 21; requireNonNull makes a null uploader fail here at construction instead of
     * inside run().
     */
    public TaskRunner(BatchUploader batchUploader, AtomicReference atomicReference, EventRequest eventRequest) {
        this.kind = 21;
        this.firstArg = atomicReference;
        this.secondArg = eventRequest;
        Objects.requireNonNull(batchUploader);
        this.thirdArg = batchUploader;
    }

    /**
     * Builds kind 4 and wraps the callback in a WeakReference, so this runner does not keep it
     * reachable. The map passed in is the one run() persists and then clears.
     */
    public TaskRunner(ConcurrentHashMap concurrentHashMap, ImpressionsObserverCacheDao impressionsObserverCacheDao, ObserverCacheCallback observerCacheCallback) {
        this.kind = 4;
        this.firstArg = concurrentHashMap;
        this.secondArg = impressionsObserverCacheDao;
        this.thirdArg = new WeakReference<>(observerCacheCallback);
    }

    /**
     * Builds kind 25: the manager gets a CacheMigrator over the database and cache config, and the
     * RolloutCache gets the lock, which is also stored in thirdArg so that run() locks the same
     * instance the cache holds.
     */
    public TaskRunner(String str, RolloutConfig rolloutConfig, SplitClientConfig splitClientConfig, SplitRoomDatabase splitRoomDatabase, SplitCacheConfig splitCacheConfig, EventBus eventBus, SplitChangeRegistry splitChangeRegistry, SplitChangeRegistry splitChangeRegistry2, SplitEventsConfig splitEventsConfig, SplitSyncConfig splitSyncConfig, LifecycleObserverRegistry lifecycleObserverRegistry, ReentrantLock reentrantLock) {
        this.kind = 25;
        RolloutCacheManager rolloutCacheManager = new RolloutCacheManager(rolloutConfig, splitEventsConfig,
                new CacheMigrator(str, splitRoomDatabase, splitCacheConfig));
        RolloutCache rolloutCache = new RolloutCache(eventBus, splitChangeRegistry, splitChangeRegistry2, splitSyncConfig, lifecycleObserverRegistry, reentrantLock);
        this.firstArg = rolloutCacheManager;
        this.secondArg = rolloutCache;
        this.thirdArg = reentrantLock;
    }
}
