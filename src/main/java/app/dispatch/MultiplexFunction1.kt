package app.dispatch

import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.actions.ListAction
import app.activityresult.ListChange
import app.async.DeferredValue
import app.async.Launcher
import app.async.Scope
import app.async.StartMode
import app.broadcast.BroadcastTarget
import app.collections.ItemVector
import app.components.Components
import app.connection.DnsLookupState
import app.core.TaggedHolder
import app.descriptors.Descriptors
import app.deserialized.DeserializedClass
import app.deserialized.LazyAnnotationSet
import app.drawing.Drawing
import app.geometry.PackedOffset
import app.gestures.Axis
import app.gestures.DragDelta
import app.gestures.DraggableNode
import app.gestures.ScrollAccumulator
import app.gestures.ScrollDispatcher
import app.gestures.ScrollNode
import app.gestures.ViewRequest
import app.graphics.FillBrush
import app.graphics.GraphicsPath
import app.graphics.PathOutline
import app.grid.GridLineCalculator
import app.input.InputMethodConnector
import app.insets.InsetsHolder
import app.interaction.InteractionChannel
import app.interaction.InteractionEvent
import app.lazygrid.ItemProvider
import app.lazygrid.ItemSpan
import app.lazygrid.SpanMeasurer
import app.lookup.MemberLookup
import app.material.SliderDragHandler
import app.material.TrackerHolder
import app.names.SymbolName
import app.node.NodeDrawScope
import app.node.WeakSessionRef
import app.paging.LoadKind
import app.paging.LoadStateSet
import app.paging.LoadStatesPair
import app.platform.ChoreographerClock
import app.platform.ConfigurationObserver
import app.platform.FrameCallbackEntry
import app.platform.FrameClock
import app.platform.PlatformTextInput
import app.platform.ResourceObserver
import app.platform.TextInputSessionHost
import app.pointer.DispatchMode
import app.pointer.TouchFilter
import app.press.TapPosition
import app.press.TapTracker
import app.proto.MemberProto
import app.recording.RecordingScope
import app.registry.ParentRegistry
import app.registry.RegistryPolicy
import app.saveable.SaveableRegistryHolder
import app.sources.SourceElements
import app.state.FloatState
import app.state.ReadableState
import app.stats.DispatchLambda
import app.textinput.InputSession
import app.units.ConstraintsValue
import app.viewcompat.InsetsCompat
import app.viewcompat.ViewCompatHelper
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * A one-argument function whose behaviour is selected by [kind]; [first] and [second]
 * carry the values each kind works on.
 */
