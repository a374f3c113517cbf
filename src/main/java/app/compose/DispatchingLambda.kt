/*
 * Runs many unrelated one-argument callbacks from a single Function1 class, and the integer kind
 * given at construction picks which one runs. Each invoke call switches on kind, casts the
 * argument and the two fixed captures to the types that branch expects, and then does one job: it
 * updates shared state, draws, places layout items, fills in semantics, forwards chat events or
 * returns a computed value. Because the captures never change, a caller must pair each kind with
 * captures of the matching types, or a non-null value of the wrong type fails at its cast. Kinds 0
 * through 28 have their own branches, and any other kind falls through to the channel-url
 * membership check.
 */
package app.compose

import android.view.View
import androidx.lifecycle.Lifecycle
import app.channel.ChannelBroadcastFunction
import app.channel.ChannelCacheManager
import app.command.ChannelCommand
import app.command.ChannelCommand2
import app.tagged2.WorkProgressDao
import actions.SearchActionLambda
import callbacks.ClickCallbackLambda
import channel.list.query.ChannelSortType
import channel.sync.ChannelListCache
import channel.sync.ChannelSyncHelper
import chat.channel.BaseChannel
import chat.channel.ChatCallbackHolder
import chat.channel.CountPreference
import chat.channel2.ChannelEventHandler
import chat.channel2.CompletionHandler
import chat.channel2.GroupChannelEventHandler
import chat.member.GroupMember
import chat.member.MemberEventPayload
import chat.result.OperationResult
import com.sendbird.android.exception.SendbirdException
import composable.ComposableLambdaWrapper
import conversions.SizeConversions
import datastore.UpdateMessage
import deferred.FailedResult
import dimens.DialTokens
import drawing.ContentDrawReceiver
import drawing.DrawingScope
import effects.AnimatedValue
import effects.CanvasRestore
import effects.EffectLambda
import focus.FocusStateValue
import geometry.OffsetValue
import geometry.SizeValue
import graphics.Colors
import graphics.GraphicsPath
import graphics.LayerScope
import graphics.TransformOrigins
import input.KeyInputEvent
import interaction.InteractionSourceImpl
import keyevents.KeyEventTypes
import lambdas.RangeStyleLambda
import layout.CoordinateUtils
import layout.Coordinates
import layout.MeasuredItem
import layout.PlacementReceiver
import material.BottomSheetHolder
import material.ClockDial
import material.DateFormatterSpec
import material.DateRangeSelection
import material.DialColors
import material.Indicators
import material.SheetScaling
import material.StopInfo
import material.TimeSelectorState
import navigation.FocusMover
import navigation.FocusMoverImpl
import nodes.DrawNodeScope
import observers.DisposalAction
import offsets.OffsetPacking
import offsets.SizeCenters
import padding.CombinedInsets
import padding.InsetsValue
import padding.PaddingSpec
import poll.PollUpdateEvent
import poll.PollVoteEvent
import queues.MessageChannel
import queues.ReceiveResults
import runtime.DisposeScope
import runtime.FloatValueState
import runtime.MutableValue
import scaffold.InsetsHolder
import search.SearchStateHolder
import selection.SelectionController
import semantics.LabeledAction
import semantics.SemanticsActionKeys
import semantics.SemanticsConfig
import semantics.SemanticsHelpers
import semantics.SemanticsReceiver
import text.EditorState
import text.HandleState
import text.InlineContentPolicy
import text.LinkInteraction
import text.LinkLayoutState
import text.LinkStateLambda
import text.PathShape
import text.StyledTextHolder
import text.TextHelpers
import textlayout.AnnotatedRange
import textlayout.LinkAnnotationBase
import textlayout.MutableRange
import textlayout.StyleValue
import textlayout.StyledStringBuilder
import textlayout.TextLayout
import transform.TransformController
import unit.Direction
import unit.PackedIntPair
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Holds a kind selector and two untyped captures; only invoke reads them, and only invoke gives
 * their types meaning, so the types each branch needs are set by the casts inside that branch.
 */
