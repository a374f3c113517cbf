/*
 * Holds an integer tag and two untyped slots, `first` and `second`. Each constructor sets the tag
 * and fills the slots for one role, and each method casts the slots to the types that role needs.
 * The roles are word-boundary search over text, a "name{key=value}" string builder, a parsed
 * message-review record, work-tag queries, a lock-guarded keyed store, a per-lifecycle
 * request-manager registry, crash-report handling, channel-creation and call-result delivery, an
 * action-mode wrapper, a counter-stamped state emitter and failing pending results. Calling a
 * method that does not match the constructor used fails with a ClassCastException or
 * NullPointerException.
 */
package app.tagged2

import actionmode.ModeCallback
import actionmode.SupportMode
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.h0_2
import androidx.lifecycle.u_2
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import base.Concat
import base.TaggedContinuation
import binding.RootProvider
import callbacks.GroupChannelHandler
import calls.CallCallback
import calls.CallResponse
import calls.ExecutorCall
import calls.RemoteCall
import channel.ChannelResult
import chat.channel.ChannelType
import channel.GroupChannel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.w_2
import com.google.gson.JsonObject
import compat.CompatDelegate
import compat.CompatHost
import compat.ModeAnimatorListener
import config.ConfigSource
import crash.CrashController
import decode.DecodeListener
import decode.MarkableStream
import deliver.Callbacks
import dispatch.TaggedTask
import enhancement.FunctionBuilder
import enhancement.FunctionInfo
import enhancement.TypeInfo
import events.EventProvider
import factories.RequestManagerFactory
import files.FileStore
import files.ReportPersistence
import flows.Flows
import flows.StateHolder
import flowstate.StateView
import handlers.ResultHandler
import helpers.Joiner
import app.message.MessageInfo
import io.split.android.client.storage.attributes.c_2
import managers.ChannelManager
import memory.ByteArrayPool
import message.QuestionStatus
import names.Name
import nodes.ChildTreeNode
import pools.BitmapPool
import progress.ProgressListener
import registry.KeyedStore
import responses.ApiFailure
import responses.ApiResult
import responses.ApiSuccess
import runtime.BoundaryIterator
import runtime.TaggedRunnable
import signature.DescriptorMapper
import signature.MemberSignature
import sigutil.Signatures
import streams.PooledByteStreams
import support.ExceptionStream
import support.Threads
import tasks.TaskContinuation
import tasks.TaskSource
import text.SegmentFinder
import tokens.StartToken
import tracking.LifecycleHolder
import tracking.LifecycleRemover
import util.DbUtils
import util.JsonUtils
import util.TaskResults
import views.InsetsCompat
import views.ViewAnimations
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Objects
import java.util.WeakHashMap

/**
 * Holds up to two values; [tag] tells which role an instance plays.
 */
class TaggedValue : TaskContinuation, RootProvider, ResultHandler, CallCallback, SegmentFinder, DecodeListener, ModeCallback {
    /**
     * Selects the role. toString branches on 10 and 28, and the single-Int constructor branches on
     * 8 and 15.
     */
    @JvmField
    val tag: Int
    /**
     * What the two slots hold depends on tag; for tag 10, first is an ArrayList of strings and
     * second is the owner object.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    /**
     * Takes the slots in the order second, first, the reverse of the overload below.
     */
    constructor(tag: Int, second: Any?, first: Any?) {
        this.tag = tag
        this.second = second
        this.first = first
    }

    /**
     * b is never read; it only tells this overload apart from the one above, which takes the slots
     * in the opposite order.
     */
    constructor(tag: Int, first: Any?, second: Any?, b: Boolean) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * Both slots stay null, and b is not read.
     */
    constructor(tag: Int, b: Boolean) {
        this.tag = tag
    }

    /**
     * Tag 10: add appends entries to the list in first, and toString prints them after the owner's
     * simple class name.
     */
    constructor(owner: Any?) {
        this.tag = 10
        this.second = owner
        this.first = ArrayList<Any?>()
    }

