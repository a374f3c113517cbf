/*
 * Runs one of several no-argument actions, picked by the kind code fixed at construction, using
 * four untyped slots whose meaning depends on that kind. Two constructors fix kinds 0 and 2 and
 * reorder their arguments into the slots, while the third takes any kind with the slots in order.
 * invoke casts the slots without checks, so a slot of the wrong type fails with ClassCastException
 * when the action runs, not when it is built. Kinds 1 and 3 return a computed value; the rest act
 * for side effects and return Unit.
 */
package app.dispatch

import android.util.Log
import android.view.ViewGroup
import app.async.Launcher
import app.async.Scope
import app.gestures.CompletionRelay
import app.material.DateInputFormat
import app.material.DateTextFormatter
import app.popup.PopupHost
import app.popup.PopupSettings
import app.sheet.BottomSheetModel
import app.sheet.HideSheetTask
import app.sheet.HostAnimateTask
import app.sheet.PartialExpandTask
import app.sheet.SheetPosition
import app.sheet.SheetWindow
import app.sheet.SheetWindowSettings
import app.state.SnapshotValue
import app.state.StateFactory
import app.text.TextRanges
import app.textinput.EditableText
import app.typemapping.TypeMapper
import app.typeresolve.ResolutionOwner
import app.typeresolve.TypeResolver
import app.typesystem.TypeNode
import app.units.Direction
import java.util.Locale

/**
 * A no-argument action whose behaviour is selected by [kind]; the four slots carry
 * the values each kind works on.
 */
class SwitchingAction0 private constructor(
    val kind: Int,
    val owner: Any?,
    val value: Any?,
    val target: Any?,
    val extra: Any?
) : () -> Any? {

    /**
     * Kind 0 puts the view model in target and the scope in extra, so invoke treats owner and
     * value as the new key pair.
     */
    constructor(
        owner: Any?,
        viewModel: ResumedBlock,
        value: Any?,
        scope: CancelReasonViewModel
    ) : this(0, owner, value, viewModel, scope)

    /**
     * Kind 2 reorders its arguments: transition becomes owner, effect becomes value, container
     * becomes target and result becomes extra.
     */
    constructor(
        effect: androidx.fragment.app.n_2,
        container: ViewGroup,
        transition: Any?,
        result: kotlin.jvm.internal.J_2
    ) : this(2, transition, effect, container, result)

    /**
     * Accepts any kind; a number outside 0 to 5 runs the final branch of invoke, which expects a
     * PopupHost in owner.
     */
    constructor(
        owner: Any?,
        value: Any?,
        target: Any?,
        extra: Any?,
        kind: Int
    ) : this(kind, owner, value, target, extra)

    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                val viewModel = target as ResumedBlock
                // Restart only when one of the keys changed
                if (viewModel.firstKey != owner || value != viewModel.secondKey) {
                    val scope = extra as CancelReasonViewModel
                    // The keys are compared with equals, and storing the new pair makes a repeat
                    // call with the same pair do nothing: with (a, b) stored, a call with (a, c)
                    // restarts and stores (a, c).
                    viewModel.firstKey = owner
                    viewModel.secondKey = value
                    viewModel.task = KeyedRestartTask(scope, viewModel.source, owner, value, null)
                    viewModel.host.dirtyFlag.setValue(true)
                    viewModel.finished = false
                    viewModel.pending = true
                }
                return Unit
            }

            1 -> {
                val ownerList = owner as ResolutionOwner
                val ownerType = value as TypeMapper
                val node = extra as TypeNode
                // The mapper converts the target node first; the resolver then gets the owner,
                // that mapped node and the extra node in that order.
                return TypeResolver.resolve(ownerList, ownerType.map(target as TypeNode), node)
            }

            2 -> {
                val container = target as ViewGroup
                val effect = value as androidx.fragment.app.n_2
                if (androidx.fragment.app.h0_2.M(2)) {
                    Log.v("FragmentManager", "Attempting to create TransitionSeekController")
                }
                val effects = effect.f.i(container, owner)
                effect.q = effects
                if (effects == null) {
                    if (androidx.fragment.app.h0_2.M(2)) {
                        Log.v("FragmentManager", "TransitionSeekController was not created.")
                    }
                    effect.r = true
                } else {
                    val result = extra as kotlin.jvm.internal.J_2
                    result.a = androidx.fragment.app.m(effect, owner, container)
                    if (androidx.fragment.app.h0_2.M(2)) {
                        Log.v("FragmentManager", "Started executing operations from ${effect.d} to ${effect.e}")
                    }
                }
                return Unit
            }

            3 -> {
                val offset = owner as Long?
                val text = if (offset != null) {
                    val datePattern = value as DateTextFormatter
                    val pickerState = target as DateInputFormat
                    val locale = extra as Locale
                    // A null offset and a formatter that returns null both give empty text.
                    datePattern.format(offset, pickerState.pattern, locale) ?: ""
                } else {
                    ""
                }
                // The new text starts with an empty range at position 0, whatever the text length.
                return StateFactory.mutableStateOf(EditableText(4, TextRanges.range(0, 0), text))
            }

            4 -> {
                val scope = value as Scope
                val state = owner as BottomSheetModel
                // The sheet is hidden unless it is currently Expanded and has a PartiallyExpanded
                // anchor; only then are the host animation and the partial expansion launched.
                if ((state.draggable.currentValueState as SnapshotValue).getValue() != SheetPosition.Expanded ||
                    !state.draggable.currentAnchors().positions.containsKey(SheetPosition.PartiallyExpanded)
                ) {
                    Launcher.launch(scope, null, null, HideSheetTask(state, null), 3)
                        .onCompletion(CompletionRelay(2, extra as Function0<*>))
                } else {
                    Launcher.launch(scope, null, null, HostAnimateTask(target as SheetHost, null), 3)
                    Launcher.launch(scope, null, null, PartialExpandTask(state, null), 3)
                }
                return Unit
            }

            5 -> {
                val positioner = owner as SheetWindow
                // Kind 5 and the default branch share one shape: a function, settings and a
                // direction handed to the host's update method.
                positioner.updateWindow(value as Function0<*>, target as SheetWindowSettings, extra as Direction)
                return Unit
            }

            else -> {
                val overlay = owner as PopupHost
                overlay.updateParameters(value as Function0<*>, target as PopupSettings, extra as Direction)
                return Unit
            }
        }
    }
}
