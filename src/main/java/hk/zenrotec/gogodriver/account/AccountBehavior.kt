/*
 * Keeps a NestedScrollView placed directly below a sibling that uses AccountHeroBehavior, moving
 * it whenever that sibling changes.
 */
package hk.zenrotec.gogodriver.account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

class AccountBehavior(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<View>() {
    /**
     * The cast throws unless this behavior is attached to a NestedScrollView.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        (child as NestedScrollView)
        return (dependency.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is AccountHeroBehavior
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        (child as NestedScrollView)
        // The offset is the dependency's layout height, not its current bottom. For example, a
        // height of 600 px sets the child's y to 600.
        child.y = (dependency.layoutParams as CoordinatorLayout.LayoutParams).height.toFloat()
        return true
    }
}
