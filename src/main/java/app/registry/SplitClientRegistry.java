/*
 * Builds and tears down one client per user key on top of KeyedRegistry's locked getOrCreate and
 * remove2. The constructor gathers shared settings, storages and a poll scheduler into an
 * ActiveSplitsChecker that create reads back for every key. create builds fetch and storage
 * objects for the key, a ReadinessManager and a SplitClientImpl, puts the client into entries, and
 * registers per-key listeners, sync helpers and notification processors in the BottomSheetBinding
 * registries. remove2 drops the entry and undoes those registrations. State shared across keys
 * includes the lazily built HttpFetcher, the fetcher map and the syncStarted flag.
 */
package app.registry;

import androidx.media3.exoplayer.S_2;

import adapter.CallbackAdapter;

import app.autofill.bridge.AutofillBridge;
import app.binding2.UrlBuilder;
import app.dispatch.AmendmentHolder;
import app.dispatch.BackoffCounter;
import app.holder.TaskRunner;
import app.holder.TypedHolder;
import app.tagged2.AttributesConfig;
import app.tagged2.ClientDeps;
import app.tagged2.LocaleTag;
import app.tagged2.SchedulerHolder;

import backoff.BackoffPolicy;

import binding.ClientBinding;
import binding.SegmentsNotifier;

import bindings.BottomSheetBinding;

import client.ClientCache;
import client.ClientSettings;
import client.ReadyFromCacheTask;
import client.ReadyTask;
import client.RolloutConfig;
import client.SdkMetrics;
import client.SplitClientImpl;

import com.google.firebase.messaging.w_2;

import components.ClientComponents;

import data.DataHolder;

import db.sqlite.PeopleApi;

import evaluator.ClientEvaluator;

import executor.ExecutorScheduler;
import executor.PollTask;
import executor.Scheduler;
import executor.SplitChangeRegistry;

import factory.ActiveSplitsChecker;
import app.dispatch.ClientEvent;

import fetch.QueuedSegmentFetcher;
import fetch.SegmentFetcher;

import fetcher.SplitFetcherImpl;

import handlers.ClientCallbacks;

import http.HttpFetcher;

import io.split.android.client.service.sseclient.notifications.MySegmentsV2PayloadDecoder;
import io.split.android.client.service.sseclient.notifications.memberships.MembershipsNotificationProcessor;
import io.split.android.client.service.sseclient.notifications.mysegments.MembershipsNotificationProcessorFactory;
import io.split.android.client.service.sseclient.notifications.mysegments.MySegmentsNotificationProcessorConfiguration;
import io.split.android.client.service.sseclient.notifications.mysegments.MySegmentsNotificationProcessorRegistry;

import keys.UserKey;

import logging.Logger;

import polling.PollingRegistry;
import polling.SegmentsSyncHelper;

import ready.ReadyHolder;

import requests.EventEditResult;

import sdk.events.EventBus;
import sdk.events.ReadinessManager;
import sdk.events.ReadyState;

import segments.SegmentsStorage;

import service.ResponseParser;
import service.SyncNotification;

import sse.RetryTimer;
import sse.SseConfig;

import status.ClientStatus;

import storage.SplitEventsConfig;

import sync.FetcherRegistry;

import tasks.CancelToken;

import telemetry.TelemetryStorage;

import work.KeyedTask;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A key whose value equals apiKey gets the main client, the only one that may register ready
 * tasks.
 */
public final class SplitClientRegistry extends KeyedRegistry {
    /**
     * Compared with each key's value in create; the constructor rejects null, so that equals call
     * cannot fail on it.
     */
    public final String apiKey;
    public final SseConfig sseConfig;
    public final AmendmentHolder cache;
    public final PeopleApi eventsManager;
    public final RolloutConfig sdkConfig;
    public final SplitEventsConfig storages;
    public final Scheduler scheduler;
    public final SplitChangeRegistry taskQueue;
    public final CancelToken refreshGuard;
    /**
     * Flipped by create with getAndSet, so only the first created client schedules the periodic
     * task; refreshGuard wraps this same flag.
     */
    public final AtomicBoolean syncStarted = new AtomicBoolean(false);
    public final ActiveSplitsChecker sdkComponents;
    public final ClientComponents factories;
    public final BottomSheetBinding registries;
    @SuppressWarnings("unused")
    public final String legacyKey = null;
    /**
     * Set to true in the constructor, so whether the periodic task is scheduled depends on
     * syncStarted alone.
     */
    public final boolean pollingEnabled;
    /**
     * Holds the id the scheduler returns for the periodic task; stays null until the first create.
     */
    public String refreshTaskId;

