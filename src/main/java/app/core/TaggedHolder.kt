/*
 * Holds three untyped slots whose meaning is fixed by whichever constructor filled them, and each
 * member casts the slots it needs without checking. A member only works on a holder built by the
 * matching constructor; on any other holder it fails at the cast. The stat repository members work
 * together over shared state: the cached list in first, the pending list in second and the lazily
 * built preferences behind third. Each of these is locked separately by synchronizing on that
 * object. The image members share one rewindable stream, which each of them resets before reading.
 * The companion holds static helpers for merging load states and for recomputing connectivity.
 */
package app.core

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleService
import animstate.StateTuple
import arraypool.ByteArrayPool
import audio.AudioProcessor
import audio.SonicProcessor
import audio.StreamFormat
import base.ProcessedSplitChange
import base.ViewDispatchCallback
import bitmapdecode.BitmapResource
import bitmapdecode.BufferedImageStream
import bitmapdecode.ImageReader
import bitmappool.BitmapPool
import callbacks.SystemCallbacks
import charpool.CharArrayPool
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.InputStreamRewinder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.google.firebase.messaging.FirebaseMessagingService
import com.sendbird.android.exception.SendbirdException
import converters.Converter
import decoding.DecodeHelper
import defaults.DefaultEntries
import dispatch.AnimatorCallbacks
import androidx.lifecycle.DispatchRunnable
import encoders.EntityEncoder
import encoders.FallbackEncoder
import engine.EnginePlan
import engine.EngineStage
import engine.ImageResource
import events.RefreshEvent
import filters.SplitFilter
import filters.SplitFilterType
import flagsets.FlagSetsFilter
import flows.MutableValueFlow
import flows.ReadOnlyValueFlow
import flows.StateFlows
import gif.GifDrawableImage
import guards.ArgumentChecks
import headers.ImageHeaderParsing
import imageopts.ImageOptions
import input.ImageInputStream
import io.split.android.client.dtos.Split
import io.split.android.client.network.HttpException
import io.split.android.client.service.http.HttpRecorderException
import json.JsonFormat
import jsonconvert.JsonSerializer
import jsonimpl.CharArrayPools
import jsonimpl.JsonEncoding
import jsonwriter.StringJsonWriter
import launching.Builders
import layout.LayoutNodeCoordinates
import lexer.CodeToken
import linkedlist.ListNode
import loadstate.LoadStateUpdate
import logs.Logger
import network.ConnectivityCallback
import network.NetworkObserver
import notifparams.NotificationParams
import objectpool.SimplePool
import paging.CombinedLoadStates
import paging.ErrorState
import paging.LoadState
import paging.LoadStates
import paging.LoadingState
import paging.NotLoadingState
import pending.PendingRequests
import playback.AudioSinkImpl
import playback.SilenceSkipper
import playback.StreamEventCallback
import pointer.DispatchToViewState
import pointer.InteropTouchForwarder
import pointer.MotionEventScopes
import pointer.PointerChange
import pointer.PointerEventBatch
import pointer.PointerInteropHandler
import pools.ObjectProvider
import processors.SplitProcessor
import protoenc.ProtobufEncoderContext
import refresh.RefreshController
import refresh.RefreshTask
import serialization.SaveStrategy
import serializers.FormatSerializer
import splitproc.BasicSplitProcessor
import splitwrappers.FlagSetProcessor
import statlog.StatLogger
import statrepo.StatPreferencesInitializer
import statrepo.StatRepository
import statrepo.StatTypeFilter
import stats.BaseStat
import stats.DefaultStat
import stats.StatCollectorState
import app.stats.StatConfig
import stats.StatPreferences
import storage.PersistentStore
import storage.StoreCache
import suppliers.TaggedSupplier
import tokens.TokenStream
import transcode.GifBytesTranscoder
import transcode.ResourceTranscoder
import util.Clock
import http.MediaType
import http.RequestBody
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URI
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.util.AbstractMap
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Holder whose meaning of [first], [second] and [third] depends on [kind]; each constructor
 * sets up the slots for one kind and the members below read them accordingly.
 */
