/*
 * Packs several unrelated small helper roles into one class, each built around one target object,
 * an integer kind and a boolean flag whose meaning depends on the constructor used. Most methods
 * cast target to the type their role expects (Observer, TextBuffer, FileStore,
 * BottomSheetBehavior, Handler, SparseBooleanArray, MessageDataSource or DirectionAlgorithm), so
 * only methods matching the constructor's target can run without a ClassCastException. The flag
 * acts per role as a reentrancy guard, a single-use marker, a terminated-stream marker, a fallback
 * direction answer or a marker set and cleared between file callbacks.
 */
package app.holder

import app.insets.InsetsSnapshot

import app.graphics.EdgeInsets

import app.viewutil.AppComponent
import app.viewutil.BaseViewModel
import app.viewutil.AmendmentResult

import app.resource.GroupChannel
import app.resource.Recyclable

import app.http.ObserveLoadingCoroutine

import app.channel.ChannelCallback
import app.channel.MessageDataSource

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup

import androidx.media3.common.m

import com.google.android.gms.internal.measurement.L1
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.log.Logger2

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.io.File
import java.util.HashSet
import java.util.concurrent.locks.ReentrantLock

import app.dispatch2.AmendmentOption
import app.util3.TextBuffer
import app.channeldb.BaseDao
import app.channeldb.ChannelDao
import app.message.MessageEntity
import app.textdir.DirectionAlgorithm
import app.storage.FileStore
import app.tuple.ValuePair
import app.filetree.Callback2

import app.actionbar.StatisticsCollectionBlock

import app.menu.DataAnalyticsEventSender
import app.menu.BottomSheetDialog

import retrofit2.adapter.rxjava3.HttpException

import app.json.JsonStringWriter

import app.checks.ComposeDestination