    /**
     * Only stores and wires shared objects; no client exists until getOrCreate calls create. A
     * null apiKey or scheduler throws NullPointerException, and a null storages fails the same
     * way, because its events cache is read before its own null check.
     */
    public SplitClientRegistry(String apiKey,
                        ClientSettings settings,
                        RolloutConfig sdkConfig,
                        ReadyHolder readyHolder,
                        SplitEventsConfig storages,
                        Scheduler scheduler,
                        ClientComponents components,
                        DataHolder dataHolder,
                        ClientStatus clientStatus,
                        TaskRunner taskRunner,
                        SseConfig sseConfig,
                        BottomSheetBinding registries,
                        PeopleApi eventsManager,
                        ClientCache clientCache,
                        TypedHolder typedHolder,
                        CallbackAdapter callbacks) {
        AtomicBoolean secondaryFlag = new AtomicBoolean(false);
        this.refreshTaskId = null;
        this.apiKey = Objects.requireNonNull(apiKey);
        this.sseConfig = sseConfig;
        this.pollingEnabled = true;
        this.cache = new AmendmentHolder(storages.eventsCache);
        this.factories = components;
        this.storages = storages;
        this.sdkConfig = sdkConfig;
        // Collects the shared dependencies that create reads back by cast for every key, including
        // a reference back to this registry.
        ActiveSplitsChecker splitsChecker = new ActiveSplitsChecker();
        splitsChecker.settings = settings;
        splitsChecker.registry = this;
        splitsChecker.rolloutConfig = sdkConfig;
        Objects.requireNonNull(storages);
        splitsChecker.eventsConfig = storages;
        splitsChecker.readyHolder = readyHolder;
        splitsChecker.taskRunner = taskRunner;
        splitsChecker.clientCache = clientCache;
        splitsChecker.localeTag = new LocaleTag(new DataHolder(), dataHolder, null, null);
        splitsChecker.callbacks = callbacks;
        DataHolder pollDataHolder = new DataHolder();
        io.split.android.client.storage.splits.b_2 splitStorage = storages.splitStorage;
        // Built once here and read by create for every client's evaluator, so all clients share
        // it.
        splitsChecker.pollScheduler = new S_2(
                clientStatus,
                pollDataHolder,
                taskRunner,
                new BackoffPolicy(24),
                storages.eventsCache,
                callbacks,
                typedHolder,
                splitStorage
        );
        this.sdkComponents = splitsChecker;
        this.registries = registries;
        Objects.requireNonNull(scheduler);
        this.scheduler = scheduler;
        new CancelToken(secondaryFlag, 2);
        // Wraps the same AtomicBoolean that create sets and is passed to the scheduler together
        // with the periodic task.
        this.refreshGuard = new CancelToken(syncStarted, 1);
        this.eventsManager = eventsManager;
        // Every ReadinessManager that create builds is given this one queue.
        taskQueue = new SplitChangeRegistry(0);
    }

