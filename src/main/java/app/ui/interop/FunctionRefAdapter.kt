/*
 * Adapts a single Function1 to many different callbacks chosen by caseId, and each case casts the
 * bound receiver and the argument to the types it expects. Cases cover focus changes that end
 * active presses, forwarding messages and stat batches, listener registration without duplicates,
 * Android focus search, typed key input and key commands for a text editor, drag deltas for a
 * slider, filtering registered entries against a set of keys, JSON reading of user objects, and
 * forwarding to static helpers on other receivers. Cases that produce no value fall through to
 * return Unit. A receiver or argument of the wrong type for its case throws ClassCastException.
 */
package app.ui.interop

import android.util.JsonReader
import android.view.FocusFinder
import android.view.KeyCharacterMap
import app.builders.GrowableSet
import app.common.KeyAction
import app.compose.AutofillSession
import app.drag.SliderDragState
import app.editing.EditSession
import app.events.BorderStrokeFactory
import app.focus.FocusDirections
import app.focus.FocusEvent
import app.graphics.RectConversions
import app.input.KeyEventWrapper
import app.interaction.ListAddLast
import app.messages.Message
import app.ranges.Ranges
import app.socket.WebSocketClient
import app.stats.StatCollector
import coroutines.CoroutineLauncher
import app.text.KeyHandler
import app.textvalue.TextEdit
import app.textvalue.TextSelection
import com.bugsnag.android.J_2
import com.bugsnag.android.m1_2
import com.syvinor.shake.internal.e0_2
import com.syvinor.shake.internal.e_2
import com.syvinor.shake.internal.g_2
import com.syvinor.shake.internal.i0_2
import com.syvinor.shake.internal.l8
import com.syvinor.shake.internal.domain.models.Ticket
import java.io.File
import kotlin.Pair
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.E_2
import kotlin.jvm.internal.o_2
import kotlin.math.abs
import kotlin.math.pow

/**
 * caseId is fixed at construction and, together with the argument, is all that picks a branch; any
 * id above 28 goes to the final branch, which expects a String argument.
 */