class TaggedHolder : NetworkObserver, OnCompleteListener<Any?>, StatRepository, Converter, ImageReader,
    ResourceTranscoder {
    /**
     * Only toString reads the tag, so every other member relies on being called on a holder whose
     * slots were filled for it.
     */
    val kind: Int
    /**
     * The slots are var because postDispatchRunnable, unlink, dispatchToView and drainList replace
     * them after construction.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /**
     * Stores the given values as they are; kind 1, for example, is read by toString as uri, action
     * and mime type.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Reading the Lazy in third creates the preferences on the first call, and every later call
     * returns that same cached instance.
     */
    fun statPreferences(): StatPreferences {
        return (third as Lazy<*>).value as StatPreferences
    }

    /**
     * Takes a Cipher from the provider in first and initialises it with the key in second and the
     * IV in third, both set by the apiKey constructor. It logs the error and returns null when the
     * key or parameters are rejected. On success the caller holds the cipher and hands it back
     * through releaseCipher.
     */
    fun initCipher(mode: Int): Cipher? {
        try {
            val cipher = (first as ObjectProvider).acquire() as Cipher
            cipher.init(mode, second as SecretKey?, third as IvParameterSpec)
            return cipher
        } catch (e: InvalidAlgorithmParameterException) {
            Logger.logError("Error initializing cipher: " + e.message)
            return null
        } catch (e: InvalidKeyException) {
            Logger.logError("Error initializing cipher: " + e.message)
            return null
        }
    }

    /**
     * Launches a RefreshTask for the controller in first and the event in second on the
     * controller's own scope, so the task's lifetime follows that scope.
     */
    fun launchUpdate() {
        val controller = first as RefreshController
        Builders.launchDefault(controller.scope, null, null, RefreshTask(controller, second as RefreshEvent, null), 3)
    }

    /**
     * Runs the previously posted runnable inline before posting the new one, so an earlier
     * lifecycle event reaches the registry before the next, even if its post has not run yet.
     * Third always holds the latest runnable. Posting at the front of the queue puts the new event
     * ahead of other pending messages on that handler.
     */
    fun postDispatchRunnable(event: Lifecycle.Event) {
        val lastRunnable = third as DispatchRunnable?
        lastRunnable?.run()
        val runnable = DispatchRunnable(first as LifecycleRegistry, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Removes node from a doubly linked list whose head is second and whose tail is third, and
     * relinks its neighbours. For A<->B<->C, unlinking A makes B the head, unlinking C makes B the
     * tail, and unlinking a lone node sets both ends to null. The method is synchronized so that
     * two unlinks on this holder cannot interleave their pointer updates.
     */
    @Synchronized
    fun unlink(node: ListNode) {
        val previous = node.previous
        val next = node.next
        if (previous != null) {
            previous.next = next
        }
        if (next != null) {
            next.previous = previous
        }
        // Clearing the node's own links leaves it holding no references into the list, so it can
        // be inserted again.
        node.previous = null
        node.next = null
        if (node === second) {
            second = next
        }
        if (node === third) {
            third = previous
        }
    }

    /**
     * Returns a cipher obtained from initCipher to the pool behind the provider in first, where
     * later initCipher calls can take it again.
     */
    fun releaseCipher(cipher: Cipher) {
        ((first as ObjectProvider).pool as SimplePool).release(cipher)
    }

    /**
     * Wraps both state sets in a LoadStateUpdate and passes it to dispatchNewState, which notifies
     * listeners only when the resulting state differs from the current one.
     */
    fun updateLoadStates(sourceLoadStates: LoadStates, remoteLoadStates: LoadStates?) {
        dispatchNewState(LoadStateUpdate(6, this, sourceLoadStates, remoteLoadStates))
    }

    /**
     * Drops stats whose type is not in allowedStatTypes from the cached list, the pending list and
     * the stored copy. Each of these is locked on its own, so another thread can see the lists
     * already filtered while storage still holds the old set.
     */
    override fun clearDisallowedStats(allowedStatTypes: Set<Any?>) {
        synchronized(first as ArrayList<*>) {
            (first as ArrayList<Any?>).removeAll(StatTypeFilter(0, allowedStatTypes))
        }
        synchronized(second as ArrayList<*>) {
            (second as ArrayList<Any?>).removeAll(StatTypeFilter(1, allowedStatTypes))
        }
        val preferences = statPreferences()
        synchronized(preferences) {
            StatLogger.trace("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
            // Rewrites storage with only the allowed stats; an empty allowedStatTypes leaves
            // nothing stored.
            val stats = preferences.loadStats()
            val allowedStats = ArrayList<Any?>()
            for (stat in stats) {
                if (allowedStatTypes.contains((stat as DefaultStat).statType())) {
                    allowedStats.add(stat)
                }
            }
            preferences.saveStats(allowedStats)
        }
    }

    /**
     * Resets the shared stream to its mark before decoding, so an earlier header read by
     * getImageType or getImageOrientation does not leave the decoder partway through the data.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val stream = (first as InputStreamRewinder).bufferedStream as BufferedImageStream
        stream.reset()
        return BitmapFactory.decodeStream(stream, null, options)
    }

    /**
     * Runs only on success, when e is null: it drops the first stats.size cached entries, moves
     * the last-sent time forward and rewrites storage with the remainder. On failure it leaves the
     * lists and storage unchanged.
     */
    override fun onStatsSent(stats: List<*>, e: SendbirdException?) {
        StatLogger.debug(">> DefaultStatRepository::onStatsSent(stats: " + stats.size + ", e: " + e)
        if (e == null) {
            val cachedStats = first as ArrayList<Any?>
            val remaining: List<Any?> = synchronized(cachedStats) {
                // subList throws when more stats are reported sent than are cached, and the catch
                // then leaves nothing. For example, 30 cached and 20 sent keeps entries 20 to 29,
                // while 30 cached and 40 sent keeps none.
                val list: List<Any?> = try {
                    // The copy is needed because subList is a view, and clearing the backing list
                    // on the next line would break it.
                    cachedStats.subList(stats.size, cachedStats.size).toList()
                } catch (error: Exception) {
                    emptyList()
                }
                cachedStats.clear()
                cachedStats.addAll(list)
                StatLogger.debug(
                    "sent stats: " + stats.size + ", remaining: " + list.size + ", cached stat count: "
                        + cachedStats.size
                )
                list
            }
            val preferences = statPreferences()
            val now = Clock.now()
            synchronized(preferences) {
                StatLogger.trace("updateLastSentAt()")
                // The stored time only moves forward, so a clock that has gone back leaves the
                // later stored value in place.
                if (preferences.prefs().getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L) < now) {
                    preferences.prefs().edit().putLong("PREFERENCE_KEY_LAST_SENT_AT", now).apply()
                }
            }
            val clearedPreferences = statPreferences()
            synchronized(clearedPreferences) {
                // Clears the stored stats and resets their count to 0. saveStats then writes back
                // only the remaining stats, so storage ends up matching the cached list.
                StatLogger.trace("clearStats()")
                val editor = clearedPreferences.prefs().edit()
                editor.remove("PREFERENCE_KEY_STATS")
                editor.putInt("PREFERENCE_KEY_STAT_COUNT", 0)
                editor.apply()
            }
            statPreferences().saveStats(remaining)
        }
    }

    /**
     * Fixes the mark limit at the current buffer size, so the stream stops enlarging its buffer to
     * keep the mark.
     */
    override fun stopGrowingBuffers() {
        val stream = (first as InputStreamRewinder).bufferedStream as BufferedImageStream
        synchronized(stream) {
            stream.markLimit = stream.buf.size
        }
    }

    /**
     * Accepts only DefaultStat. PENDING stats go to the pending list in second, and ENABLED or
     * COLLECT_ONLY stats go to the cached list in first; both cases also append to storage and
     * return true. DISABLED stores nothing and returns false. Any other state returns true without
     * storing anything.
     */
    override fun saveStat(state: StatCollectorState, stat: BaseStat): Boolean {
        StatLogger.debug(">> DefaultStatRepository::saveStats(stat: $stat) state: $state")
        if (stat !is DefaultStat) {
            StatLogger.debug(">> DefaultStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }
        return when (state) {
            StatCollectorState.DISABLED -> false
            StatCollectorState.PENDING -> {
                synchronized(second as ArrayList<*>) {
                    (second as ArrayList<Any?>).add(stat)
                }
                statPreferences().appendStat(stat)
                true
            }
            StatCollectorState.ENABLED, StatCollectorState.COLLECT_ONLY -> {
                synchronized(first as ArrayList<*>) {
                    (first as ArrayList<Any?>).add(stat)
                }
                statPreferences().appendStat(stat)
                true
            }
            else -> true
        }
    }

    /**
     * DISABLED wipes both lists and storage through clearAll. ENABLED or COLLECT_ONLY moves every
     * pending stat into the cached list through saveStat, which also appends each one to storage.
     * The pending list is copied and emptied under its own lock, so saveStat runs without that
     * lock held while it takes the cached list's lock.
     */
    override fun onStatStatusChanged(state: StatCollectorState, statConfig: StatConfig) {
        StatLogger.debug(">> DefaultStatRepository::onStatStatusChanged() stats: $state")
        when (state) {
            StatCollectorState.DISABLED -> {
                clearAll()
                return
            }
            StatCollectorState.ENABLED, StatCollectorState.COLLECT_ONLY -> {
                val pendingStats = second as ArrayList<Any?>
                val list = synchronized(pendingStats) {
                    val copy = pendingStats.toMutableList()
                    pendingStats.clear()
                    copy
                }
                for (stat in list) {
                    saveStat(state, stat as DefaultStat)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Returns true as soon as any network has capability 12, and false when no network does or
     * when there are no networks at all.
     */
    override fun isOnline(): Boolean {
        val connectivityManager = first as ConnectivityManager
        val allNetworks = connectivityManager.allNetworks
        for (network in allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true
            }
        }
        return false
    }

    /**
     * Resets the shared stream to its mark, then reads the orientation with the parser list in
     * third, borrowing buffers from the pool in second.
     */
    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val parsers = third as List<*>
        val stream = (first as InputStreamRewinder).bufferedStream as BufferedImageStream
        stream.reset()
        return ImageHeaderParsing.getOrientation(parsers, stream, second as ByteArrayPool)
    }

    /**
     * Stores the spec array with its animator in first and registers the shared callbacks from
     * third on the animator. Every animator added here therefore reports to the same listener.
     */
    fun addState(specs: IntArray, animator: ValueAnimator) {
        val tuple = StateTuple(specs, animator)
        animator.addListener(third as AnimatorCallbacks)
        (first as ArrayList<Any?>).add(tuple)
    }

    /**
     * A BitmapDrawable's bitmap is wrapped as a resource from the pool in first and passed to the
     * transcoder in second. A GIF drawable goes whole to the GIF transcoder in third. Any other
     * drawable returns null.
     */
    override fun transcode(resource: ImageResource<*>, options: ImageOptions): ImageResource<*>? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            val bitmapTranscoder = second as Logger
            val bitmap = drawable.bitmap
            return bitmapTranscoder.transcode(BitmapResource.obtain(first as BitmapPool, bitmap), options)
        }
        if (drawable is GifDrawableImage) {
            return (third as GifBytesTranscoder).transcode(resource, options)
        }
        return null
    }

    /**
     * Picks the processor from the filter in first, but only when the filter has non-empty values.
     * BY_SET wraps the base processor in FlagSetProcessor, but only if a flag-sets filter is in
     * third. BY_NAME wraps the base processor in an ObjectProvider over the values. In every other
     * case the base processor from second is used. Null or unnamed splits are skipped. The result
     * is stamped with the current wall-clock time.
     */
    fun processSplits(splits: List<*>, changeNumber: Long): ProcessedSplitChange {
        val activeSplits = ArrayList<Any?>()
        val archivedSplits = ArrayList<Any?>()
        val filter = first as SplitFilter?
        var processor = second as SplitProcessor
        if (filter != null) {
            val values = filter.values
            if (!values.isEmpty()) {
                val type = filter.type
                val flagSetsFilter = third as FlagSetsFilter?
                if (type == SplitFilterType.BY_SET && flagSetsFilter != null) {
                    processor = FlagSetProcessor(9, flagSetsFilter, processor)
                } else if (type == SplitFilterType.BY_NAME) {
                    processor = ObjectProvider(11, values, processor)
                }
            }
        }
        for (split in splits as List<Split?>) {
            if (split != null && split.name != null) {
                processor.process(activeSplits, archivedSplits, split)
            }
        }
        return ProcessedSplitChange(activeSplits, archivedSplits, changeNumber, System.currentTimeMillis())
    }

    /**
     * Empties both lists and removes every key from the stat preferences, including the last-sent
     * time that shouldSendStats reads.
     */
    override fun clearAll() {
        synchronized(first as ArrayList<*>) {
            (first as ArrayList<*>).clear()
        }
        synchronized(second as ArrayList<*>) {
            (second as ArrayList<*>).clear()
        }
        val preferences = statPreferences()
        synchronized(preferences) {
            StatLogger.trace("clearAll()")
            preferences.prefs().edit().clear().apply()
        }
    }

    /**
     * Consumes tokens while the next one has kind 2 and a code listed in third, appending a
     * CodeTokenNode for each one to first. It returns at end of stream, at another kind or at an
     * unlisted code, leaving that token unread. With codes [5, 7], the stream 5, 7, 9 adds two
     * nodes and stops before 9.
     */
    fun collectMatching() {
        val reader = second as TokenReader
        outer@ while (true) {
            val token = reader.stream.peek()
            if (token == null || token.kind() != 2) {
                return
            }
            val codeToken = token as CodeToken
            for (code in third as IntArray) {
                if (codeToken.code == code) {
                    (first as ArrayList<Any?>).add(CodeTokenNode(reader.stream.next() as CodeToken))
                    continue@outer
                }
            }
            return
        }
    }

    /**
     * Removes the finished task's key from the pending requests under their lock. It then cancels
     * the scheduled future without interrupting it, so that work does not run afterwards if it has
     * not started yet.
     */
    override fun onComplete(task: Task<Any?>) {
        val pendingRequests = first as PendingRequests
        val key = second as String
        val future = third as ScheduledFuture<*>
        synchronized(pendingRequests.requests) {
            pendingRequests.requests.remove(key)
        }
        future.cancel(false)
    }

    /**
     * Sends nothing unless the cached count is above lowerThreshold. Outside auth, a negative
     * maxStatCount blocks sending; otherwise it sends when the count equals maxStatCount or is a
     * multiple of 20. With lowerThreshold 10 and maxStatCount 100, a count of 40 sends, 45 does
     * not and 100 does. From auth, it sends once minIntervalSeconds have passed since the last
     * send.
     */
    override fun shouldSendStats(statConfig: StatConfig, fromAuth: Boolean): Boolean {
        val size = (first as ArrayList<*>).size
        val lowerThreshold = statConfig.lowerThreshold
        StatLogger.debug(
            "++ DefaultStatRepository appendStatAsJson. count: $size lowerThreshold=$lowerThreshold, fromAuth=$fromAuth"
        )
        if (size > lowerThreshold) {
            if (!fromAuth) {
                val maxStatCount = statConfig.maxStatCount
                if (maxStatCount < 0) {
                    return false
                }
                if (size != maxStatCount) {
                    if (size.mod(20) != 0) {
                        return false
                    }
                }
            } else {
                // With no stored time the default is now, so the interval is close to zero. A
                // first auth check therefore sends only when minIntervalSeconds is zero or less.
                val lastSentAt = statPreferences().prefs().getLong("PREFERENCE_KEY_LAST_SENT_AT", Clock.now())
                // For example, 60 seconds gives 60000 ms, and a last send 45 s ago gives an
                // interval of 45000, so this returns false.
                val minInterval = (statConfig.minIntervalSeconds * 1000).toLong()
                val interval = Clock.now() - lastSentAt
                StatLogger.debug(
                    "++ DefaultStatRepository lastSentAt: $lastSentAt, interval: $interval, minInterval: $minInterval"
                )
                if (interval < minInterval) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Returns a new list of up to count of the oldest cached stats and leaves the cache unchanged;
     * onStatsSent later drops that many from the front. A negative count throws.
     */
    override fun takeStats(count: Int): List<*> {
        return synchronized(first as ArrayList<*>) {
            (first as ArrayList<Any?>).take(count)
        }
    }

    /**
     * Appends every stored stat to the pending list. Unlike the other updates to that list, this
     * one takes no lock.
     */
    override fun loadPendingStats() {
        (second as ArrayList<Any?>).addAll(statPreferences().loadStats())
    }

    /**
     * Unregisters the callback that the connectivity constructor registered, so connectivity
     * changes no longer reach onConnectivityChange through it.
     */
    override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(third as ConnectivityCallback)
    }

    /**
     * Encodes value as JSON with the format and save strategy, then wraps the text in a request
     * body of the media type in first. The writer's buffer is the last array in the shared char
     * pool, or a new 128-char array when the pool is empty. writer.release runs in finally, so it
     * also runs when encoding throws.
     */
    override fun convert(value: Any?): Any? {
        val serializer = third as FormatSerializer
        val contentType = first as MediaType
        val saver = second as SaveStrategy
        val format = serializer.format as JsonFormat
        val writer = StringJsonWriter()
        val pool: CharArrayPool = CharArrayPools.pool
        // Locking the pool keeps the deque removal and the charsTotal reduction together; taking a
        // 256-char array, for example, lowers charsTotal by 256.
        val pooledArray: CharArray? = synchronized(pool) {
            val arrays = pool.arrays as ArrayDeque<CharArray>
            val empty = arrays.isEmpty()
            var array: CharArray? = null
            val candidate = if (empty) null else arrays.removeLast()
            if (candidate != null) {
                pool.charsTotal -= candidate.size
                array = candidate
            }
            array
        }
        writer.array = pooledArray ?: CharArray(128)
        val string: String
        try {
            JsonEncoding.encodeByWriter(format, writer, saver, value)
            string = writer.toString()
        } finally {
            writer.release()
        }
        return RequestBody.create(contentType, string)
    }

    /**
     * Kind 1 prints the uri, action and mime type from first, second and third, and skips any that
     * are null. With only an action of VIEW the result is "NavDeepLinkRequest{ action=VIEW }".
     * Every other kind uses the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            1 -> {
                val mimeType = third as String?
                val action = second as String?
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                return builder.append(" }").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Returns the current list and puts a fresh empty list in first, so the caller owns the
     * returned list and later adds go into the new one.
     */
    fun drainList(): List<*> {
        try {
            return first as ArrayList<*>
        } finally {
            first = ArrayList<Any?>()
        }
    }

    /**
     * Resets the shared stream to its mark, then reads the image type with the parser list in
     * third and buffers from the pool in second.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val parsers = third as List<*>
        val stream = (first as InputStreamRewinder).bufferedStream as BufferedImageStream
        stream.reset()
        return ImageHeaderParsing.getType(parsers, stream, second as ByteArrayPool)
    }

    /**
     * Computes the next state from the flow's current value and publishes it with compareAndSet.
     * If another thread changed the value in between, it recomputes from a fresh read. It returns
     * without notifying when the result equals the current state. Listeners in first run on the
     * calling thread, only after a successful update and only for a non-null state. The
     * copy-on-write list lets listeners be added or removed while this loop iterates.
     */
    fun dispatchNewState(function: (CombinedLoadStates?) -> CombinedLoadStates?) {
        val stateFlow = second as MutableValueFlow
        var newState: CombinedLoadStates?
        do {
            val value = stateFlow.value
            val currentState = value as CombinedLoadStates?
            newState = function.invoke(currentState)
            if (currentState == newState) {
                return
            }
        } while (!stateFlow.compareAndSet(value, newState))
        if (newState != null) {
            for (listener in first as CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>) {
                listener.invoke(newState)
            }
        }
    }

    /**
     * Second tracks whether events are going to the view. If any change is already consumed and
     * dispatch was in progress, the event is passed once more with the flag true through an
     * InteropTouchForwarder, and the state becomes NotDispatching either way. Otherwise the event
     * goes out through a ViewDispatchCallback on this holder. If second reads Dispatching after
     * that call, every change is consumed.
     */
    fun dispatchToView(pointerEvent: PointerEventBatch) {
        val interopFilter = third as PointerInteropHandler
        val changes = pointerEvent.changes
        val size = changes.size
        for (index in 0 until size) {
            if ((changes[index] as PointerChange).isConsumed()) {
                if (second == DispatchToViewState.Dispatching) {
                    // Throws IllegalStateException when no layout coordinates have been stored in
                    // first.
                    val coordinates = first as LayoutNodeCoordinates?
                        ?: throw IllegalStateException("layoutCoordinates not set")
                    MotionEventScopes.toMotionEventScope(
                        pointerEvent, coordinates.localToRoot(0L), InteropTouchForwarder(interopFilter, 0), true
                    )
                }
                second = DispatchToViewState.NotDispatching
                return
            }
        }
        val coordinates = first as LayoutNodeCoordinates?
            ?: throw IllegalStateException("layoutCoordinates not set")
        MotionEventScopes.toMotionEventScope(
            pointerEvent, coordinates.localToRoot(0L), ViewDispatchCallback(15, this, interopFilter), false
        )
        if (second == DispatchToViewState.Dispatching) {
            val changeCount = changes.size
            for (index in 0 until changeCount) {
                (changes[index] as PointerChange).consume()
            }
            val internalEvent = pointerEvent.internalEvent
            if (internalEvent != null) {
                // Movement consumption is suppressed only while the handler does not disallow
                // intercepting.
                internalEvent.suppressMovementConsumption = !interopFilter.disallowIntercept
            }
        }
    }

    /**
     * Looks up an encoder by the value's exact runtime class in the map in first. A subclass
     * without its own entry is therefore rejected with EncodingException, and a null value writes
     * nothing. The context carries both encoder maps and the fallback encoder from third.
     */
    @Throws(IOException::class)
    fun encode(value: Any?, stream: ByteArrayOutputStream) {
        val objectEncoders = first as HashMap<*, *>
        val context = ProtobufEncoderContext(stream, objectEncoders, second as HashMap<*, *>, third as FallbackEncoder)
        if (value == null) {
            return
        }
        val encoder: EntityEncoder? = objectEncoders[value.javaClass] as FallbackEncoder?
        if (encoder == null) {
            throw EncodingException("No encoder for " + value.javaClass.toString())
        }
        encoder.encode(value, context)
    }

    /**
     * Serializes data with the serializer in third and sends it to the uri in second through the
     * client in first. A non-success response or any exception becomes an HttpRecorderException
     * carrying the uri, plus the status code when one is known. An existing HttpRecorderException
     * is rethrown as is, so it is not wrapped twice. Null data fails at requireNonNull before any
     * request is made.
     */
    fun execute(data: Any?) {
        val uri = second as URI
        Objects.requireNonNull(data)
        val body = (third as JsonSerializer).serialize(data)
        try {
            val response = (first as io.split.android.client.network.b_2).a(uri, 2, body, null).b()
            if (!response.isSuccess()) {
                val statusCode = response.statusCode
                throw HttpRecorderException(uri.toString(), "http return code $statusCode", statusCode)
            }
            return
        } catch (e: HttpException) {
            throw HttpRecorderException(uri.toString(), e.localizedMessage, e.statusCode)
        } catch (e: HttpRecorderException) {
            throw e
        } catch (e: Exception) {
            throw HttpRecorderException(uri.toString(), e.localizedMessage)
        }
    }

    /**
     * Sets only the tag and leaves all three slots null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Fills the slots convert reads: media type in first, save strategy in second and serializer
     * in third.
     */
    constructor(contentType: MediaType, saver: SaveStrategy, serializer: FormatSerializer) {
        kind = 18
        first = contentType
        second = saver
        third = serializer
    }

    /**
     * Sets up the stat repository: cached stats in first, pending stats in second, and in third a
     * Lazy that builds the preferences for appId on first use.
     */
    constructor(context: Context, appId: String) {
        kind = 11
        first = ArrayList<Any?>()
        second = ArrayList<Any?>()
        third = lazy(StatPreferencesInitializer(context, 1, appId))
    }

    /**
     * Pairs the store in first with a cache built over it in second and a read-write lock in
     * third.
     */
    constructor(store: PersistentStore) {
        kind = 9
        val cache = StoreCache(store)
        Objects.requireNonNull(store)
        first = store
        second = cache
        third = ReentrantReadWriteLock()
    }

    /**
     * Fills the slots execute reads; a null client fails here, at construction, rather than on the
     * first send.
     */
    constructor(client: io.split.android.client.network.b_2, uri: URI, serializer: JsonSerializer) {
        kind = 6
        Objects.requireNonNull(client)
        first = client
        second = uri
        third = serializer
    }

    /**
     * Handler() binds to the current thread's looper and throws when that thread has none, so
     * postDispatchRunnable posts onto the constructing thread.
     */
    constructor(service: LifecycleService) {
        kind = 21
        first = LifecycleRegistry(service)
        second = Handler()
    }

    /**
     * Loads or creates an AES key in the Android keystore under an alias built from apiKey. If
     * anything fails, the error is logged and second stays null. Turning off randomized encryption
     * lets initCipher supply its own IV when encrypting.
     */
    constructor(apiKey: String) {
        kind = 22
        Logger.logDebug("Using SecureKeyStorageProvider")
        val alias = "split_key_$apiKey"
        var key: SecretKey? = null
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (!keyStore.containsAlias(alias)) {
                val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                keyGenerator.init(
                    KeyGenParameterSpec.Builder(alias, 3).setKeySize(128).setBlockModes("CBC")
                        .setRandomizedEncryptionRequired(false).setEncryptionPaddings("PKCS7Padding").build()
                )
                key = keyGenerator.generateKey()
            } else {
                key = keyStore.getKey(alias, null) as SecretKey?
            }
        } catch (e: Exception) {
            Logger.logError("Error while getting key from Android KeyStore: " + e.message)
        }
        second = key
        // The IV is the first 16 bytes of apiKey's encoding, so the same apiKey always gives the
        // same IV. A key that encodes to fewer than 16 bytes makes arraycopy throw.
        val iv = ByteArray(16)
        System.arraycopy(apiKey.toByteArray(), 0, iv, 0, 16)
        third = IvParameterSpec(iv)
        // Ciphers come from this provider so that initCipher and releaseCipher can reuse
        // instances.
        first = ObjectProvider(TaggedSupplier(10, 0.toByte()))
    }

    /**
     * Keeps only the first filter the map's iterator yields. An empty map leaves first null, and
     * processSplits then uses the base processor in second.
     */
    constructor(filters: AbstractMap<*, *>, flagSetsFilter: FlagSetsFilter?) {
        kind = 12
        if (filters.isEmpty()) {
            first = null
        } else {
            first = filters.values.iterator().next() as SplitFilter
        }
        second = BasicSplitProcessor(5)
        third = flagSetsFilter
    }

    /**
     * Fills the slots by kind: 14 gets an animator state list with shared callbacks in third, 26 a
     * SparseArray, 27 default entries in third and 28 three weak maps. Any other kind gets the
     * listener list, a state flow starting at null and a read-only view of it, which is the layout
     * dispatchNewState and updateLoadStates expect.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                first = ArrayList<Any?>()
                second = null
                third = AnimatorCallbacks(this, 3)
                return
            }
            26 -> {
                first = SparseArray<Any?>()
                return
            }
            27 -> {
                third = DefaultEntries(13)
                return
            }
            28 -> {
                first = WeakHashMap<Any?, Any?>()
                second = WeakHashMap<Any?, Any?>()
                third = WeakHashMap<Any?, Any?>()
                return
            }
            else -> {
                first = CopyOnWriteArrayList<Any?>()
                val stateFlow = StateFlows.create(null)
                second = stateFlow
                third = ReadOnlyValueFlow(stateFlow)
                return
            }
        }
    }

    /**
     * The node list in first starts empty, and collectMatching appends to it.
     */
    constructor(tokenStream: TokenStream, codes: IntArray) {
        kind = 0
        second = TokenReader(tokenStream)
        third = codes
        first = ArrayList<Any?>()
    }

    /**
     * The state starts Unknown, so a consumed change sends the extra event only after some
     * dispatch has set Dispatching. First stays null until coordinates are stored.
     */
    constructor(interopFilter: PointerInteropHandler) {
        kind = 5
        third = interopFilter
        second = DispatchToViewState.Unknown
    }

    constructor(service: FirebaseMessagingService, params: NotificationParams, executor: ExecutorService) {
        kind = 23
        first = executor
        second = service
        third = params
    }

    /**
     * Registers the callback for networks with capability 12 as soon as the holder is built, and
     * shutdown unregisters it. onConnectivityChange updates the callbacks in second.
     */
    constructor(connectivityManager: ConnectivityManager, systemCallbacks: SystemCallbacks) {
        kind = 8
        first = connectivityManager
        second = systemCallbacks
        val callback = ConnectivityCallback(this, 0)
        third = callback
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), callback)
    }

    /**
     * Builds the processor chain: the given processors in order, then the silence skipper, then
     * the sonic processor at speed and pitch 1 with every format unset and empty buffers. Two
     * processors give a chain of four, with the skipper at index 2 and sonic at index 3. Second
     * and third hold direct references to those last two.
     */
    constructor(processors: Array<AudioProcessor>) {
        this.kind = 2
        val silenceSkipper = SilenceSkipper()
        val sonicProcessor = SonicProcessor()
        sonicProcessor.speed = 1.0f
        sonicProcessor.pitch = 1.0f
        val notSet = StreamFormat.NOT_SET
        sonicProcessor.pendingInputFormat = notSet
        sonicProcessor.pendingOutputFormat = notSet
        sonicProcessor.inputFormat = notSet
        sonicProcessor.outputFormat = notSet
        val emptyBuffer = AudioProcessor.EMPTY_BUFFER
        sonicProcessor.buffer = emptyBuffer
        sonicProcessor.shortBuffer = emptyBuffer.asShortBuffer()
        sonicProcessor.outputBuffer = emptyBuffer
        sonicProcessor.pendingOutputSampleRate = -1
        val chain = arrayOfNulls<AudioProcessor>(processors.size + 2)
        first = chain
        System.arraycopy(processors, 0, chain, 0, processors.size)
        second = silenceSkipper
        third = sonicProcessor
        chain[processors.size] = silenceSkipper
        chain[processors.size + 1] = sonicProcessor
    }

    /**
     * Stores the dependency list, the visible modules and the direct expected-by list in the three
     * slots.
     */
    constructor(
        allDependencies: List<*>,
        modulesWhoseInternalsAreVisible: Set<*>,
        directExpectedByDependencies: List<*>,
        allExpectedByDependencies: Set<*>
    ) {
        kind = 25
        first = allDependencies
        second = modulesWhoseInternalsAreVisible
        third = directExpectedByDependencies
    }

    /**
     * Checks the pool and parsers, then wraps the stream in a rewinder so that decodeBitmap,
     * getImageType and getImageOrientation can each reset it to its mark.
     */
    constructor(stream: ImageInputStream, parsers: ArrayList<*>, arrayPool: ByteArrayPool) {
        kind = 24
        ArgumentChecks.checkNotNull(arrayPool, "Argument must not be null")
        second = arrayPool
        ArgumentChecks.checkNotNull(parsers, "Argument must not be null")
        third = parsers
        first = InputStreamRewinder(stream, arrayPool)
    }

    /**
     * Holds the plan in first, the decode helper in second and the stage in third.
     */
    constructor(stage: EngineStage, decodeHelper: DecodeHelper, plan: EnginePlan) {
        kind = 17
        third = stage
        second = decodeHelper
        first = plan
    }

    /**
     * Uses the current thread's looper, and the !! throws when that thread has none. Second holds
     * a stream event callback built with this holder.
     */
    constructor(audioSink: AudioSinkImpl) {
        kind = 3
        third = audioSink
        first = Handler(Looper.myLooper()!!)
        second = StreamEventCallback(this)
    }

    companion object {
        @JvmStatic
        fun logCacheError(message: String, e: Exception) {
            // Logs at warning level with a fixed prefix, the message and the exception's localized
            // message.
            Logger.logWarning("ImpressionsObserverCache: $message: " + e.localizedMessage)
        }

        @JvmStatic
        fun requireApiBelow29() {
            // Throws UnsupportedClassVersionError on API level 29 or higher and returns normally
            // below it.
            if (Build.VERSION.SDK_INT >= 29) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }

        /**
         * Merges the source states and optional remote states into one combined state. Each of
         * refresh, prepend and append goes through computeLoadState with its previous value, or
         * INCOMPLETE when there is none, and with the source refresh state. For refresh, the
         * source refresh is passed both as the refresh argument and as the state itself.
         */
        @JvmStatic
        fun combineLoadStates(
            holder: TaggedHolder,
            previousState: CombinedLoadStates?,
            sourceLoadStates: LoadStates,
            remoteLoadStates: LoadStates?
        ): CombinedLoadStates {
            val incomplete: LoadState = NotLoadingState.INCOMPLETE
            val previousRefresh = previousState?.refresh ?: incomplete
            val sourceRefresh = sourceLoadStates.refresh
            val refresh = computeLoadState(previousRefresh, sourceRefresh, sourceRefresh, remoteLoadStates?.refresh)
            val previousPrepend = previousState?.prepend ?: incomplete
            val prepend = computeLoadState(
                previousPrepend, sourceRefresh, sourceLoadStates.prepend, remoteLoadStates?.prepend
            )
            val previousAppend = previousState?.append ?: incomplete
            val append = computeLoadState(
                previousAppend, sourceRefresh, sourceLoadStates.append, remoteLoadStates?.append
            )
            return CombinedLoadStates(refresh, prepend, append, sourceLoadStates, remoteLoadStates)
        }

        /**
         * Recomputes whether any network is online, using the reported isOnline for network and
         * the capability 12 check for every other network, and stops at the first match. If
         * network A is reported offline but network B has the capability, the result is still
         * online. If the callbacks' image loader has been released, the callbacks are shut down
         * instead of updated.
         */
        @JvmStatic
        fun onConnectivityChange(observer: TaggedHolder, network: Network, isOnline: Boolean) {
            val connectivityManager = observer.first as ConnectivityManager
            val allNetworks = connectivityManager.allNetworks
            var online = false
            for (candidate in allNetworks) {
                val hasInternet: Boolean
                if (candidate == network) {
                    hasInternet = isOnline
                } else {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(candidate)
                    hasInternet = networkCapabilities != null && networkCapabilities.hasCapability(12)
                }
                if (hasInternet) {
                    online = true
                    break
                }
            }
            val systemCallbacks = observer.second as SystemCallbacks
            synchronized(systemCallbacks) {
                if (systemCallbacks.imageLoader.get() != null) {
                    systemCallbacks.isOnline = online
                } else {
                    systemCallbacks.shutdown()
                }
            }
        }

        /**
         * Without remote states, the source state wins. While the previous state is loading, it
         * stays loading until both the source refresh and the remote state are not loading, or
         * until the remote state is an error; in either case the remote state is returned.
         * Otherwise the remote state is used. For example, previous loading, source refresh
         * loading and remote not loading keeps the previous loading state.
         */
        @JvmStatic
        fun computeLoadState(
            previousState: LoadState,
            sourceRefreshState: LoadState,
            sourceState: LoadState,
            remoteState: LoadState?
        ): LoadState {
            if (remoteState == null) {
                return sourceState
            }
            if (previousState is LoadingState) {
                if (sourceRefreshState is NotLoadingState && remoteState is NotLoadingState) {
                    return remoteState
                }
                if (remoteState is ErrorState) {
                    return remoteState
                }
                return previousState
            }
            return remoteState
        }
    }
}