    /**
     * Runs inside getOrCreate's lock, so two threads never build the same key at once. The client
     * is put into entries before the listener and sync registrations, and the one-time poll task
     * and eventsManager.start come last.
     */
    @Override
    public final void create(UserKey key) {
        // Each key gets its own ReadinessManager; the client, evaluator, sync helper, binding and
        // ready tasks all receive this one.
        ReadinessManager readinessManager = new ReadinessManager(taskQueue);
        SplitEventsConfig eventsConfig = storages;
        AmendmentHolder telemetryDemotion = cache;
        String clientKey = key.value;
        ClientComponents components = factories;
        ClientDeps clientDeps = (ClientDeps) components.deps;
        io.split.android.client.network.b_2 httpClient = (io.split.android.client.network.b_2) clientDeps.httpClient;
        // Per-key endpoint; falls back to the default endpoint when the key does not form a valid URI
        URI segmentsUri;
        // A key whose characters break URI syntax makes build throw; the message is logged and the
        // client falls back to the default endpoint held in clientDeps.
        try {
            segmentsUri = UrlBuilder.build("https://sdk.split.io/api", clientKey);
        } catch (URISyntaxException e) {
            Logger.error(e.getMessage());
            segmentsUri = URI.create((String) clientDeps.defaultEndpoint);
        }
        ResponseParser responseParser = (ResponseParser) clientDeps.responseParser;
        EventEditResult eventEditResult = new EventEditResult(httpClient, segmentsUri, responseParser);
        // Both segment storages are looked up by the key's value.
        SegmentsStorage segmentsStorage = eventsConfig.segmentRepo.forKey(clientKey);
        SegmentsStorage mySegmentsStorage = eventsConfig.mySegmentRepo.forKey(clientKey);
        ClientComponents clientDependencies = new ClientComponents(eventEditResult, segmentsStorage, mySegmentsStorage, readinessManager);
        TelemetryStorage telemetry = (TelemetryStorage) telemetryDemotion.telemetry;
        ClientCallbacks callbacksAdapter = new ClientCallbacks(clientDependencies, telemetry);
        // For example, with apiKey "k1" a key with value "k1" is the main client, and a key with
        // value "k2" is not.
        boolean isMainClient = apiKey.equals(key.value);
        ActiveSplitsChecker splitsChecker = sdkComponents;
        // Taken before the client is built and handed to both ready tasks below.
        long activationTimestamp = System.currentTimeMillis();
        io.split.android.client.storage.attributes.b_2 attributesHolder =
                ((SplitEventsConfig) splitsChecker.eventsConfig).attributesFor(key.value);
        ClientSettings clientSettings = (ClientSettings) splitsChecker.settings;
        SplitClientRegistry registry = (SplitClientRegistry) splitsChecker.registry;
        CallbackAdapter callbacks = (CallbackAdapter) splitsChecker.callbacks;
        TaskRunner taskRunner = (TaskRunner) splitsChecker.taskRunner;
        RolloutConfig splitsSdkConfig = (RolloutConfig) splitsChecker.rolloutConfig;
        ClientCache keyFactories = (ClientCache) splitsChecker.clientCache;
        // Shared fetcher, created lazily once
        if (keyFactories.http == null) {
            // Double-checked creation: the outer test skips the lock once the fetcher exists, and
            // the inner test stops a second thread that waited on the monitor from building
            // another one. The create lock belongs to this registry, so the ClientCache's own
            // monitor is taken as well.
            synchronized (keyFactories) {
                if (keyFactories.http == null) {
                    ClientStatus clientStatus = new ClientStatus();
                    io.split.android.client.storage.splits.b_2 splitsSource = keyFactories.contextInfo;
                    SplitFetcherImpl splitFetcherImpl = new SplitFetcherImpl(clientStatus, splitsSource);
                    DataHolder dataHolder = new DataHolder();
                    TelemetryStorage secondaryTaskHolder = keyFactories.resources;
                    SdkMetrics lifecycleObserver = new SdkMetrics();
                    ClientEvent release = keyFactories.fetcherConfig;
                    HttpFetcher httpFetcher = new HttpFetcher();
                    httpFetcher.state = new AtomicBoolean(true);
                    httpFetcher.deps = splitFetcherImpl;
                    httpFetcher.http = dataHolder;
                    Objects.requireNonNull(secondaryTaskHolder);
                    httpFetcher.contextInfo = secondaryTaskHolder;
                    httpFetcher.metrics = lifecycleObserver;
                    httpFetcher.level = release;
                    // Assigned only after every field is set and while the monitor is still held.
                    keyFactories.http = httpFetcher;
                }
            }
        }
        HttpFetcher segmentsSource = keyFactories.http;
        LocaleTag cacheLoader = (LocaleTag) splitsChecker.localeTag;
        // Two separate AutofillBridge objects are built from the same attributes holder and
        // locale-tag holders: this one goes to SplitClientImpl, the next one to ClientEvaluator.
        AutofillBridge bridge = new AutofillBridge(attributesHolder, (DataHolder) cacheLoader.attributesStorage, (DataHolder) cacheLoader.clientStatus);
        S_2 pollScheduler2 = (S_2) splitsChecker.pollScheduler;
        LocaleTag cacheLoader2 = (LocaleTag) splitsChecker.localeTag;
        AutofillBridge cacheSplitter = new AutofillBridge(attributesHolder, (DataHolder) cacheLoader2.attributesStorage, (DataHolder) cacheLoader2.clientStatus);
        String evaluatorKey = key.value;
        SchedulerHolder schedulerHolder = (SchedulerHolder) pollScheduler2.g;
        ClientStatus synchronizer = (ClientStatus) pollScheduler2.b;
        DataHolder pollManager = (DataHolder) pollScheduler2.c;
        TaskRunner cacheSynchronizer = (TaskRunner) pollScheduler2.d;
        boolean pairList = pollScheduler2.a;
        BackoffPolicy backoffConfig = (BackoffPolicy) pollScheduler2.e;
        TelemetryStorage pollTelemetry = (TelemetryStorage) pollScheduler2.f;
        TypedHolder storageContainer = (TypedHolder) pollScheduler2.h;
        io.split.android.client.storage.splits.b_2 splitsCache = (io.split.android.client.storage.splits.b_2) pollScheduler2.i;
        DataHolder bridgeV2Holder = (DataHolder) pollScheduler2.j;
        DataHolder requiredDepsSemaphore = (DataHolder) pollScheduler2.k;
        SdkMetrics sdkMetricsPoller = (SdkMetrics) pollScheduler2.l;
        // Combines values from the poll scheduler built in the constructor with this key's
        // ReadinessManager and bridge.
        ClientEvaluator clientEvaluator = new ClientEvaluator(evaluatorKey, schedulerHolder, synchronizer, pollManager,
                cacheSynchronizer, pairList, readinessManager, cacheSplitter, backoffConfig, pollTelemetry,
                storageContainer, splitsCache, bridgeV2Holder, requiredDepsSemaphore, sdkMetricsPoller);
        SplitClientImpl splitsClient = new SplitClientImpl(clientSettings, registry, key, callbacks, taskRunner,
                splitsSdkConfig, readinessManager, segmentsSource, bridge, clientEvaluator);
        // Points the manager's holder back at the new client before any listener or sync helper
        // for the key is registered.
        readinessManager.holder.delegate = splitsClient;
        // Ready tasks are registered only for the main client and only when the rollout config's
        // readyFromCache flag is set; both tasks use the same activation timestamp.
        if (isMainClient) {
            ReadyHolder readyHolderDep = (ReadyHolder) splitsChecker.readyHolder;
            TelemetryStorage eventsCache = ((SplitEventsConfig) splitsChecker.eventsConfig).eventsCache;
            if (((RolloutConfig) splitsChecker.rolloutConfig).readyFromCache) {
                readinessManager.registerTask(ReadyState.SDK_READY_FROM_CACHE, new ReadyFromCacheTask(eventsCache, activationTimestamp));
                readinessManager.registerTask(ReadyState.SDK_READY, new ReadyTask(eventsCache, activationTimestamp, readyHolderDep));
            }
        }
        // Stored before the registrations below, so the read in getOrCreate right after create
        // finds this client.
        entries.put(key, splitsClient);

        ((EventBus) registries.eventBus).register(key, readinessManager);

        // Builds this key's retry timer and segments sync helper; the timer and the helper's own
        // scheduler come from the same polling dependencies.
        SchedulerHolder pollingDeps = (SchedulerHolder) registries.pollingDeps;
        Scheduler pollingScheduler = (Scheduler) pollingDeps.scheduler;
        BackoffCounter backoffCounter = new BackoffCounter(9, false);
        RetryTimer retryTimer = new RetryTimer(pollingScheduler, backoffCounter, -1);
        Scheduler syncScheduler = (Scheduler) pollingDeps.scheduler;
        SegmentsSyncHelper syncHelper = new SegmentsSyncHelper(retryTimer, syncScheduler, readinessManager, callbacksAdapter);
        ((PollingRegistry) registries.pollingRegistry).register(key, syncHelper);

        io.split.android.client.storage.attributes.b_2 clientAttributes =
                ((SplitEventsConfig) registries.eventsConfig).attributesFor(key.value);
        AttributesConfig attributesDeps = (AttributesConfig) registries.attributesDeps;
        String microServiceKey = key.value;
        KeyedTask attributesTask = new KeyedTask(3, microServiceKey, clientAttributes);
        Scheduler attributesScheduler = (Scheduler) attributesDeps.scheduler;
        io.split.android.client.storage.attributes.c_2 attributesStorage =
                (io.split.android.client.storage.attributes.c_2) attributesDeps.attributesStorage;
        // Combines the key's attributes task, storage and scheduler with its ReadinessManager; the
        // segments notifier keeps the binding under the key's value.
        ClientBinding clientScope = new ClientBinding(attributesScheduler, readinessManager, attributesTask, attributesStorage);
        ((SegmentsNotifier) registries.segmentsNotifier).put(microServiceKey, clientScope);
        ((Set) ((w_2) registries.membershipsHandler).d).add(microServiceKey);

        // The same deque goes into the notification processor's configuration and into the
        // QueuedSegmentFetcher below, linking the two.
        LinkedBlockingDeque<SyncNotification> tasks = new LinkedBlockingDeque<>();
        MembershipsNotificationProcessorFactory processorFactory = (MembershipsNotificationProcessorFactory) registries.processorFactory;
        // The processor is configured with a BigInteger hash of the key computed by the payload
        // decoder.
        BigInteger hashedKey = ((MySegmentsV2PayloadDecoder) registries.payloadDecoder).hashKey(microServiceKey);
        MembershipsNotificationProcessor mySegmentsNotifier = processorFactory.getProcessor(
                new MySegmentsNotificationProcessorConfiguration(callbacksAdapter, tasks, microServiceKey, hashedKey));
        ((MySegmentsNotificationProcessorRegistry) registries.membershipsRegistry)
                .registerMembershipsNotificationProcessor(microServiceKey, mySegmentsNotifier);

        ClientEvent syncConfig = (ClientEvent) registries.syncConfig;
        SegmentFetcher segmentFetcher = new QueuedSegmentFetcher(syncHelper, tasks);
        FetcherRegistry fetcherMap = syncConfig.fetcherMap;
        // remove2 takes this same monitor, so its get, stop and remove cannot interleave with this
        // put and started check.
        synchronized (fetcherMap) {
            ((ConcurrentHashMap) fetcherMap.fetchers).put(microServiceKey, segmentFetcher);
            // Start right away when fetching is already running
            if (((AtomicBoolean) fetcherMap.started).get()) {
                // If fetching has not started yet, the fetcher stays idle in the map.
                segmentFetcher.resources();
            }
        }

        // The periodic task is scheduled only once across all clients
        if (pollingEnabled && !syncStarted.getAndSet(true)) {
            Scheduler scheduler = this.scheduler;
            SseConfig sseConfig = this.sseConfig;
            PollTask pollTask = new PollTask(sseConfig, 2);
            CancelToken guard = refreshGuard;
            // Later calls skip this block because getAndSet has already returned true.
            refreshTaskId = ((ExecutorScheduler) scheduler).schedule(pollTask, 5L, guard);
        }

        // Called on every create, not only the first.
        eventsManager.start();
    }