    constructor(jsonObject: JsonObject) {
        this.tag = 28
        // Status matching ignores case, so a payload value that differs from a QuestionStatus
        // value only in letter case still selects that constant.
        val str: String? = JsonUtils.optString(jsonObject, "status")

        val status: QuestionStatus? =
            if (str != null) {
                QuestionStatus.values().find {
                    it.value.equals(str, ignoreCase = true)
                }
            } else {
                null
            }
        // unknown or missing status falls back to IN_REVIEW
        this.first = status ?: QuestionStatus.IN_REVIEW

        // second stays null when "original_message_info" is absent; otherwise it is parsed into a
        // MessageInfo.
        val messageInfo = JsonUtils.optElement(jsonObject, "original_message_info")?.asJsonObject
        var e: MessageInfo? = null
        if (messageInfo != null) {
            e = MessageInfo(messageInfo)
        }

        this.second = e
    }

    constructor(
        onProgressChangedListener: ProgressListener?,
        throwsOnAttributesException: c_2?
    ) {
        this.tag = 14
        // The listener must be non-null, and a null throws here at construction; the second
        // argument may be null.
        Objects.requireNonNull<ProgressListener>(onProgressChangedListener)
        this.first = onProgressChangedListener
        this.second = throwsOnAttributesException
    }

    constructor(o: String?, str: String?) {
        this.tag = 11
        // The suffix goes into second and is mandatory, while the prefix o may be null.
        if (str == null) {
            throw NullPointerException("Suffix must be provided.")
        }
        this.first = o
        this.second = str
    }

    /**
     * Tag 21: first is the registry map that getOrCreate fills, keyed by lifecycle.
     */
    constructor(factory: RequestManagerFactory) {
        this.tag = 21
        this.first = HashMap<Any?, Any?>()
        this.second = factory
    }

    /**
     * Tag 19: first is the byte-array pool and second is the pooled stream helper.
     */
    constructor(pool: ByteArrayPool, pooledByteStreams: PooledByteStreams) {
        this.tag = 19
        this.first = pool
        this.second = pooledByteStreams
    }

    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            // Tag 8: two synchronized weak-key maps whose values are Booleans; notifyFailure
            // treats keys in first as pending results and keys in second as task sources.
            8 -> {
                this.first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                this.second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }

            // Tag 15: two empty insertion-ordered maps.
            15 -> {
                this.first = LinkedHashMap<Any?, Any?>()
                this.second = LinkedHashMap<Any?, Any?>()
            }

