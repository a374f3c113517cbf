/*
 * Provides two composable entry points and a base class with empty hooks. ComposeBox emits one
 * node from a modifier and a content lambda using the fixed q1.d_2.b measure policy.
 * ComposeContent builds and keeps a q1.p_2 dialog that wraps its content. Both functions follow
 * the same order: fold the caller's changed bits and a comparison per argument into a dirty mask,
 * let composerImpl.K choose between running the body and calling N(), and then, when r() returns a
 * scope, store on it an object built from the original arguments.
 */
package app.binding2

import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.UUID

/**
 * Both hooks are no-ops by default, so a subclass overrides only the ones it needs.
 */
abstract class FabBinder {
    open fun bindFab(fab: FloatingActionButton) {
    }

    open fun release() {
    }
}

// lays out the content as a single node with a fixed measure policy
fun ComposeBox(
    modifier: q0.r_2,
    content: (e0.k_2, Int) -> Unit,
    composer: e0.k_2,
    changed: Int,
) {
    val composerImpl = composer as e0.o_2
    composerImpl.V(-1177876616)
    // Each parameter owns a field in changed and dirty: 0x6 for modifier and 0x30 for content. A
    // field the caller left at zero is filled from the comparison, with the upper value (4 or 32)
    // when it returns true and the lower value (2 or 16) when it returns false.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 32 else 16)
    }
    // With changed 0, a true g(modifier) and a false i(content), dirty is 4 or 16 = 20, and 20 and
    // 0x13 is 16, not 18, so K's second argument is true. The argument is false only when both
    // comparisons returned false and bit 0 is clear.
    if (composerImpl.K(dirty and 1, (dirty and 0x13) != 18)) {
        val measurePolicy = q1.d_2.b
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = q0.a_2.c(composerImpl, modifier)
        val factory = P0.j_2.b
        // This moves content's field down to the lowest slot once it is shifted back for the
        // content call. Dirty 36 gives 262, and (262 shr 6) and 0xe = 4; dirty 20 gives 134, which
        // yields 2.
        val contentChanged =
            ((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380 or 6
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        e0.b_2.w(composerImpl, measurePolicy, P0.j_2.f)
        e0.b_2.w(composerImpl, localMap, P0.j_2.e)
        val hashUpdater = P0.j_2.g
        // The hash updater runs only when O is set or H() differs from the captured
        // compositeKeyHash; an unchanged hash skips the write.
        if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
            ob.a_2.s(compositeKeyHash, composerImpl, compositeKeyHash, hashUpdater)
        }
        e0.b_2.w(composerImpl, materializedModifier, P0.j_2.d)
        b0.w3_2.f((contentChanged shr 6) and 0xe, content, composerImpl, true)
    } else {
        composerImpl.N()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = A.N0_2(modifier, content, changed, 10)
    }
}

// shows the content in a dialog window that is recreated when the view or density changes
fun ComposeContent(
    onDismissRequest: () -> Unit,
    properties: q1.n_2?,
    content: m0.c_2,
    composer: e0.k_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as e0.o_2
    composerImpl.V(-2032877254)
    // Fields in the mask: 0x6 for onDismissRequest, 0x30 for properties and 0x180 for content.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.i(onDismissRequest)) 4 else 2) or changed
    } else {
        changed
    }
    val defaultProperties = defaults and 2
    var dialogProperties = properties
    // Bit 2 of defaults means properties was not supplied. Its field is then forced to 0x30, and
    // the run branch replaces the passed value with q1.n_2(7).
    if (defaultProperties != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(properties)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 256 else 128)
    }
    // The mask 0x93 keeps bit 0 and the lower marker of each field (2, 16 and 128). With changed
    // and defaults at 0 and all three comparisons false, dirty is 146 and K gets false. A true
    // i(content) instead gives 2 or 16 or 256 = 274, and 274 and 0x93 = 18, so K gets true.
    if (composerImpl.K(dirty and 1, (dirty and 0x93) != 146)) {
        if (defaultProperties != 0) {
            dialogProperties = q1.n_2(7)
        }
        val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
        val density = composerImpl.k(Q0.t0_2.h) as m1.c_2
        val layoutDirection = composerImpl.k(Q0.t0_2.n) as m1.m
        val parentComposition = e0.b_2.u(composerImpl)
        val currentContent = e0.b_2.v(content, composerImpl)
        val dialogId = j9.p6.f(arrayOf<Any>(), null, q1.c_2.b, composerImpl, 3072, 6) as UUID
        val viewChanged = composerImpl.g(view) or composerImpl.g(density)
        var dialogValue = composerImpl.H()
        val empty = e0.j_2.a
        // A new dialog is built only when view or density compares as changed, or when H() returns
        // the e0.j_2.a value. Otherwise the stored dialog is reused, so a new onDismissRequest or
        // new properties alone do not rebuild it.
        if (viewChanged || dialogValue === empty) {
            val newDialog = q1.p_2(onDismissRequest, dialogProperties, view, layoutDirection, density, dialogId)
            dialogValue = newDialog
            val dialogContent = m0.c_2(b0.r_2(currentContent, 4), true, 488261145)
            val dialogLayout = newDialog.g
            dialogLayout.setParentCompositionContext(parentComposition)
            dialogLayout.b.setValue(dialogContent)
            dialogLayout.f = true
            dialogLayout.createComposition()
            composerImpl.e0(dialogValue)
        }
        val dialog = dialogValue as q1.p_2
        val dialogChanged = composerImpl.i(dialog)
        var disposeEffect = composerImpl.H()
        // A fresh q1.a_2 effect is built only when i(dialog) reports a change or when H() returns
        // the e0.j_2.a value.
        if (dialogChanged || disposeEffect === empty) {
            disposeEffect = q1.a_2(dialog, 0)
            composerImpl.e0(disposeEffect)
        }
        e0.b_2.d(dialog, disposeEffect as Function1<*, *>, composerImpl)
        // The tests (dirty and 0xe) == 4 and (dirty and 0x70) == 32 check for the upper marker of
        // onDismissRequest and of properties. With default properties that field is 0x30, which is
        // not 32, so the properties term is false and only the other three terms can trigger a new
        // update effect.
        val updateNeeded = composerImpl.i(dialog) or
            ((dirty and 0xe) == 4) or
            ((dirty and 0x70) == 32) or
            composerImpl.g(layoutDirection)
        var updateEffect = composerImpl.H()
        if (updateNeeded || updateEffect === empty) {
            updateEffect = A.T_2(dialog, onDismissRequest, dialogProperties, layoutDirection, 6)
            composerImpl.e0(updateEffect)
        }
        e0.b_2.h(updateEffect as Function0<*>, composerImpl)
    } else {
        composerImpl.N()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = L.I_2(onDismissRequest, dialogProperties, content, changed, defaults, 3)
    }
}