class FunctionRefAdapter(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String?, signature: String?, flags: Int, @JvmField val caseId: Int) : o_2(arity, flags, owner, boundReceiver, name, signature), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val user = this.receiver as TimeoutConfig
                val view = user.activePresses

                // A true argument only calls onFocusGained; a false one ends every active press
                // before onFocusLost.
                val isUnderDS = p1 as Boolean

                if (!isUnderDS)  {
                    // Without an interaction source no coroutines are launched, but the presses
                    // are still cleared and onFocusLost still runs.
                    if (user.interactionSource != null) {
                        // Scan the set's control bytes and launch a coroutine for every occupied slot
                        val set = view.metadata
                        val entries = view.elements
                        val lastGroup = set.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var control = set[group]
                                // When this word-level test fails, the whole group of eight slots
                                // is skipped; otherwise each byte is checked in turn, lowest byte
                                // first, shifting right by 8 after each slot.
                                if (((control.inv() shl 7) and control and -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives 8 for every group before the last and 7 for the last.
                                    // With lastGroup 2 and group 0, (0 - 2).inv() is 1 and ushr 31
                                    // gives 0, so 8; at group 2, (0).inv() is -1, ushr 31 gives 1,
                                    // so 7.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        if ((control and 255L) < 128L) {
                                            // Slot index is group times 8 plus the slot, so group
                                            // 1, slot 3 reads elements[11].
                                            val calls = entries[(group shl 3) + slot] as ListAddLast
                                            CoroutineLauncher.launch(user.scope(), null, null, FirstCompleteOrderCoroutine(user, calls, null), 3)
                                        }
                                        control = control shr 8
                                    }
                                    // Fewer than 8 slots means the last group was just handled, so
                                    // the scan stops.
                                    if (slotCount != 8) break
                                }
                                if (group == lastGroup) break
                                group++
                            }
                        }
                    }

                    // Cleared after launching, so each press has already been handed to its
                    // coroutine before the set is emptied.
                    view.clear()
                    user.onFocusLost()
                } else user.onFocusGained()
            }
            1 -> {
                val client = this.receiver as WebSocketClient
                val msg = p1 as Message

                client.send2(msg)
            }
            2, 3, 4 -> {
                val logger = this.receiver as StatCollector
                val logs = p1 as List<*>

                // Cases 2, 3 and 4 behave identically and return the flush result instead of Unit.
                return StatCollector.onStatFlushed2(logger, logs)
            }
            5 -> {
                val surface = this.receiver as AutofillSession
                val listener = p1 as Function0<*>

                // indexOf compares by equality, so a listener already present is not added again.
                val view = surface.pendingCallbacks.indexOf(listener)
                if (view < 0) surface.pendingCallbacks.add(listener)
            }
            6 -> {
                val host = this.receiver as AutofillSession
                val key = (p1 as FocusEvent).direction

                return when (key) {
                    // Directions 7 and 8 return false without any search.
                    7, 8 -> { false }
                    else -> {
                        val traversalKey =
                            FocusDirections.toViewDirection(key) ?: error("Invalid focus direction")
                        val searchRect =
                            host.focusedBounds()
                                ?.let { RectConversions.toAndroidRect(it) }

                        val finder = FocusFinder.getInstance()
                        // Without focused bounds the search starts from the currently focused
                        // view; with bounds it starts from their rectangle, which is also passed
                        // to requestFocus.
                        val next = if (searchRect == null) {
                            finder.findNextFocus(host, host.findFocus(), traversalKey)
                        } else {
                            finder.findNextFocusFromRect(host, searchRect, traversalKey)
                        }

                        // No next view, or a failed request, returns false.
                        next
                            ?.let { FocusDirections.requestFocus(it, traversalKey, searchRect) }
                            ?: false
                    }
                }
            }
            7 -> {
                val handler = this.receiver as KeyHandler
                val view = (p1 as KeyEventWrapper).event

                val notEmpty2 = handler.pendingState
                val hasFocus2 = handler.editable

                var actionType: TextEdit? = null

                // Only ACTION_DOWN events of non-control characters produce typed text; all other
                // events go to the key command mapping below.
                if (view.action == 0) {
                    val keyCode = view.unicodeChar

                    if (!Character.isISOControl(keyCode)) {
                        // Combine a pending dead key with this character, or remember a new dead key
                        val deadKeys = handler.deadKeys
                        val codePoint: Int?
                        if ((keyCode and Int.MIN_VALUE) != 0) {
                            deadKeys.pendingDeadChar = keyCode and 0x7fffffff
                            codePoint = null
                        } else {
                            val pending = deadKeys.pendingDeadChar
                            if (pending != null) {
                                deadKeys.pendingDeadChar = null
                                val deadChar = KeyCharacterMap.getDeadChar(pending, keyCode)
                                // getDeadChar returns 0 when the stored accent cannot combine with
                                // this key, and then the key's own character is typed alone; the
                                // stored accent is dropped either way.
                                codePoint = if (deadChar == 0) keyCode else deadChar
                            } else {
                                codePoint = keyCode
                            }
                        }

                        if (codePoint != null) {
                            actionType = TextEdit(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        }
                    }
                }

                val handled = if (actionType != null) {
                    // Typed text on a non-editable handler returns false without trying the
                    // command mapping.
                    if (hasFocus2) {
                        handler.applyEdits(kotlin.collections.z_2.c(actionType))
                        notEmpty2.pending = null
                        true
                    }
                    else false
                } else {
                    if (BorderStrokeFactory.typeOf(view) == 2) {
                        val keyCommand = handler.keyMapping.map(view)
                        if (keyCommand != null && (!keyCommand.editing || hasFocus2)) {
                            val result = E_2(0)
                            // Starts as handled; the command action may clear it, and its final
                            // value is returned.
                            result.a = true

                            val action = KeyAction(11, keyCommand, handler, result)
                            val old = handler.value
                            val session = EditSession(old, handler.offsets, handler.layout.snapshot(), notEmpty2)
                            action.invoke(session)

                            // onValueChange fires only when the selection or the text actually
                            // differs from the old value.
                            if (!Ranges.equal(session.selection, old.selection) || session.text != old.text) handler.onValueChange.invoke(
                                TextSelection.copyWith(old, session.text, session.selection, 4))

                            // Marked dirty for every mapped command, whether or not the value
                            // changed.
                            handler.tracker?.dirty = true

                            result.a
                        } else false
                    } else false
                }

                return handled
            }
            8 -> {
                val state = this.receiver as SliderDragState
                val delta = (p1 as Number).toFloat()

                if (!state.isLocked()) {
                    var newOffset = state.offset.read() + delta
                    // The offset never goes below 0, and consumed reports only the part applied:
                    // from offset 10 a delta of -25 gives offset 0 and consumed -10.
                    if (newOffset < 0) newOffset = 0f

                    val consumed = newOffset - state.offset.read()

                    state.offset.write(newOffset)

                    // At or below the threshold, progress follows targetValue directly; above it
                    // the overshoot ratio is clamped to 0..2 and eased as r - r²/4. With threshold
                    // 100 and target 150, r is 0.5, eased 0.4375, progress 143.75; at r 2 eased is
                    // 1, so progress tops out at twice the threshold.
                    val totalError = if (state.targetValue() <= state.threshold.read()) state.targetValue() else {
                        var overshoot = 0f
                        val ratio = abs(state.targetValue() / state.threshold.read()) - 1.0f
                        if (!(ratio < 0f)) overshoot = ratio
                        if (overshoot > 2f) overshoot = 2f
                        val eased = overshoot - overshoot.toDouble().pow(2).toFloat() / 4
                        state.threshold.read() * eased + state.threshold.read()
                    }

                    state.progress.write(totalError)
                    return consumed
                } else return 0f
            }
            9 -> {
                val section = this.receiver as androidx.room.m
                val notLink = p1 as Set<*>

                val lock = section.e

                val locks: Iterable<androidx.room.w_2>

                lock.lock()

                // Values are copied while the lock is held so the loop below runs on that copy
                // after unlocking.
                try { locks = CollectionsKt.w0(section.d.values) as Iterable<androidx.room.w_2> }
                finally { lock.unlock() }

                for (link in locks) {
                    val subdexes = link.b

                    val tableIndex: Set<String>

                    val size = subdexes.size
                    // With no entries in b the L_2.a set is used; with one entry, d is used only
                    // when the argument contains it; with several, the c value at each matching
                    // index is collected.
                    if (size == 0) tableIndex = kotlin.collections.L_2.a
                    else if (size != 1) {
                        val arrayList = GrowableSet()

                        for (j in subdexes.indices) {
                            if (notLink.contains(subdexes[j])) arrayList.add(link.c[j])
                        }
                        tableIndex = kotlin.collections.a0_2.a(arrayList)
                    } else if (notLink.contains(subdexes[0])) tableIndex = link.d
                        else tableIndex = kotlin.collections.L_2.a

                    // link.a.a is called only when the chosen set is not empty.
                    if (!tableIndex.isEmpty()) link.a.a(tableIndex)
                }
            }
            10 -> {
                val reader = p1 as JsonReader

                reader.beginObject()

                // Only a first name of "id" is read; any other first name gives a null id, and the
                // reader is not advanced past the rest of the object.
                val id = if (reader.hasNext() && "id" == reader.nextName()) reader.nextString() else null

                return J_2(id)
            }
            11 -> {
                val buff = p1 as JsonReader

                var parseId: String? = null
                var parseName: String? = null
                var parseEmail: String? = null

                buff.beginObject()

                // Every value is read with nextString, names other than id, name and email are
                // ignored, and a repeated name keeps its last value.
                while (buff.hasNext()) {
                    val key = buff.nextName()
                    val value = buff.nextString()

                    if (key != null) {
                        when (key) {
                            "id" -> parseId = value
                            "name" -> parseName = value
                            "email" -> parseEmail = value
                        }
                    }
                }

                // Arguments go in the order id, email, name, which differs from the order of the
                // parse variables.
                val user = m1_2(parseId, parseEmail, parseName)

                buff.endObject()

                return user
            }
            12 -> {
                val parser = this.receiver as e_2
                val attachment = p1 as l8

                e_2.a(parser, attachment)
            }
            13 -> {
                val parser = this.receiver as e_2
                val file = p1 as File

                e_2.a(parser, file)
            }
            14 -> {
                val parser = this.receiver as e_2
                val cancelled = p1 as Boolean

                e_2.a(parser, cancelled)
            }
            15 -> {
                val parser = this.receiver as e0_2
                val attachment = p1 as l8

                e0_2.a(parser, attachment)
            }
            16 -> {
                val parser = this.receiver as e0_2
                val ticket = p1 as Ticket

                e0_2.a(parser, ticket)
            }
            17 -> {
                val parser = this.receiver as e0_2
                val fresh = p1 as Boolean

                e0_2.a(parser, fresh)
            }
            18 -> {
                val parser = this.receiver as e0_2
                val uploading = p1 as Boolean

                e0_2.b(parser, uploading)
            }
            19 -> {
                val parser = this.receiver as g_2
                val fresh2 = p1 as Boolean

                g_2.a(parser, fresh2)
            }
            20 -> {
                val parser = this.receiver as g_2
                val attachment = p1 as l8

                g_2.a(parser, attachment)
            }
            // Cases 21 through 27 all forward the same Pair to the same helper.
            21, 22, 23, 24, 25, 26, 27 -> {
                val parser = this.receiver as g_2
                val attachment = p1 as Pair<String, String>

                g_2.a(parser, attachment)
            }
            28 -> {
                val parser = this.receiver as g_2
                val file = p1 as File

                g_2.a(parser, file)
            }
            else -> {
                val parser = this.receiver as i0_2
                val text = p1 as String

                i0_2.a(parser, text)
            }
        }

        return Unit
    }
}