            else -> {
                // Any other tag builds a state whose counter starts at Int.MIN_VALUE with null
                // data, so the first emit yields Int.MIN_VALUE + 1.
                val state = Flows.stateOf(Pair(Int.MIN_VALUE, null)) as StateHolder
                this.first = state
                this.second = StateView(state, 2)
            }
        }
    }

    /**
     * Tag 0: first is the work database that getTags queries.
     */
    constructor(database: WorkDatabase_Impl) {
        this.tag = 0
        this.first = database
        this.second = InsertAdapter(database, 6)
        SharedStatement(database, 20)
    }

    constructor(useCase: EventProvider) {
        this.tag = 27
        this.second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        this.first = useCase
    }

    /**
     * Tag 24: second is a fresh plain object used only as the lock by contains, remove, removeAll
     * and obtain around the store in first.
     */
    constructor(delegate: KeyedStore) {
        this.tag = 24
        this.first = delegate
        this.second = Any()
    }

    /**
     * Tag 26: the extra map is not stored.
     */
    constructor(source: ConfigSource, values: HashMap<Any?, Any?>, extra: HashMap<Any?, Any?>) {
        this.tag = 26
        this.first = source
        this.second = values
    }

    constructor(handler: Handler?, listener: androidx.media3.exoplayer.s_2?) {
        this.tag = 9
        // a handler is only kept, and then required, when there is a listener
        this.first = if (listener != null) handler!! else null
        // With a null listener, first is null, so postEvent posts nothing.
        this.second = listener
    }

    constructor(ff: MediaCodec.CryptoInfo) {
        this.tag = 2
        this.first = ff
        // Tag 2: second is a new Pattern with both encrypt and skip block counts at zero.
        this.second = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Tag 25: addMethod uses the class name in first as the owner prefix of each key and writes
     * into the store in second.
     */
    constructor(store: KeyedStore, className: String) {
        this.tag = 25
        this.first = className
        this.second = store
    }

    /**
     * Returns the next boundary after i whose character is not whitespace, or -1 when there is
     * none. For "a  b" with boundaries 0, 1, 3 and 4, starting from 0 the search lands on 1, which
     * is a space, then on 3, which is 'b', and returns 3.
     */
    override fun nextStart(i: Int): Int {
        var next = i
        val text = this.first as CharSequence
        do {
            next = (this.second as BoundaryIterator).following(next)
            // A boundary at text.length has no character to start a word, so it counts as none
            // found.
            if (next == -1 || next == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[next]))

        // first non whitespace character
        return next
    }

    /**
     * Walks backwards over boundaries until the character at the boundary is not whitespace; -1
     * when the iterator runs out.
     */
    override fun previousStart(i: Int): Int {
        val text = this.first as CharSequence
        var next = i
        do {
            next = (this.second as BoundaryIterator).preceding(next)
            if (next == -1) {
                return -1
            }
        } while (Character.isWhitespace(text[next]))
        return next
    }

    /**
     * Unlike the start searches, this one tests the character before the boundary, so a boundary
     * at text.length is a valid end. For "a  b" from 0, boundary 1 follows 'a' and is returned.
     */
    override fun nextEnd(i: Int): Int {
        val text = this.first as CharSequence
        var next = i
        do {
            next = (this.second as BoundaryIterator).following(next)
            if (next == -1) {
                return -1
            }
        } while (Character.isWhitespace(text[next - 1]))
        return next
    }

    /**
     * Stores the entry as Joiner.join of metadataType, "=" and the value text; a null value gives
     * "null". Entries keep insertion order for toString.
     */
    fun add(extendedFlags: Any?, metadataType: String) {
        val s = Joiner.join(metadataType, "=", extendedFlags.toString())
        (this.first as ArrayList<String>).add(s)
    }

    fun clear() {
        this.first = null
        this.second = null
    }

    /**
     * If the stream recorded an exception, a decoded bitmap goes back to the pool before
     * rethrowing, so the failure does not strand it. With no exception, nothing happens.
     */
    @Throws(IOException::class)
    override fun onDecodeComplete(a: BitmapPool, bitmap: Bitmap?) {
        val th = (this.second as ExceptionStream).exception
        if (th != null) {
            if (bitmap != null) {
                a.put(bitmap)
            }
            throw th
        }
    }

    override fun previousEnd(i: Int): Int {
        var next = i
        do {
            next = (this.second as BoundaryIterator).preceding(next)
            // Boundary 0 has no character before it, so it cannot end a word.
            if (next == -1 || next == 0) {
                return -1
            }
        } while (Character.isWhitespace((this.first as CharSequence)[next - 1]))

        // last non whitespace character
        return next
    }

    override fun onObtainBounds() {
        val delimiterOffsets: MarkableStream = this.first as MarkableStream
        synchronized(delimiterOffsets) {
            // Setting the mark limit to the buffer size under the stream's own lock lets the whole
            // buffered content be re-read after reset.
            delimiterOffsets.markLimit = delimiterOffsets.buffer.size
        }
    }

    /**
     * second must be null or a Boolean; any other value makes the cast throw.
     */
    fun isSet(): Boolean {
        return this.second as Boolean? != null
    }

    override fun toString(): String {
        when (tag) {
            10 -> {
                // Tag 10 example: an owner of class Foo with entries "a=1" and "b=2" prints
                // "Foo{a=1, b=2}", and an empty list prints "Foo{}".
                val sb = StringBuilder(100)
                sb.append(this.second!!::class.java.simpleName)
                sb.append('{')
                val list: ArrayList<String> = this.first as ArrayList<String>
                val size = list.size
                var i = 0
                while (true) {
                    if (i >= size) {
                        sb.append('}')
                        break
                    } else {
                        sb.append(list[i])
                        // No separator after the last entry.
                        if (i < size - 1) {
                            sb.append(", ")
                        }
                        i++
                    }
                }
                return sb.toString()
            }

            // Tag 28 prints both fields in a data-class style.
            28 -> return "MessageReviewInfo(status=" + (this.first as QuestionStatus?) +
                ", originalMessageInfo=" + (this.second as MessageInfo?) + ")"

            else -> return super.toString()
        }
    }

    /**
     * first must be the CardView; otherwise the cast throws.
     */
    override fun getRoot(): View {
        return this.first as CardView
    }

    fun contains(id: WorkId): Boolean {
        var contains: Boolean

        // Holds the same lock as remove, removeAll and obtain, so a check cannot interleave with a
        // removal.
        synchronized(this.second!!) {
            contains = (this.first as KeyedStore).entries.containsKey(id)
        }
        return contains
    }

    /**
     * o is the user's Boolean decision about cached crash reports; second is the crash controller
     * and first is the task to chain on.
     */
    override fun then(o: Any?): Task<*> {
        val z: Boolean = o as Boolean

        val first1: CrashController = this.second as CrashController

        // On false, session files and reports in the three report directories are deleted,
        // unsentReportsHandled is completed, and an already-finished task with a null result is
        // returned.
        if (!z) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val op: FileStore = first1.fileStore
            val filter = CrashController.sessionFilter
            // listFiles gives null for a missing directory, so each listing goes through safeList
            // before it is iterated or deleted.
            for (file in FileStore.safeList(op.sessionsDir.listFiles(filter)) as List<File>) {
                file.delete()
            }
            val store: FileStore = (first1.reportingCoordinator.persistence as ReportPersistence).fileStore
            ReportPersistence.deleteFiles(FileStore.safeList(store.reportsDir.listFiles()))
            ReportPersistence.deleteFiles(FileStore.safeList(store.priorityReportsDir.listFiles()))
            ReportPersistence.deleteFiles(FileStore.safeList(store.nativeReportsDir.listFiles()))
            first1.unsentReportsHandled.trySetResult(null)
            return TaskResults.forResult(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        // On true, the data-collection task is completed first, and then a continuation tagged 12
        // is chained on first using the worker's executor.
        val b = first1.dataCollection
        if (!z) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (b.collectionTask as TaskSource).trySetResult(null)
        return (this.first as Task<Any?>)
            .o(
                first1.worker.executor,
                TaggedContinuation(this, 12))
    }

    /**
     * A success builds a group channel from the JSON body and delivers it with a null error. A
     * failure delivers a null channel with the error. Any other result type delivers nothing.
     */
    override fun onResult(response: ApiResult) {
        val uVar = response
        val cVar: GroupChannelHandler = this.second as GroupChannelHandler
        if (uVar is ApiSuccess<*>) {
            val sVar = this.first as ChannelManager

            val eVar = ChannelType.GROUP
            val u: ApiSuccess<*> = uVar

            val e: GroupChannel = sVar.createChannel(eVar, u.value as JsonObject) as GroupChannel
            JsonUtils.optBoolean(u.value as JsonObject, "is_created", false)

            Callbacks.deliver(ChannelResult(e, null, 0), cVar)
            return
        }
        if (uVar is ApiFailure) {
            val error = uVar.error
            Callbacks.deliver(ChannelResult(null, error, 0), cVar)
        }
    }

    /**
     * Records a method under the key "owner.name(args)ret" in JVM-descriptor form. Argument types
     * are mapped by DescriptorMapper and concatenated without separators. A one-character return
     * type stays as is, so owner "a/B", name "run", no parameters and return "V" give
     * "a/B.run()V"; longer return types are wrapped with "L" and ';'.
     */
    fun addMethod(name: String, block: kotlin.jvm.functions.Function1<FunctionBuilder, Unit>) {
        val map = (second as KeyedStore).entries

        val mBuilder: FunctionBuilder = FunctionBuilder(this, name)
        // The block must set parameters and returnType on the builder before they are read below.
        block.invoke(mBuilder)
        val owner: String = first as String
        val parameters = mBuilder.parameters as ArrayList<Pair<*, *>>
        val argTypes: List<String> = parameters.map { it.first as String }
        val returnType: String = mBuilder.returnType.first as String

        val desc: String = StringBuilder().append(name).append('(')
            .append(argTypes.joinToString("", transform = DescriptorMapper.INSTANCE)).append(')')
            .append(if (returnType.length > 1) Concat.wrap("L", returnType, ';') else returnType)
            .toString()

        val mName: String = "$owner.$desc"
        val mType: TypeInfo = mBuilder.returnType.second as TypeInfo
        val mArgTypes: List<TypeInfo> = parameters.map { it.second as TypeInfo }

        map.put(mName, FunctionInfo(mType, mArgTypes))
    }

    /**
     * Must run on the main thread. Returns the cached request manager for the lifecycle, or
     * creates one and stores it.
     */
    fun getOrCreate(
        context: Context,
        glide: com.bumptech.glide.b_2,
        lifecycle: u_2,
        fragmentManager: h0_2,
        z: Boolean
    ): com.bumptech.glide.l_2 {
        Threads.assertMainThread()
        Threads.assertMainThread()

        val registry: HashMap<u_2, com.bumptech.glide.l_2> = first as HashMap<u_2, com.bumptech.glide.l_2>
        val requestManager: com.bumptech.glide.l_2? = registry.get(lifecycle)
        if (requestManager == null) {
            val holder = LifecycleHolder(lifecycle)
            val factory: RequestManagerFactory = second as RequestManagerFactory

            val node = ChildTreeNode(this, fragmentManager)

            val created = com.bumptech.glide.l_2(glide, holder, node, context)
            registry.put(lifecycle, created)
            // A listener built from this holder and the lifecycle is attached to the new lifecycle
            // holder.
            holder.addListener(LifecycleRemover(this, lifecycle))
            // When z is true, k() is called only on a newly created manager, never on a cached
            // one.
            if (z) {
                created.k()
            }
            return created
        }
        return requestManager
    }

    fun getTags(s: String): ArrayList<String> {
        // The single placeholder is bound to the work spec id; DISTINCT keeps duplicate tags out,
        // and an unknown id yields an empty list.
        val s2: RoomSQLiteQuery = RoomSQLiteQuery.a(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        s2.T(1, s)

        val workDatabase: RoomDatabase = this.first as WorkDatabase_Impl
        workDatabase.assertNotSuspendingTransaction()
        val query: Cursor = DbUtils.query(workDatabase, s2, false)
        try {
            val arrayList = ArrayList<String>(query.count)
            while (query.moveToNext()) {
                arrayList.add(query.getString(0))
            }
            return arrayList
        } finally {
            query.close()
            s2.c()
        }
    }

    /**
     * The action-mode callbacks delegate to the wrapped callback in first; second is the compat
     * delegate.
     */
    override fun onActionItemClicked(mode: SupportMode?, item: MenuItem?): Boolean {
        return (this.first as ModeCallback).onActionItemClicked(mode, item)
    }

    override fun onCreateActionMode(mode: SupportMode?, menu: Menu?): Boolean {
        return (this.first as ModeCallback).onCreateActionMode(mode, menu)
    }

    /**
     * The wrapped callback is told first, then any pending popup show is cancelled. The mode view
     * fades out, the host is told the mode has finished, mode is cleared and insets are
     * re-requested.
     */
    override fun onDestroyActionMode(mode: SupportMode?) {
        (this.first as ModeCallback).onDestroyActionMode(mode)
        val delegate = this.second as CompatDelegate
        if (delegate.popup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showPopup)
        }
        if (delegate.modeView != null) {
            val animator = delegate.modeAnimator
            // A running animator is cancelled before the new fade starts, so two animations do not
            // drive the same alpha.
            if (animator != null) {
                animator.cancel()
            }
            val fade = ViewAnimations.animate(delegate.modeView)
            fade.alpha(0.0f)
            delegate.modeAnimator = fade
            fade.setListener(ModeAnimatorListener(this, 2))
        }
        (delegate.host as CompatHost).onSupportActionModeFinished(delegate.mode)
        delegate.mode = null
        val group: ViewGroup = delegate.subDecor
        val animators = ViewAnimations.animators
        InsetsCompat.requestApplyInsets(group)
        delegate.refreshState()
    }

    /**
     * The failure is handed to the call's callback executor rather than run on the calling thread;
     * tag 8 marks it as a failure and tag 7 in onResponse marks a response.
     */
    override fun onFailure(call: RemoteCall?, e1: Throwable?) {
        val executor = (this.second as ExecutorCall).callbackExecutor
        val callback = this.first as CallCallback
        executor.execute(TaggedTask(8, this, callback, e1))
    }

    override fun onPrepareActionMode(mode: SupportMode?, menu: Menu?): Boolean {
        val group: ViewGroup = (this.second as CompatDelegate).subDecor
        val animators = ViewAnimations.animators
        InsetsCompat.requestApplyInsets(group)
        return (this.first as ModeCallback).onPrepareActionMode(mode, menu)
    }

    override fun onResponse(call: RemoteCall?, response: CallResponse?) {
        val executor = (this.second as ExecutorCall).callbackExecutor
        val callback = this.first as CallCallback
        executor.execute(TaggedTask(7, this, callback, response))
    }

    /**
     * Removes every entry for the work spec under the shared lock and returns what was removed.
     */
    fun removeAll(workSpecId: String): List<*> {
        val mutableList: List<*>
        synchronized(second!!) {
            mutableList = (first as KeyedStore).removeAll(workSpecId)
        }
        return mutableList
    }

    fun remove(id: WorkId): StartToken? {
        val hVar: StartToken?
        synchronized(this.second!!) {
            hVar = (this.first as KeyedStore).remove(id)
        }
        return hVar
    }

    /**
     * Bumps the counter with each emit, so two emits of equal data still produce different pairs.
     * For example, state (5, x) followed by emit(x) becomes (6, x).
     */
    fun emit(data: Any) {
        val state = first as StateHolder
        val pair = Pair(((state.value as Pair<*, *>).first as Number).toInt() + 1, data)
        state.updateState(null, pair)
    }

    fun obtain(id: WorkId): StartToken? {
        val hVar: StartToken?
        synchronized(this.second!!) {
            hVar = (this.first as KeyedStore).obtain(id)
        }
        return hVar
    }

    /**
     * The event is delivered on the handler's thread; with no handler, which happens when no
     * listener was given, the call does nothing.
     */
    fun postEvent(y: androidx.media3.common.Y) {
        val handler: Handler? = this.first as Handler?
        if (handler != null) {
            handler.post(TaggedRunnable(26, this, y))
        }
    }

    /**
     * Builds the member signature from the name's string form and the descriptor.
     */
    fun visitMethod(name: Name, desc: String): w_2 {
        val nameString: String = name.asString()
        return w_2(this, MemberSignature(Signatures.method(nameString, desc)))
    }

    /**
     * Each map is copied under its own lock, and the results are failed outside the locks. With z
     * true every entry fails; otherwise only entries whose value is true fail.
     */
    fun notifyFailure(z: Boolean, status: Status) {
        val linkedHashMap = synchronized(first as Map<*, *>) { HashMap(first as Map<*, *>) }
        val linkedHashMap2 = synchronized(second as Map<*, *>) { HashMap(second as Map<*, *>) }

        // Pending results that are not ready yet fail with the status, by the same rule as below.
        for ((key, value) in linkedHashMap.entries) {
            if (z || value as Boolean) {
                (key as BasePendingResult<*>).forceFailureUnlessReady(status)
            }
        }

        // Task sources fail with an ApiException that carries the same status.
        for ((key, value) in linkedHashMap2.entries) {
            if (z || value as Boolean) {
                (key as TaskSource).trySetException(ApiException(status))
            }
        }
    }
}
