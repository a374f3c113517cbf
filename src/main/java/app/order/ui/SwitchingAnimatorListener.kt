/*
 * Dispatches animator callbacks to one of several behaviours chosen by kind, and casts target and
 * argument to that kind's types only when a callback fires. When a kind does not handle a
 * callback, the adapter's default applies. Kind 4 adds the animator to argument's n on start, then
 * removes it from there and from target on end.
 */
package app.order.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout

class SwitchingAnimatorListener(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : AnimatorListenerAdapter() {
    /**
     * Builds kind 4 with the map as target and the owner as argument, the reverse of the parameter
     * order.
     */
    constructor(animatorOwner: h4.t_2, animatorMap: x.e_2<Animator, *>) : this(4, animatorMap, animatorOwner)

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            1 -> (target as Q1.g0_2).onAnimationCancel(argument as View)
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Any kind above 4, including 5, clears the circular-reveal overlay on end, which undoes
        // what kind 5 sets on start.
        when (kind) {
            // Removes the argument image view from the target frame layout once the animation
            // ends.
            0 -> (target as FrameLayout).removeView(argument as ImageView)
            1 -> (target as Q1.g0_2).onAnimationEnd(argument as View)
            2 -> {
                val current: Q1.p0_2 = target as Q1.p0_2
                current.a.d(1.0f)
                Q1.k0_2.e(argument as View, current)
            }
            3 -> {
                val drawerLayout: DrawerLayout = target as DrawerLayout
                drawerLayout.b(argument as W9.q_2, false)
                // Kind 3 then resets the drawer scrim to this fixed colour.
                drawerLayout.setScrimColor(-1728053248)
            }
            4 -> {
                (target as x.e_2<Animator, *>).remove(animation)
                (argument as h4.t_2).n.remove(animation)
            }
            else -> (target as L9.g_2).setCircularRevealOverlayDrawable(null)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> (target as Q1.g0_2).onAnimationStart(argument as View)
            4 -> (argument as h4.t_2).n.add(animation)
            5 -> (target as L9.g_2).setCircularRevealOverlayDrawable(argument as Drawable?)
            else -> super.onAnimationStart(animation)
        }
    }
}