class DispatchingLambda(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Ignores linkState and builds a kind 6 instance, with the range as the first capture and the
     * interaction as the second.
     */
    constructor(linkState: LinkLayoutState?, range: AnnotatedRange?, interaction: LinkInteraction?) : this(6, range, interaction)

    /**
     * Ignores enabled, title, subtitle and hint; only the search state and the job are kept, as
     * the captures of kind 15.
     */
    constructor(
        enabled: Boolean,
        title: String?,
        subtitle: String?,
        hint: String?,
        searchState: SearchStateHolder?,
        job: RecordFilterSearchJob?
    ) : this(15, searchState, job)

    /**
     * Casts are unchecked because the captures are stored as Any?; the value returned is Unit, a
     * Boolean, an object or a string, depending on the branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Sets content on a not-yet-disposed holder: the first call only records the lifecycle
            // and adds the holder as its observer, and later calls apply the content directly once
            // the lifecycle is at least CREATED.
            0 -> {
                val owners = arg as TreeOwners
                val content = secondCapture as Function2<Any?, Any?, Any?>
                val holder = firstCapture as CompositionHolder
                if (!holder.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    // The latest content is stored before any lifecycle check, so it is up to date
                    // even when nothing is applied during this call.
                    holder.lastContent = content
                    if (holder.addedLifecycle == null) {
                        holder.addedLifecycle = lifecycle
                        lifecycle.addObserver(holder)
                    } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val composition = holder.original
                        val wrapper = ContentWrapperLambda(holder, content, 1)
                        composition.setContent(ComposableLambdaWrapper(wrapper, true, -2000640158))
                    }
                }
                Unit
            }
            1 -> {
                // Calls the captured callback only when the new focus state differs from the
                // captured one; a state equal to the captured value, null included, is dropped.
                val state = arg as FocusStateValue?
                if (firstCapture as FocusStateValue? != state) {
                    (secondCapture as Function1<Any?, Any?>).invoke(state)
                }
                Unit
            }
            // Returns true only when the editor is in its Selection handle state and the key code
            // and event type both match. In that case it clears the selection by passing null; for
            // any other input it returns false so the event goes on.
            2 -> {
                val event = (arg as KeyInputEvent).nativeEvent
                var handled = false
                if ((firstCapture as EditorState).handleState() == HandleState.Selection &&
                    event.keyCode == 4 && KeyEventTypes.typeOf(event) == 1
                ) {
                    (secondCapture as SelectionController).updateSelection(null)
                    handled = true
                }
                handled
            }
            // Places each inline item from the collected placements; an entry without an offset
            // provider is placed at packed offset 0L, and a null placement list places nothing.
            3 -> {
                val scope = arg as PlacementReceiver
                val placements = TextHelpers.collectPlacements(
                    firstCapture as List<*>?,
                    (secondCapture as InlineContentPolicy).placementsProvider as Function0<*>?
                )
                if (placements != null) {
                    val size = placements.size
                    for (i in 0 until size) {
                        val pair = placements[i] as Pair<*, *>
                        val item = pair.first as MeasuredItem
                        val offsetProvider = pair.second as Function0<*>?
                        PlacementReceiver.place(
                            scope,
                            item,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedIntPair).packedValue else 0L
                        )
                    }
                }
                Unit
            }
            4 -> {
                val event = (arg as KeyInputEvent).nativeEvent
                // The device checks ask for a device that reports the required source, is not
                // virtual, and sends an event of type 2 from a source other than the one excluded;
                // any other event returns false.
                val focusMover = firstCapture as FocusMover
                val device = event.device
                var handled = false
                // only hardware D-pad input that is not a mouse-originated event
                if (device != null && device.supportsSource(513) && !device.isVirtual &&
                    KeyEventTypes.typeOf(event) == 2 && event.source != 257
                ) {
                    // Each recognised key code maps to one moveFocus direction, and the result of
                    // moveFocus becomes the return value, so a failed move leaves the event
                    // unconsumed.
                    if (TextHelpers.isKeyCode(19, event)) {
                        handled = (focusMover as FocusMoverImpl).moveFocus(5)
                    } else if (TextHelpers.isKeyCode(20, event)) {
                        handled = (focusMover as FocusMoverImpl).moveFocus(6)
                    } else if (TextHelpers.isKeyCode(21, event)) {
                        handled = (focusMover as FocusMoverImpl).moveFocus(3)
                    } else if (TextHelpers.isKeyCode(22, event)) {
                        handled = (focusMover as FocusMoverImpl).moveFocus(4)
                    } else if (TextHelpers.isKeyCode(23, event)) {
                        // For the last key code the event is consumed even when there is no
                        // keyboard controller to start.
                        val controller = (secondCapture as EditorState).keyboardController
                        if (controller != null) {
                            (controller as RecordFilterSearchJobImpl).start()
                        }
                        handled = true
                    }
                }
                handled
            }
            // The dispose scope is not used; the branch returns a new EffectLambda of kind 10 that
            // carries both captures, for the caller to run on disposal.
            5 -> {
                arg as DisposeScope?
                val value = firstCapture as MutableValue?
                val interactionSource = secondCapture as InteractionSourceImpl?
                EffectLambda(10, value, interactionSource)
            }
            // Builds the style of one link from its interaction flags and writes a restyled copy
            // of the holder's text back into the holder.
            6 -> {
                val holder = arg as StyledTextHolder
                val interactionFlags = (secondCapture as LinkInteraction).stateFlags
                val range = firstCapture as AnnotatedRange
                val link = range.item
                val styles = (link as LinkAnnotationBase).styles()
                val baseStyle: StyleValue? = styles?.style
                // flag 1: focused, flag 2: hovered, flag 4: pressed
                var focusedStyle: StyleValue? =
                    if ((interactionFlags.intValue() and 1) != 0) link.styles()?.focusedStyle else null
                // Layers stack in order: base, then focused, then hovered, then pressed, and each
                // merge receives null when its flag is clear. For example, flags of 5 give base
                // merged with focused, then merged with null for hover, then merged with pressed.
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle: StyleValue? =
                    if ((interactionFlags.intValue() and 2) != 0) link.styles()?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                var pressedStyle: StyleValue? = null
                if ((interactionFlags.intValue() and 4) != 0) {
                    val pressedStyles = link.styles()
                    if (pressedStyles != null) {
                        pressedStyle = pressedStyles.pressedStyle
                    }
                }
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                // The counter is shared across every call of the RangeStyleLambda, so that lambda
                // can track state across the ranges it is given.
                val counter = Ref.IntRef()
                val text = holder.text
                val restyle = RangeStyleLambda(9, counter, range, mergedStyle)
                val builder = StyledStringBuilder(text)
                val ranges = builder.ranges
                val size = ranges.size
                // Every range in the builder is replaced in place by the lambda's result, keeping
                // its item, start, end and tag, before build produces the new styled text.
                for (i in 0 until size) {
                    val restyled = restyle.invoke((ranges[i] as MutableRange).toRange(Int.MIN_VALUE)) as AnnotatedRange
                    ranges[i] = MutableRange(restyled.item, restyled.start, restyled.end, restyled.tag)
                }
                holder.styledText = builder.build()
                Unit
            }
            // Clips the layer to the outline of the link's text, and only when LinkStateLambda of
            // kind 2 reports true and both a layout and a visible range exist; otherwise the layer
            // is left untouched.
            7 -> {
                val layer = arg as LayerScope
                val linkState = firstCapture as LinkLayoutState
                val range = secondCapture as AnnotatedRange?
                var path: GraphicsPath? = null
                if (LinkStateLambda(linkState, 2).invoke() as Boolean) {
                    val layout = linkState.layoutResult.value as TextLayout?
                    if (layout != null) {
                        val lines = layout.paragraphs
                        val visibleRange = LinkLayoutState.rangeInLayout(range, layout)
                        if (visibleRange != null) {
                            val end = visibleRange.end
                            val start = visibleRange.start
                            path = layout.pathForRange(start, end)
                            val startBox = layout.boundingBox(start)
                            val lastIndex = end - 1
                            val endBox = layout.boundingBox(lastIndex)
                            // When the first and last characters sit on one line, left is the
                            // smaller of their box lefts; a link that wraps onto more lines uses 0
                            // so the path keeps its full line width.
                            val left = if (lines.lineForOffset(start) == lines.lineForOffset(lastIndex)) {
                                Math.min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            val top = startBox.top
                            val packedLeft = left.toRawBits().toLong()
                            // moves the path by the negated (left, top) offset
                            path.translate(
                                ((top.toRawBits().toLong() and 0xffffffffL) or (packedLeft shl 32)) xor
                                    0x8000000080000000uL.toLong()
                            )
                        }
                    }
                }
                val shape: PathShape? = if (path != null) PathShape(path) else null
                // Shape and clip are set together, and only when a path was built.
                if (shape != null) {
                    layer.applyShape(shape)
                    layer.applyClip(true)
                }
                Unit
            }
            // Places the fixed-offset items first, each with its stored packed offset, then the
            // lazily offset items, which fall back to 0L when they have no provider; either list
            // may be null and is then skipped.
            8 -> {
                val scope = arg as PlacementReceiver
                val fixedPlacements = firstCapture as List<*>?
                if (fixedPlacements != null) {
                    val size = fixedPlacements.size
                    for (i in 0 until size) {
                        val pair = fixedPlacements[i] as Pair<*, *>
                        PlacementReceiver.place(scope, pair.first as MeasuredItem, (pair.second as PackedIntPair).packedValue)
                    }
                }
                val lazyPlacements = secondCapture as List<*>?
                if (lazyPlacements != null) {
                    val size = lazyPlacements.size
                    for (i in 0 until size) {
                        val pair = lazyPlacements[i] as Pair<*, *>
                        val item = pair.first as MeasuredItem
                        val offsetProvider = pair.second as Function0<*>?
                        PlacementReceiver.place(
                            scope,
                            item,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedIntPair).packedValue else 0L
                        )
                    }
                }
                Unit
            }
            // Records where matching starts and ends across repeated matches: the first capture
            // keeps the start of the first match only, because -1 marks it as unset, and the
            // second capture always takes the position after the latest match. For matches at 2..4
            // and 7..9 it ends with first 2 and end 10.
            9 -> {
                val match = arg as MatchResult
                val firstIndex = firstCapture as Ref.IntRef
                if (firstIndex.element == -1) {
                    firstIndex.element = match.range.first
                }
                (secondCapture as Ref.IntRef).element = match.range.last + 1
                ""
            }
            10 -> {
                // Forwards the captured result and exception unchanged to the completion handler.
                val handler = arg as CompletionHandler
                handler.onResult(firstCapture as OperationResult?, secondCapture as SendbirdException?)
                Unit
            }
            // Removes the member whose user id is in the payload, and the count is decremented
            // only when something was actually removed, so a duplicate event leaves it unchanged.
            // The map argument is not used, and the removed member or null is returned.
            11 -> {
                arg as Map<*, *>
                val channel = firstCapture as ChatCallbackHolder
                val member = channel.memberMap.remove((secondCapture as MemberEventPayload).member.userId) as GroupMember?
                if (member != null) {
                    channel.memberCount--
                }
                member
            }
            // Posts a broadcast for the captured channel to the cache manager's queue, then clears
            // the last message on the channel passed in.
            12 -> {
                val groupChannel = arg as ChatCallbackHolder
                val queue = (firstCapture as ChannelCacheManager).broadcastQueue
                val channel = secondCapture as BaseChannel?
                queue.post(ChannelBroadcastFunction(channel, 1))
                groupChannel.setLastMessage(null)
                Unit
            }
            // Expects a list of exactly five values in the order start, end, first year, last year
            // and mode; for example [null, null, 1900, 2100, 0] gives an empty selection over
            // years 1900..2100.
            13 -> {
                val values = arg as List<*>
                val start = values[0] as Long?
                val end = values[1] as Long?
                val first = values[2] as Int
                val last = values[3] as Int
                val yearRange = IntRange(first, last)
                val mode = values[4] as Int
                val formatter = firstCapture as DateFormatterSpec?
                val locale = secondCapture as Locale?
                DateRangeSelection(start, end, yearRange, mode, formatter, locale)
            }
            // Returns a disposal action that wraps the view and the callback; the dispose scope
            // argument is not used.
            14 -> {
                arg as DisposeScope?
                val view = firstCapture as View?
                val callback = secondCapture as Function0<*>?
                val registration = StopInfo(view, callback)
                DisposalAction(registration, 5)
            }
            // Gives the node role 6 and an unlabeled click action that runs a SearchActionLambda
            // of kind 8 over the captured state and job.
            15 -> {
                val semantics = arg as SemanticsReceiver
                SemanticsHelpers.setRole(semantics, 6)
                val searchState = firstCapture as SearchStateHolder?
                val job = secondCapture as RecordFilterSearchJob?
                val action = SearchActionLambda(8, searchState, job)
                val key = SemanticsActionKeys.onClick
                val labeled = LabeledAction(null, action)
                (semantics as SemanticsConfig).put(key, labeled)
                Unit
            }
            // Scales the sheet by the current animation progress and sets the transform origin
            // from the drag offset. It skips everything while either the offset or the height is
            // NaN, or the height is 0, which would divide by zero.
            16 -> {
                val layer = arg as LayerScope
                val offset = ((firstCapture as BottomSheetHolder).draggable.offsetState as FloatValueState).floatValue()
                val height = SizeValue.height(layer.size)
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val progress = ((secondCapture as AnimatedValue).currentValue() as Number).toFloat()
                    layer.applyScaleX(SheetScaling.scaleX(layer, progress))
                    layer.applyScaleY(SheetScaling.scaleY(layer, progress))
                    // The origin's y fraction is (offset + height) / height, so an offset of 200
                    // on a height of 400 puts the origin at 1.5, below the layer's bottom edge.
                    layer.applyTransformOrigin(TransformOrigins.pack(0.5f, (offset + height) / height))
                }
                Unit
            }
            // Gives the node traversal order 1.0, sets the captured text as its description, and
            // adds an unlabeled click action that runs the callback.
            17 -> {
                val semantics = arg as SemanticsReceiver
                SemanticsHelpers.setTraversalOrder(semantics, 1.0f)
                SemanticsHelpers.setDescription(firstCapture as String?, semantics)
                val callback = secondCapture as Function0<*>?
                val action = ClickCallbackLambda(11, callback)
                val key = SemanticsActionKeys.onClick
                val labeled = LabeledAction(null, action)
                (semantics as SemanticsConfig).put(key, labeled)
                Unit
            }
            // Draws the content clipped to the indicator width plus an inset on each side,
            // vertically centred on zero, and draws it unclipped when the width is not positive.
            18 -> {
                val drawScope = arg as ContentDrawReceiver
                val size = ((firstCapture as SizeProvider).get() as SizeValue).packedValue
                val width = SizeValue.width(size)
                if (width > 0.0f) {
                    val inset = Indicators.inset
                    val node = drawScope as DrawNodeScope
                    val insetPx = node.toPx(inset)
                    val canvasScope = node.canvasScope
                    val startOffset = node.toPx((secondCapture as PaddingSpec).startPadding(node.layoutDirection)) - insetPx
                    // Example: with width 100, inset 4 px and start padding 16 px, startOffset is
                    // 12 and right is 120, so a left-to-right clip spans 12 to 120. With a canvas
                    // 300 wide, a right-to-left clip spans 180 to 288.
                    var right = insetPx * 2f + (width + startOffset)
                    // mirror the clip horizontally for right-to-left layouts
                    val left = when (node.layoutDirection) {
                        Direction.Rtl -> SizeValue.width(canvasScope.size()) - right
                        else -> if (startOffset < 0.0f) 0.0f else startOffset
                    }
                    if (node.layoutDirection == Direction.Rtl) {
                        right = SizeValue.width(canvasScope.size()) - (if (startOffset < 0.0f) 0.0f else startOffset)
                    }
                    val height = SizeValue.height(size)
                    val top = -height / 2f
                    val bottom = height / 2f
                    val context = canvasScope.drawContext
                    val previousSize = context.currentSize()
                    // Save and restore are paired through finally, so a failure during drawContent
                    // still restores the canvas and the previous size.
                    context.canvas().save()
                    try {
                        (context.transform as TransformController).clipRect(left, top, right, bottom, 0)
                        node.drawContent()
                    } finally {
                        CanvasRestore.restore(context, previousSize)
                    }
                } else {
                    (drawScope as DrawNodeScope).drawContent()
                }
                Unit
            }
            // Stores the combination of the captured base insets and the incoming insets in the
            // holder's state, and a new value is written on every call.
            19 -> {
                val insets = arg as InsetsValue?
                val holder = firstCapture as InsetsHolder
                val base = secondCapture as InsetsValue?
                holder.insetsState.value = CombinedInsets(base, insets)
                Unit
            }
            // Publishes the parent's measured size, or packed 0L when there is no parent, and the
            // window top-left of these coordinates into the two captured states.
            20 -> {
                val coordinates = arg as Coordinates
                val sizeState = firstCapture as MutableValue
                val parent = coordinates.parentCoordinates()
                val packedSize = if (parent != null) SizeConversions.toPackedPair(parent.measuredSize()) else 0L
                sizeState.value = PackedIntPair(packedSize)
                val positionState = secondCapture as MutableValue
                val topLeft = CoordinateUtils.boundsInWindow(coordinates).topLeft()
                positionState.value = OffsetValue(topLeft)
                Unit
            }
            21 -> {
                val drawScope = arg as ContentDrawReceiver
                val selector = firstCapture as TimeSelectorState
                // The selector position is a packed Long whose high 32 bits hold the x float bits
                // and whose low 32 bits hold the y float bits; each half is converted to pixels
                // separately.
                val selectorX = Float.fromBits((ClockDial.selectorPosition(selector) shr 32).toInt())
                val node = drawScope as DrawNodeScope
                val center = OffsetPacking.pack(
                    node.toPx(selectorX),
                    node.toPx(Float.fromBits((ClockDial.selectorPosition(selector) and 0xffffffffL).toInt()))
                )
                val selectorSizePx = node.toPx(DialTokens.selectorSize)
                val selectorRadius = selectorSizePx / 2f
                val colors = secondCapture as DialColors
                val selectorColor = colors.selectorColor
                // Order matters: a masked circle goes down before the content and the selector
                // circle after it, then the track line from the canvas centre to the point one
                // selector radius out at the current angle, then the centre dot, then the
                // selected-content circle on top.
                DrawingScope.drawCircle(node, Colors.maskColor, selectorRadius, center, 0, 56)
                node.drawContent()
                DrawingScope.drawCircle(node, selectorColor, selectorRadius, center, 11, 56)
                val lineWidth = node.toPx(DialTokens.trackWidth)
                val lineEnd = OffsetValue.plus(
                    center,
                    OffsetPacking.pack(
                        Math.cos((selector.angle.currentValue() as Number).toFloat().toDouble()).toFloat() * selectorRadius,
                        Math.sin((selector.angle.currentValue() as Number).toFloat().toDouble()).toFloat() * selectorRadius
                    )
                )
                val canvasScope = node.canvasScope
                DrawingScope.drawLine(node, selectorColor, SizeCenters.centerOf(canvasScope.size()), lineEnd, lineWidth, 0, 240)
                DrawingScope.drawCircle(
                    node,
                    selectorColor,
                    node.toPx(DialTokens.centerSize) / 2f,
                    SizeCenters.centerOf(canvasScope.size()),
                    0,
                    120
                )
                DrawingScope.drawCircle(node, colors.selectedContentColor, selectorRadius, center, 4, 56)
                Unit
            }
            // Reports the cause to the callback, closes the update channel with that cause, and
            // then fails every update that is still queued.
            22 -> {
                val cause = arg as Throwable?
                (firstCapture as ActivityCallback).invoke(cause)
                val channel = (secondCapture as WorkProgressDao).messageQueue as MessageChannel
                channel.close(cause, false)
                // fail every pending update that is still queued
                do {
                    val message = ReceiveResults.valueOrNull(channel.tryReceive())
                    if (message != null) {
                        val ack = (message as UpdateMessage).ack
                        // A null cause means a plain cancellation, so each waiting acknowledgement
                        // gets a CancellationException instead.
                        val failure = cause
                            ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        ack.complete(FailedResult(failure, false))
                    }
                } while (message != null)
                Unit
            }
            // Clears the unread mention count and sends a change notification only when the
            // channel's count preference is neither ALL nor UNREAD_MENTION_COUNT_ONLY.
            23 -> {
                val groupChannel = arg as ChatCallbackHolder
                val preference = groupChannel.countPreference
                if (preference != CountPreference.ALL && preference != CountPreference.UNREAD_MENTION_COUNT_ONLY) {
                    groupChannel.setUnreadMentionCount(0)
                    ChannelSyncHelper.notifyChannelUpdated(firstCapture as ChannelSyncHelper?, secondCapture as BaseChannel?)
                }
                Unit
            }
            // Kinds 24 to 28 forward one captured channel and one captured event, or a field taken
            // from the captured command, to the matching handler method.
            24 -> {
                (arg as GroupChannelEventHandler).onUserLeft(firstCapture as ChatCallbackHolder, secondCapture as GroupMember)
                Unit
            }
            25 -> {
                (arg as GroupChannelEventHandler).onPollUpdated(firstCapture as ChatCallbackHolder, secondCapture as PollUpdateEvent)
                Unit
            }
            26 -> {
                (arg as GroupChannelEventHandler).onPollVoted(firstCapture as ChatCallbackHolder, secondCapture as PollVoteEvent)
                Unit
            }
            27 -> {
                (arg as ChannelEventHandler).onReactionUpdated(firstCapture as BaseChannel, (secondCapture as ChannelCommand).reactionEvent)
                Unit
            }
            28 -> {
                (arg as ChannelEventHandler).onThreadInfoUpdated(firstCapture as BaseChannel, (secondCapture as ChannelCommand2).threadInfo)
                Unit
            }
            else -> {
                // Any unlisted kind returns whether the channel's url is in the cached url set for
                // the captured sort type; a sort type with no cached set returns false.
                val channel: BaseChannel = arg as ChatCallbackHolder
                val urls = (firstCapture as ChannelListCache).urlsByKey.get(secondCapture as ChannelSortType) as Set<*>?
                if (urls != null) urls.contains(channel.url) else false
            }
        }
    }
}
