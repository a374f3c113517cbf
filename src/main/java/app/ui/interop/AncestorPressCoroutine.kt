/*
 * Runs as a suspendable block that decides whether a press should be delayed, then emits a new
 * press to the press source and records it on the node. invokeSuspend is a state machine: state 0
 * walks the modifier ancestors and then the Android view parents to decide on a delay, state 1
 * resumes after the delay, and state 2 resumes after the send. The press object is kept in a field
 * because it must outlive the suspension between the send and the write to currentPress. invoke
 * builds a fresh copy through create before running, so each launch starts at state 0.
 */
package app.ui.interop

import android.view.ViewGroup
import android.view.ViewParent
import app.checks.Checks
import app.common.TraversalKeys
import app.continuation.Resumable
import app.interaction.ListAddLast
import app.interaction.MutablePressSource
import app.interaction.PressSource
import app.lambdas.SuspendBlock
import app.markers.SuspendMarker
import app.modifiers.Node
import app.results.ResultChecks
import coroutines.CoroutineLauncher
import app.tasks.TaskScope
import app.tree.GroupNode
import app.tree.KeyedNode
import app.tree.NodeUtils
import app.tree.TailNode
import app.vectors.GrowableArray
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.E_2

class AncestorPressCoroutine(
    @JvmField val node: TimeoutConfig,
    @JvmField val timeoutMillis: Long,
    @JvmField val pressSource: PressSource,
    completion: Resumable?,
) : SuspendBlock(2, completion), Function2<TaskScope?, Resumable?, Any?> {
    /**
     * Holds the press created just before the send so the state 2 branch can still assign it after
     * resuming; it stays null until that point.
     */
    @JvmField
    var pressInteraction: ListAddLast? = null
    /**
     * Resume point of the state machine: 0 on the first run, 1 after the press delay, 2 after the
     * send; any other value makes invokeSuspend throw.
     */
    @JvmField
    var state: Int = 0

    override fun create(value: Any?, completion: Resumable?): Resumable = AncestorPressCoroutine(node, timeoutMillis, pressSource, completion)

    /**
     * Runs on a fresh instance from create rather than on this one, so this object's state and
     * pressInteraction are never touched; the scope argument goes to create as its value, which
     * create does not use.
     */
    override fun invoke(p1: TaskScope?, p2: Resumable?): Any? = (create(
        p1,
        p2,
    ) as AncestorPressCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val node: TimeoutConfig = node
        val suspendState = SuspendMarker.COROUTINE_SUSPENDED

        when (state) {
            0 -> {
                ResultChecks.check(result)

                // Flag shared with the visitor and read after the walk; when it is true the delay
                // is forced without looking at the view parents.
                val grapher = E_2(0)
                val visitor = TraversalVisitor(grapher, 0)

                // The walk starts from the node's parent link, which is only followed while the
                // node is attached, so an unattached node fails here.
                if (!node.modifierNode.attached) Checks.fail("visitAncestors called on an unattached node")

                var current: Node? = node.modifierNode.parent
                var layoutNode = NodeUtils.layoutNodeOf(node)

                // Walk the ancestors until the visitor asks to stop
                outer@ while (layoutNode != null) {
                    // Ancestors in this layout node are scanned only when the head's aggregate
                    // mask carries the bit; otherwise the whole chain is skipped and the walk
                    // moves on to the parent layout node.
                    if (((layoutNode.chain.head as Node).aggregateMask and 0x40000) != 0) {
                        while (current != null) {
                            if ((current.kindMask and 0x40000) != 0) {
                                var source: Node? = current
                                var list: GrowableArray<Node>? = null

                                // Inner loop over one matching node and the delegates it expands
                                // to: keyed nodes go to the visitor, group nodes are replaced by
                                // their matching delegates, and a visitor answer of false leaves
                                // every loop at once.
                                while (source != null) {
                                    if (source is KeyedNode) {
                                        if (TraversalKeys.containerKey == source.traverseKey() && !(visitor.invoke(source) as Boolean)) {
                                            break@outer
                                        }
                                    } else if ((source.kindMask and 0x40000) != 0 && source is GroupNode) {
                                        var child: Node? = source.firstDelegate
                                        var count = 0

                                        // Among delegates with the bit, the first becomes the next
                                        // source directly; from the second match on, the first and
                                        // each later match go to the pending list instead. With
                                        // matches A, B, C the list receives A, B, then C and
                                        // source ends as null.
                                        while (child != null) {
                                            if ((child.kindMask and 0x40000) != 0) {
                                                count++

                                                if (count == 1) source = child
                                                else {
                                                    if (list == null) {
                                                        list = GrowableArray(arrayOfNulls<Node>(16))
                                                    }

                                                    if (source != null) {
                                                        list.add(source)
                                                        source = null
                                                    }

                                                    list.add(child)
                                                }
                                            }

                                            child = child.next
                                        }

                                        // With exactly one matching delegate, that delegate is
                                        // examined next without touching the list.
                                        if (count == 1) continue
                                    }

                                    // Any other node, or a group with zero or several matches,
                                    // continues with the next node taken from the pending list;
                                    // the inner loop ends when that yields null.
                                    source = NodeUtils.pop(list)
                                }
                            }

                            current = current.parent
                        }
                    }

                    // After the last modifier of this layout node, the walk continues from the
                    // tail of the parent layout node's chain; a null parent ends it.
                    layoutNode = layoutNode.parent()
                    val chain = layoutNode?.chain
                    current = if (chain != null) chain.tail as TailNode else null
                }

                val needsDelay: Boolean
                if (!grapher.a) {
                    // Climbs Android view parents until a null or non-ViewGroup parent; the first
                    // ViewGroup that answers true to shouldDelayChildPressedState makes the press
                    // delayed.
                    var parent: ViewParent? = NodeUtils.viewOf(node).parent
                    var delayed: Boolean

                    while (true) {
                        if (parent == null || parent !is ViewGroup) {
                            delayed = false
                            break
                        }

                        if (parent.shouldDelayChildPressedState()) {
                            delayed = true
                            break
                        }

                        parent = parent.parent
                    }

                    needsDelay = delayed
                } else needsDelay = true

                if (needsDelay) {
                    // State is set before calling delay so that a resume lands in the state 1
                    // branch, which only checks the result and then falls through to create the
                    // press.
                    state = 1

                    if (CoroutineLauncher.delay(
                            AccessibilityHub.pressDelay,
                            this
                        ) === suspendState
                    ) return suspendState
                }
            }

            1 -> {
                ResultChecks.check(result)
            }

            2 -> {
                // Taken from the field rather than a local, because locals from before the
                // suspension are gone when the block resumes.
                val b_ = pressInteraction
                ResultChecks.check(result)

                node.currentPress = b_
                return Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }

        // Reached from state 0, with or without a delay, and from state 1; state 2 is stored
        // before the send so that a suspended send resumes in the branch that assigns
        // currentPress.
        val surfaceShading = ListAddLast(timeoutMillis)
        pressInteraction = surfaceShading

        state = 2

        // When the send finishes without suspending, currentPress is assigned right here and the
        // state 2 branch never runs.
        if ((pressSource as MutablePressSource).send(surfaceShading, this) === suspendState) return suspendState

        node.currentPress = surfaceShading

        return Unit
    }
}