class TypedHolder : BaseViewModel, ChannelCallback, Observer<Any>,
    BottomSheetDialog, Callback2 {
    /**
     * Role selector set by every constructor; within this class only toString reads it.
     */
    @JvmField
    var kind: Int;
    /**
     * The delegate for the current role; it is never reassigned after construction, only cast
     * differently by each method.
     */
    @JvmField
    val target: Any?
    @JvmField
    var flag: Boolean = false;

    /**
     * Stores the Uri as target under kind 8 with flag taken from b; z is not used.
     */
    constructor(c1: Uri, b: Boolean, z: Boolean) {
        kind = 8;
        target = c1;
        flag = b;
    }

    override fun onSubscribe(d: Disposable) {
        (target as Observer<*>).onSubscribe(d)
    }

    /**
     * Passes !flag to checkState, so once build has set flag, every later addKey hands it false.
     */
    fun addKey(key: Int) {
        AmendmentOption.checkState(!flag)
        (target as SparseBooleanArray).append(key, true)
    }

    /**
     * Uses flag as a reentrancy guard: if closing the panel calls back into this method, the
     * nested call returns at once instead of dismissing menus again. Flag is cleared afterwards so
     * the next close works.
     */
    override fun onMenuClosed(menu: DataAnalyticsEventSender, b: Boolean) {
        val c1 = target as StatisticsCollectionBlock
        if (flag) {
            return
        }
        flag = true
        c1.actionBar.toolbar.dismissPopupMenus()
        // 108 is the support action bar panel feature id
        c1.windowCallback.onPanelClosed(108, menu);
        flag = false
    }

    /**
     * Groups locally stored messages by channelKey into the data source's pendingMessages and
     * failedMessages maps, creating a list the first time a key appears. The lock is taken per
     * message, so other threads may see a partly loaded map. Always returns null.
     */
    override fun loadMessages(channelDao: BaseDao): Any? {
        val chd=channelDao as ChannelDao
        var c1=target as MessageDataSource
        // Flag from the constructor is passed through to loadPending unchanged.
        for (message in chd.loadPending(flag)) {
            val lock:ReentrantLock=c1.lock
            lock.lock()
            try {
                val list:MutableList<MessageEntity> =
                    c1.pendingMessages.getOrPut(message.channelKey) { mutableListOf() }
                list.add(message)
            } finally {
                lock.unlock()
            }
        }
        for (message in  chd.loadFailed())  {
            var c2:ReentrantLock=c1.lock
            c2.lock()
            try {
                val list:MutableList<MessageEntity> =
                    c1.failedMessages.getOrPut(message.channelKey) { mutableListOf() }
                list.add(message)
            } finally {
                c2.unlock()
            }
        }
        Logger2.debug("load all local messages finished()")
        return null
    }

    /**
     * Single use: after the first build, flag stays set and both addKey and build hand checkState
     * false until reset clears it.
     */
    fun build(): m {
        AmendmentOption.checkState(!flag)
        flag = true
        return m((target as SparseBooleanArray))
    }

    override fun onMenuOpened(menu: DataAnalyticsEventSender): Boolean {
        (target as StatisticsCollectionBlock).windowCallback.onMenuOpened(108, menu);
        return true
    }

    fun isFlagSet(): Boolean {
        return flag
    }

    /**
     * Rejects a null string, a negative length or a length beyond the string with
     * IllegalArgumentException before any other check.
     */
    fun isRtlText(str: CharSequence?, length: Int): Boolean {
        if (str == null || length < 0 || str.length - length < 0) {
            throw IllegalArgumentException()
        }
        // Without a direction algorithm the answer is just the flag given to the constructor.
        if ((target as DirectionAlgorithm?) == null) {
            return isFlagSet()
        }

        // The first strongly directional character decides: 0 = RTL, 1 = LTR, 2 = unknown
        var direction = 2
        var index = 0
        // Scans only the first length characters and stops at the first strongly directional one.
        // For "123 abc" digits and space stay 2, then 'a' gives 1, so the result is false; a
        // string of only digits and spaces falls back to flag.
        while (index < length && direction == 2) {
            direction = when (Character.getDirectionality(str[index])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            index++
        }
        return when (direction) {
            0 -> true
            1 -> false
            else -> isFlagSet()
        }
    }

    fun reset() {
        this.flag = false
    }

    /**
     * Deletes every file except the root directory while flag is clear. When this callback is
     * given versionDirectory with flag set, flag is cleared, so later files are deleted again.
     */
    override fun cleanFile(file: File) {
        var c1: FileStore = target as FileStore
        if (c1.rootDirectory != file && !flag) {
            file.delete();
        }

        if (flag && file == c1.versionDirectory) {
            flag = false;
        }
    }

    /**
     * Widening to Long before toString yields the same decimal text, e.g. a byte of -5 appends
     * "-5".
     */
    fun appendByte(b: Byte) {
        (target as TextBuffer).append(b.toLong().toString())
    }

    /**
     * Writes the character straight into the buffer's array after reserving one slot, then
     * advances length.
     */
    fun appendChar(ch: Char) {
        var c1:TextBuffer = target as TextBuffer
        c1.ensureCapacity(c1.length, 1)
        c1.chars[c1.length++] = ch
    }

    fun appendInt(int: Int) {
        (target as TextBuffer).append(int.toLong().toString())
    }

    fun appendLong(long: Long) {
        (target as TextBuffer).append(long.toString())
    }

    /**
     * Sets flag when given versionDirectory, which stops cleanFile deleting until cleanFile sees
     * that directory again.
     */
    override fun dispatchPendingCommunications(file: File) {
        if (!flag && file == (target as FileStore).versionDirectory) {
            flag = true
        }
    }

    fun onStart() {}

    fun onStop() {}

    /**
     * Applies insets to the sheet view: padding is recomputed every call, while margins are
     * written and layoutParams reassigned only if a margin actually changed, since assigning
     * layoutParams requests a new layout.
     */
    override fun onApplyInsets(
        fragment: View,
        initialPadding: InsetsSnapshot,
        combinedPadding: AmendmentResult
    ): InsetsSnapshot {
        val initialMargin: EdgeInsets = initialPadding.state.insetsOf(519)
        val appInitialPadding: EdgeInsets = initialPadding.state.insetsOf(32)
        var c1:BottomSheetBehavior<*> = (target as BottomSheetBehavior<*>)
        c1.w = initialMargin.top
        val isLayoutRtl = AppComponent.isLayoutRtl(fragment)
        var paddingBottom = fragment.paddingBottom
        var paddingLeft = fragment.paddingLeft
        var paddingRight = fragment.paddingRight
        if (c1.o) {
            val navigationBarInsets = initialPadding.bottomInset()
            c1.v = navigationBarInsets
            paddingBottom = navigationBarInsets + combinedPadding.bottom
        }
        if (c1.p) {
            // Picks the start or end inset by layout direction. In LTR with start 16 and
            // initialMargin.left 0, paddingLeft becomes 16; in RTL the end inset is used instead.
            paddingLeft = (if (isLayoutRtl) combinedPadding.end else combinedPadding.start) + initialMargin.left
        }
        if (c1.q) {
            paddingRight = (if (isLayoutRtl) combinedPadding.start else combinedPadding.end) + initialMargin.right
        }
        val fragmentLayoutParams: ViewGroup.MarginLayoutParams =
            fragment.layoutParams as ViewGroup.MarginLayoutParams
        var backgroundImageView = false
        if (c1.s && fragmentLayoutParams.leftMargin != initialMargin.left) {
            fragmentLayoutParams.leftMargin = initialMargin.left
            backgroundImageView = true
        }
        if (c1.t && fragmentLayoutParams.rightMargin != initialMargin.right) {
            fragmentLayoutParams.rightMargin = initialMargin.right
            backgroundImageView = true
        }
        if (c1.u && fragmentLayoutParams.topMargin != initialMargin.top) {
            fragmentLayoutParams.topMargin = initialMargin.top
            backgroundImageView = true
        }
        if (backgroundImageView) {
            fragment.layoutParams = fragmentLayoutParams
        }
        fragment.setPadding(paddingLeft, fragment.paddingTop, paddingRight, paddingBottom)
        // Only when flag was set by the constructor is the bottom of the second inset set recorded
        // on the behavior.
        if (flag) {
            (target as BottomSheetBehavior<*>).m =appInitialPadding.bottom;
        }
        // Both branches return initialPadding unchanged; they differ only in whether Q is called
        // first.
        return if (!c1.o && !flag) {
            initialPadding
        } else {
            (target as BottomSheetBehavior<*>).Q()
            initialPadding
        }
    }

    /**
     * Once onNext has delivered an HTTP error, flag is set and the upstream completion is
     * swallowed so the downstream observer gets no second terminal event.
     */
    override fun onComplete() {
        if (!flag) {
            (target as Observer<*>).onComplete()
        }
    }

    /**
     * With flag set the downstream already received an error from onNext, so this one is wrapped
     * in an AssertionError and passed to RxJavaPlugins.b instead of the observer.
     */
    override fun onError(e: Throwable) {
        if (!flag) {
            (target as Observer<*>).onError(e)
            return
        }

        val assertionError:AssertionError = AssertionError("This should never happen! Report as a bug with the full stacktrace.")
        assertionError.initCause(e)
        io.reactivex.rxjava3.plugins.RxJavaPlugins.b(assertionError)
    }

    /**
     * Unwraps a response: a successful raw response forwards only its body; otherwise flag is set
     * and an HttpException built from the response is sent as the error.
     */
    override fun onNext(result: Any) {
        var c1: ObserveLoadingCoroutine = result as ObserveLoadingCoroutine
        var t: Observer<Any?> = target as Observer<Any?>
        if (c1.rawResponse.successful) {
            t.onNext(c1.body)
        } else {
            flag = true
            val httpException = HttpException(c1)
            try {
                t.onError(httpException)
            } catch (e: Throwable) {
                Exceptions.a(e)
                RxJavaPlugins.b(CompositeException(httpException, e))
            }
        }
    }

    fun appendRaw(v: String) {
        (target as TextBuffer).append(v)
    }

    fun appendShort(s: Short) {
        (target as TextBuffer).append(s.toLong().toString())
    }

    /**
     * With flag clear every file given here is deleted; with flag set, files that FileStore can
     * describe may be kept and the rest deleted.
     */
    override fun cleanOrphan(file: File) {
        if (this.flag) {
            var c1:FileStore = target as FileStore
            val f: ValuePair? = FileStore.fileInfoOf(c1, file)
            if (f != null) {
                val b2: String = f.second as String
                if (b2 !== ".tmp") {
                    ComposeDestination.checkState(b2 === ".cnt")
                    return
                } else if (file.lastModified() > System.currentTimeMillis() - FileStore.tempFileMaxAge) {
                    return
                }
            }
        }
        file.delete()
    }

    /**
     * Appends value as a quoted string. The fast path reserves value.length + 2 characters, copies
     * the value raw and only closes the quote if no character needs escaping, e.g. "ab" into an
     * empty buffer gives "ab" in quotes with length 4.
     */
    fun appendEscapedString(value: String) {
        val target=(this.target as TextBuffer)
        val maxEscapedLength:Int = (value.length + 2)
        target.ensureCapacity(target.length, maxEscapedLength)
        val targetChars:CharArray = target.chars
        val targetIndex:Int = target.length
        var targetIndex2:Int = targetIndex
        targetChars[targetIndex2++] = '\"'
        value.toCharArray(targetChars, targetIndex2, 0, value.length)
        val end:Int = targetIndex2 + value.length
        for (loopIndex in targetIndex2 until end) {
            val char:Char = targetChars[loopIndex]
            // Characters beyond the escapeMarkers table are never escaped; a non-zero marker means
            // the fast copy must be redone from this position.
            if (char.code < JsonStringWriter.escapeMarkers.size && JsonStringWriter.escapeMarkers[char.code].toInt() != 0) {
                var lastAppendedIndex:Int = loopIndex
                val valueLength: Int = value.length
                // Restarts from the same character's index in value, overwriting the raw copy and
                // reserving room per character since escapes grow the output.
                for (j in loopIndex - targetIndex2 until valueLength) {
                    target.ensureCapacity(lastAppendedIndex, 2)
                    val valueChar:Char = value[j]
                    val escapeSymbol:Byte = if (valueChar.code < JsonStringWriter.escapeMarkers.size) {
                        JsonStringWriter.escapeMarkers[valueChar.code]
                    } else {
                        0
                    }
                    if (escapeSymbol.toInt() != 0) {
                        // Marker 1 means the full replacement from escapeStrings is used; any
                        // other non-zero marker is written as a backslash followed by the marker's
                        // own character.
                        if (escapeSymbol.toInt() == 1) {
                            val escapeSequence:String = JsonStringWriter.escapeStrings[valueChar.code]!!
                            target.ensureCapacity(lastAppendedIndex, escapeSequence.length)
                            escapeSequence.toCharArray(
                                target.chars,
                                lastAppendedIndex,
                                0,
                                escapeSequence.length
                            )
                            lastAppendedIndex += escapeSequence.length
                            target.length = lastAppendedIndex
                        } else {
                            target.chars[lastAppendedIndex] = '\\'
                            target.chars[lastAppendedIndex + 1] = escapeSymbol.toInt().toChar()
                            lastAppendedIndex += 2
                            target.length = lastAppendedIndex
                        }
                    } else {
                        target.chars[lastAppendedIndex++] = valueChar
                    }
                }
                // The reservation at entry does not cover the grown output, so capacity is checked
                // again before the closing quote.
                target.ensureCapacity(lastAppendedIndex, 1)
                target.chars[lastAppendedIndex] = '\"'
                target.length = (lastAppendedIndex + 1)
                return
            }
        }
        targetChars[end] = '\"'
        target.length = (end + 1)
    }

    /**
     * Synchronized so flag changes and the recycle call do not interleave between threads.
     */
    @Synchronized
    fun dispatch(c1: Recyclable, z: Boolean) {
        // While a recycle is running, or when z asks for it, the object is posted to the handler
        // as message 1 instead of being recycled in place, so a recycle that calls back here does
        // not recurse.
        if (flag ||z){
            (target as Handler).obtainMessage(1, c1).sendToTarget();
        }else {
            flag = true
            c1.recycle()
            flag = false
        }
    }

    /**
     * Only kind 3 has custom text: "FALL_THROUGH" when flag is set, else the target's own text.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> if (flag) "FALL_THROUGH" else target.toString()
            else -> super.toString()
        }
    }

    constructor(o: Any?, i: Int) {
        kind = i;
        target = o
    }

    constructor(o: Any?, z: Boolean, i: Int) {
        kind = i;
        target = o
        flag = z
    }

    constructor(b: Boolean, c1: MessageDataSource) {
        kind = 5;
        flag = b
        target = c1
    }

    /**
     * Kind 7 builds an empty SparseBooleanArray for addKey and build; every other kind gets a
     * Handler on the main looper with a GroupChannel(0) callback.
     */
    constructor(i: Int) {
        kind = i;
        if (i != 7) {
            target = Handler(Looper.getMainLooper(), GroupChannel(0));
        }
        else {
            target = SparseBooleanArray()
        }
    }

    /**
     * Copies the list into a HashSet, dropping duplicates; flag records whether anything remained,
     * so an empty list gives false.
     */
    constructor(list: List<*>) {
        kind = 12;
        target = HashSet(list)
        flag = !(target as HashSet<*>).isEmpty()
    }

    /**
     * Flag starts set for a TextBuffer target but none of the append methods read it.
     */
    constructor(c1: TextBuffer) {
        kind = 14;
        target = c1
        flag = true
    }

    /**
     * Flag here is the fallback answer isRtlText returns when no strong direction is found.
     */
    constructor(f_: DirectionAlgorithm, b: Boolean) : this(f_, 2) {
        this.flag = b
    }

    constructor(c1: List<*>, b: Boolean) {
        kind = 10;
        target = c1
        flag = b
    }

    /**
     * The three event factories differ only in value type and trailing argument: 0 for a Long, 1
     * for a Boolean, 3 for a String, each passing this and the name s.
     */
    fun newLongEvent(v: Long, s: String): L1 {
        val key: Long = v;
        return L1(
            this,
            s,
            key,
            0
        );
    }

    fun newBoolEvent(
        s: String,
        primitiveValue: Boolean,
    ): L1 {
        return L1(
            this,
            s,
            primitiveValue,
            1
        );
    }

    fun newStringEvent(
        s: String,
        primitiveValue: String,
    ): L1 {
        return L1(
            this,
            s,
            primitiveValue,
            3
        );
    }

}
