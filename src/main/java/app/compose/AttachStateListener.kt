/*
 * Forwards a view's attach and detach callbacks to one of several target objects, with the integer
 * kind choosing both the branch and the type that target is cast to. On attach, the branches
 * register accessibility, touch-exploration or draw listeners. On detach, they unregister those
 * listeners, cancel a result holder, dispose a composition, or remove global layout listeners.
 * Several branches remove this listener from the view once they run, so for those kinds it fires
 * only once per registration.
 */
package app.compose

import android.view.View
import android.view.ViewParent
import com.google.android.material.search.SearchBar
import com.syvinor.shake.internal.s2_2
import app.view.ViewFinder
import app.accessibility.TouchWrapper
import performance.monitor.DrawListener
import app.coroutines.ResultHolder
import app.widget.TouchExplorerView
import app.popup.LayoutListener
import app.popup.ScrollListener
import app.draw.OneShotDrawListener
import app.sequence.Sequences

/**
 * The kind and the target's runtime type must match, or the cast in the chosen branch throws
 * ClassCastException. Negative kinds and kinds above 8 fall through to the else branches.
 */
class AttachStateListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> {
                // Kinds 1, 2, 7 and 8 do nothing on attach; their work happens only in the detach
                // callback.
                val self = target as AccessibilityHub
                val accessibilityManager = self.accessibilityManager
                accessibilityManager.addAccessibilityStateChangeListener(self.accessibilityStateListener)
                accessibilityManager.addTouchExplorationStateChangeListener(self.touchExplorationListener)
            }
            1 -> { }
            2 -> { }
            3 -> {
                val self = target as DrawListener
                // Adding a listener to a ViewTreeObserver that is no longer alive throws
                // IllegalStateException, so registration is skipped in that case.
                if (self.view.viewTreeObserver.isAlive) {
                    self.view.viewTreeObserver.addOnDrawListener(self)
                }
                // Because this listener removes itself, a later re-attach of the same view will
                // not register the draw listener again.
                self.view.removeOnAttachStateChangeListener(this)
            }
            4 -> {
                val self = target as SearchBar
                val accessibilityManager = self.n
                val touchListener = self.o
                accessibilityManager.addTouchExplorationStateChangeListener(TouchWrapper(touchListener))
            }
            5 -> {
                val self = target as s2_2
                // Follows the same pattern as kind 3: the target is added as a draw listener only
                // while the observer is alive, and then this listener is removed.
                if (s2_2.a(self).viewTreeObserver.isAlive) {
                    s2_2.a(self).viewTreeObserver.addOnDrawListener(self)
                }
                s2_2.a(self).removeOnAttachStateChangeListener(this)
            }
            6 -> {
                val self = target as TouchExplorerView
                val accessibilityManager = self.accessibilityManager
                val touchListener = self.touchExplorationListener
                if (touchListener != null && accessibilityManager != null) {
                    // The isAttachedToWindow check comes after the null checks, so registration
                    // happens only when both fields are set and the view is still attached.
                    if (self.isAttachedToWindow) {
                        accessibilityManager.addTouchExplorationStateChangeListener(TouchWrapper(touchListener))
                    }
                }
            }
            7 -> { }
            8 -> { }
            else -> {
                // The else branch takes the observer from v itself, then unregisters this listener
                // so the draw listener is added only once.
                val self = target as OneShotDrawListener
                val observer = v.viewTreeObserver
                observer.addOnDrawListener(self)
                v.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val self = target as AccessibilityHub
                // The pending task is removed first so it cannot run after the view has left the
                // window.
                self.handler.removeCallbacks(self.scheduledTask)
                val accessibilityManager = self.accessibilityManager
                accessibilityManager.removeAccessibilityStateChangeListener(self.accessibilityStateListener)
                accessibilityManager.removeTouchExplorationStateChangeListener(self.touchExplorationListener)
            }
            1 -> {
                val self = target as AmendmentOption
                // Walks the ancestors produced from self.parent, looking for one that asks for the
                // composition to be kept.
                val iterator = Sequences.generate(ViewFinder.INSTANCE, self.parent).iterator()
                var hasMarkedParent = false
                while (iterator.hasNext()) {
                    val viewParent = iterator.next() as ViewParent
                    // A ViewParent that is not a View cannot hold tags, so it is skipped.
                    if (viewParent !is View) {
                        continue
                    }
                    // A parent tagged with this id keeps the composition from being disposed
                    val value = viewParent.getTag(2131362509) as? Boolean
                    // A missing tag or a non-Boolean tag becomes null and counts as false; only a
                    // true value stops the search.
                    if (value ?: false) {
                        hasMarkedParent = true
                        break
                    }
                }
                if (!hasMarkedParent) {
                    self.disposeComposition()
                }
            }
            2 -> {
                // This listener is removed before cancelling, so each registration triggers cancel
                // at most once.
                v.removeOnAttachStateChangeListener(this)
                val self = target as ResultHolder
                self.cancel(null)
            }
            3 -> { }
            4 -> {
                val self = target as SearchBar
                val accessibilityManager = self.n
                val touchListener = self.o
                accessibilityManager.removeTouchExplorationStateChangeListener(TouchWrapper(touchListener))
            }
            5 -> { }
            6 -> {
                val self = target as TouchExplorerView
                val touchListener = self.touchExplorationListener
                touchListener?.let {
                 val value =self.accessibilityManager
                    value?.removeTouchExplorationStateChangeListener(TouchWrapper(it))
                }
            }
            7 -> {
                val self = target as LayoutListener
                // Nothing happens when no observer is stored. If the stored observer is dead, it
                // is replaced with v's current observer so that the remove call reaches a live
                // one.
                self.treeObserver?.let { observer ->
                    if (!observer.isAlive) {
                        self.treeObserver = v.viewTreeObserver
                    }
                    self.treeObserver.removeGlobalOnLayoutListener(self.layoutListener)
                }
                v.removeOnAttachStateChangeListener(this)
            }
            8 -> {
                val self = target as ScrollListener
                self.treeObserver?.let { observer ->
                    if (!observer.isAlive) {
                        self.treeObserver = v.viewTreeObserver
                    }
                    self.treeObserver.removeGlobalOnLayoutListener(self.layoutListener)
                }
                v.removeOnAttachStateChangeListener(this)
            }
            else -> {
                // For kinds handled by the else branch, this listener is dropped on detach even if
                // the attach callback never ran.
                v.removeOnAttachStateChangeListener(this)
            }
        }
    }
}