    /**
     * Removes the client through super under the registry lock, then drops the key from each
     * registry create added it to. Those later steps run after the registry lock is released. The
     * periodic task and syncStarted are left as they are, so removing every client neither stops
     * nor reschedules it.
     */
    @Override
    public final void remove2(UserKey key) {
        super.remove2(key);
        SegmentsNotifier segmentsNotifier = (SegmentsNotifier) registries.segmentsNotifier;
        String clientKey = key.value;
        segmentsNotifier.remove(clientKey);
        ((PollingRegistry) registries.pollingRegistry).unregister(key);
        ((EventBus) registries.eventBus).listeners.remove(key);
        ((Set) ((w_2) registries.membershipsHandler).d).remove(clientKey);

        FetcherRegistry fetcherMap = ((ClientEvent) registries.syncConfig).fetcherMap;
        synchronized (fetcherMap) {
            // The fetcher is stopped before its removal from the map; a key that has no fetcher
            // skips the stop.
            SegmentFetcher removed = (QueuedSegmentFetcher) ((ConcurrentHashMap) fetcherMap.fetchers).get(clientKey);
            if (removed != null) {
                removed.stop();
            }
            ((ConcurrentHashMap) fetcherMap.fetchers).remove(clientKey);
        }

        ((MySegmentsNotificationProcessorRegistry) registries.membershipsRegistry).unregisterMembershipsProcessor(clientKey);
    }
}