class MultiplexFunction1(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * Every branch casts first, second and the argument without checking. Any kind above 28 falls
     * through to the choreographer branch.
     */
    override fun invoke(o1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                // The returned disposer holds the same registry and block that were just added.
                val lifecycleOwner = first as ResumedBlockRegistry
                val receiver = second as ResumedBlock
                lifecycleOwner.blocks.add(receiver)
                lifecycleOwner.hasBlocks.setValue(true)
                return SwitchingDisposer(0, lifecycleOwner, receiver)
            }

            1 -> {
                // The task starts undispatched. The disposer returned here does nothing.
                Launcher.launch(
                    first as Scope,
                    null,
                    StartMode.UNDISPATCHED,
                    SelectedWeekTask(second as SelectedWeekViewModel, null),
                    1
                )
                return NoOpDisposer()
            }

            2 -> {
                val box = first as SelectedWeekViewModel
                val childBox = second as SelectedWeekViewModel
                box.children.add(childBox)
                return SwitchingDisposer(1, box, childBox)
            }

            3 -> {
                val box = first as SelectedWeekViewModel
                val animation = second as WeekTransition
                // Unlike kinds 2 and 4, nothing is added to box here. Only the disposer is built.
                return SwitchingDisposer(2, box, animation)
            }

            4 -> {
                val box = first as SelectedWeekViewModel
                val listener = second as WeekListener
                box.listeners.add(listener)
                return SwitchingDisposer(3, box, listener)
            }

            5 -> {
                val scope = o1 as NodeDrawScope
                // The content is drawn first so the path is painted over it.
                scope.drawContent()
                Drawing.drawPath(
                    scope,
                    (first as PathOutline).path,
                    second as FillBrush,
                    0.0f,
                    null,
                    60
                )
                return Unit
            }

            6 -> {
                val scope = o1 as NodeDrawScope
                scope.drawContent()
                Drawing.drawPath(
                    scope,
                    first as GraphicsPath,
                    second as FillBrush,
                    0.0f,
                    null,
                    60
                )
                return Unit
            }

            7 -> {
                (first as InteractionChannel).tryEmit(second as InteractionEvent)
                return Unit
            }

            8 -> {
                // The tap position is read from the argument before first runs. It is stored in
                // the tracker after first returns.
                val value = (o1 as PackedOffset).packedValue
                (first as Function0<*>).invoke()
                val tracker = second as TapTracker
                tracker.lastTap.setValue(TapPosition(value))
                return Unit
            }

            9 -> {
                ((first as PendingRequests).queue as ItemVector).remove(second as ViewRequest)
                return Unit
            }

            10 -> {
                val layoutMetrics = o1 as DragDelta
                val measurable = first as SliderDragHandler
                val controller = second as DraggableNode
                val consumedDelta = PackedOffset.times(1.0f, layoutMetrics.offset)
                // The packed offset keeps x in the high 32 bits and y in the low 32 bits
                val delta = Float.fromBits(
                    (if (controller.orientation == Axis.Vertical) consumedDelta and 4294967295L else consumedDelta shr 32).toInt()
                )
                val state = measurable.valueTracker.holder as TrackerHolder
                val display = measurable.valueTracker.toValue(delta)
                (state.tracker.valueState as FloatState).setFloat(display)
                (state.tracker.offsetState as FloatState).setFloat(0.0f)
                return Unit
            }

            11 -> {
                val measurable = o1 as DragDelta
                val mutable = first as ScrollDispatcher
                val controller = second as ScrollNode
                val zero = measurable.offset
                val consumed = if (controller.scrollAxis == Axis.Horizontal) {
                    PackedOffset.copy(0.0f, 1, zero)
                } else {
                    PackedOffset.copy(0.0f, 2, zero)
                }
                mutable.dispatch(1, consumed)
                return Unit
            }

            12 -> {
                val synthetic = first as ScrollAccumulator
                // The delta is read and reset before the callback runs. Any delta added during the
                // callback therefore stays pending for the next call.
                val pending = synthetic.pendingDelta
                synthetic.pendingDelta = 0.0f
                (second as (Any?) -> Any?).invoke(pending)
                return Unit
            }

            13 -> {
                val synthetic = first as InsetsHolder
                val view = second as View
                val listener = synthetic.insetsListener
                // Listeners are installed only for the first user of the holder
                if (synthetic.useCount == 0) {
                    InsetsCompat.setApplyListener(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewCompatHelper.setAnimationCallback(view, listener)
                }
                // The count goes up on every call, including the first one, which is the call that
                // installs the listeners.
                synthetic.useCount++
                return SwitchingDisposer(6, synthetic, view)
            }

            14 -> {
                val template = o1 as LoadStatesPair?
                val synthetic = first as LoadKind
                val loadStates = second as TaggedHolder
                // A null pair gives the idle source and a null mediator.
                val view = template?.source ?: LoadStateSet.idle
                val endIndex = template?.mediator
                // Only ordinals 0 to 2 are handled. Any other ordinal throws.
                val mutation = when (synthetic.ordinal) {
                    0 -> LoadStateSet.withMask(view, 6)
                    1 -> LoadStateSet.withMask(view, 5)
                    2 -> LoadStateSet.withMask(view, 3)
                    else -> throw kotlin.NoWhenBranchMatchedException()
                }
                return TaggedHolder.copyOf(loadStates, template, mutation, endIndex)
            }

            15 -> {
                val event = o1 as MotionEvent
                val view = second as TouchFilter
                // On ACTION_DOWN the filter's result decides the dispatch mode, and that mode is
                // stored in the holder's tag. Later events are passed to the filter, and its
                // result is ignored.
                if (event.actionMasked == 0) {
                    val targetView = first as TaggedHolder
                    val box = view.onTouchEvent
                    val flag = box(event) as Boolean
                    val result = if (flag) DispatchMode.Dispatching else DispatchMode.NotDispatching
                    targetView.tag = result
                } else {
                    val targetView = view.onTouchEvent
                    targetView(event)
                }
                return Unit
            }

            16 -> {
                val value = (o1 as Number).toInt()
                val line = (first as GridLineCalculator).lineAt(value)
                var itemIndex = line.firstIndex
                val spans = line.spans
                val innerList = ArrayList<Pair<Int, ConstraintsValue>>(spans.size)
                val measurer = second as SpanMeasurer
                // Each item starts where the spans before it on the line end
                var offset = 0
                for (index in 0 until spans.size) {
                    val span = (spans[index] as ItemSpan).packed.toInt()
                    // Example: spans [2, 1, 3] give offsets 0, 2 and 3 for items firstIndex,
                    // firstIndex+1 and firstIndex+2.
                    innerList.add(Pair(itemIndex, ConstraintsValue(measurer.constraintsFor(offset, span))))
                    itemIndex++
                    offset += span
                }
                return innerList
            }

            17 -> {
                val nextLimit = (o1 as Number).toInt()
                val source = first as SpanMeasurer
                val collected = source.calculator as GridLineCalculator
                val startIndex = collected.spanAt(nextLimit)
                // The constraints start at offset 0 and cover the item's own span.
                val n = source.constraintsFor(0, startIndex)
                val provider = second as ItemProvider
                return provider.measureItem(nextLimit, 0, startIndex, provider.spacing, n)
            }

            18 -> {
                val broadcastTarget = o1 as BroadcastTarget
                broadcastTarget.send(first as String, second as DnsLookupState)
                return Unit
            }

            19 -> {
                val map = o1 as Map<*, *>
                return SaveableRegistryHolder(first as ParentRegistry, map, second as RegistryPolicy)
            }

            20 -> {
                val synthetic = first as SaveableRegistryHolder
                val callback = synthetic.keysInUse
                // The key is recorded as in use. The disposer keeps both the holder and the key.
                callback.insert(second)
                return SwitchingDisposer(7, synthetic, second)
            }

            21 -> {
                val handle = o1 as Throwable?
                val controller = first as ListChange
                if (handle != null) {
                    // A cancellation always records the attempt. The tag, future and handle are
                    // cleared only when cancel(true) succeeds. Any other throwable fails the
                    // change, and a null throwable completes it with the deferred value.
                    if (handle is CancellationException) {
                        controller.cancelAttempted = true
                        val pendingFuture = controller.future
                        if (pendingFuture != null && pendingFuture.delegate.cancel(true)) {
                            controller.tag = null
                            controller.future = null
                            controller.cancellationHandle = null
                        }
                    } else {
                        controller.fail(handle)
                    }
                } else {
                    val result = second as DeferredValue
                    controller.complete(result.completed())
                }
                return Unit
            }

            22 -> {
                val controller = o1 as RecordingScope
                val listener = ListAction(0, second as ArrayList<*>)
                // recording is true only while the listener runs.
                controller.recording = true
                listener.invoke(controller)
                controller.recording = false
                (first as ReadableState).getValue()
                return Unit
            }

            23 -> {
                val consumer = o1 as SymbolName
                val synthetic = first as com.google.firebase.messaging.w_2
                // A name with no proto returns null and builds no entry.
                val registeredName = (synthetic.b as LinkedHashMap<*, *>)[consumer] as MemberProto? ?: return null
                val owner = second as DeserializedClass
                val context = owner.context
                return Descriptors.createEntry(
                    (context.components as Components).storage,
                    owner,
                    consumer,
                    synthetic.d as MemberLookup,
                    LazyAnnotationSet(
                        (context.components as Components).storage,
                        CollectionListener(15, owner, registeredName)
                    ),
                    SourceElements.none
                )
            }

            24 -> {
                val activityHost = first as Context
                val callback = activityHost.applicationContext
                val provider = second as ConfigurationObserver
                // The observer is registered on the application context. The disposer still gets
                // the context that was passed in.
                callback.registerComponentCallbacks(provider)
                return SwitchingDisposer(8, activityHost, provider)
            }

            25 -> {
                val activityHost = first as Context
                val callback = activityHost.applicationContext
                val provider = second as ResourceObserver
                callback.registerComponentCallbacks(provider)
                return SwitchingDisposer(9, activityHost, provider)
            }

            26 -> {
                return TextInputSessionHost(
                    first as InputMethodConnector,
                    DispatchLambda(second as PlatformTextInput, 5)
                )
            }

            27 -> {
                val synthetic = first as TextInputSessionHost
                synchronized(synthetic.lock) {
                    // disposed is set under the lock before any session is released.
                    synthetic.disposed = true
                    val sessions = synthetic.sessions
                    val entries = sessions.content
                    val count = sessions.size
                    var index = 0
                    // Release the handle of every session that is still alive
                    while (index < count) {
                        val host = entries[index]
                        val shared = (host as WeakSessionRef).get() as InputSession?
                        if (shared != null) {
                            val callback = shared.handle
                            if (callback != null) {
                                shared.release(callback)
                                // The handle is cleared after release so the session's handle
                                // cannot be released a second time.
                                shared.handle = null
                            }
                        }
                        index++
                    }
                    synthetic.sessions.clear()
                }
                // The platform controller is reset outside the lock.
                val callback = (second as PlatformTextInput).controller
                callback.pendingRequest.set(null)
                callback.requestChannel.close()
                return Unit
            }

            28 -> {
                val controller = first as FrameClock
                val root = second as FrameCallbackEntry
                synchronized(controller.frameLock) {
                    // Removal takes frameLock, the same lock that guards callbacks.
                    controller.callbacks.remove(root)
                }
                return Unit
            }

            else -> {
                (first as ChoreographerClock).choreographer.removeFrameCallback(second as FrameCallbackEntry)
                return Unit
            }
        }
    }
}
