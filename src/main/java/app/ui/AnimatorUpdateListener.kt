/*
 * Updates one animated target on each animator frame, with type choosing both the target's class
 * and the update. The target is cast on every frame, so a type paired with the wrong target throws
 * ClassCastException. Most branches read animatedValue as a Float. Type 7 reads an Int, type 4
 * uses animatedFraction instead, and type 2 ignores the animator's value. Any type outside 0–7
 * falls through to the alpha branch.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import androidx.drawerlayout.widget.DrawerLayout
import app.alpha.AlphaTarget
import app.animation.FractionEvaluator
import app.binding2.ShapeBuilder
import app.color.ColorHelper
import app.drawable.StateDrawable
import app.fade.FadeView
import app.fraction.FractionColors
import app.progress.ProgressDrawable
import app.segment.SegmentViewHolder
import app.value.ValueSetter
import com.google.android.material.internal.ClippableRoundedCornerLayout

class AnimatorUpdateListener(
    val target: Any,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            0 -> {
                val indicatorView = (target as IndicatorView)
                indicatorView.animatedProgress = valueAnimator.animatedValue as Float
                // Only invalidateRect is redrawn, not the whole view.
                indicatorView.invalidate(indicatorView.invalidateRect)
            }

            1 -> {
                val radiusRatio = target as FadeView
                val state = valueAnimator.animatedValue as Float
                // A value of 0.5 gives (255 × 0.5).toInt() = 127, while fadeFraction keeps the raw
                // float.
                radiusRatio.fadeLayer.alpha = (255.0f * state).toInt()
                radiusRatio.fadeFraction = state
            }

            2 -> {
                target as StateDrawable
                val mode = target.updateMode
                // a mode of 0 counts as 1; mode 2 only invalidates
                if ((if (mode == 0) 1 else mode) == 2) {
                    target.invalidateSelf()
                } else {
                    // Here the value comes from valueSource rather than the animator, and nothing
                    // is applied when updateTarget is null.
                    target.updateTarget?.applyValue(target.valueSource.currentValue())
                }
            }


            3 -> {
                val radiusRatio = target as ClippableRoundedCornerLayout
                val state = valueAnimator.animatedValue as Float
                // The current bounds are passed unchanged; only the last argument follows the
                // animation.
                radiusRatio.a(
                    radiusRatio.left,
                    radiusRatio.top,
                    radiusRatio.right,
                    radiusRatio.bottom,
                    state
                )
            }

            4 -> {
                val drawerLayout = target as DrawerLayout
                // animatedFraction is the interpolated progress. It is evaluated against
                // FractionColors.base before being combined with the constant through
                // ColorHelper.withAlpha.
                val animatedFraction = valueAnimator.animatedFraction
                drawerLayout.setScrimColor(
                    ColorHelper.withAlpha(
                        -0x67000000,
                        FractionEvaluator.evaluate(FractionColors.base, animatedFraction, 0)
                    )
                )
            }

            5 -> {
                val gapRatio = target as ProgressDrawable
                val gap = valueAnimator.animatedValue as Float
                // Skipping equal values avoids redundant invalidations when the gap has not
                // changed.
                if (gapRatio.gap != gap) {
                    gapRatio.gap = gap
                    gapRatio.invalidateSelf()
                }
            }

            6 -> {
                (target as ValueSetter).setValue(valueAnimator.animatedValue as Float)
            }

            7 -> {
                val holder = target as SegmentViewHolder
                // The animated Int is passed straight to createDrawable as its third argument.
                val hasNext = valueAnimator.animatedValue as Int
                val borderColor = holder.getBorderColor()
                // An enabled item uses the normal fill; otherwise the selected fill color is used.
                val fillColor = if (holder.item.enabled) holder.getFillColor() else holder.getSelectedFillColor()
                val cornerRadii = holder.radius
                val shape: GradientDrawable = ShapeBuilder.createDrawable(borderColor, fillColor, hasNext, cornerRadii)
                val label = holder.label
                // A null label leaves no view to update, so the new shape is dropped.
                label?.background = shape
            }

            else -> {
                val clearCount = target as AlphaTarget
                clearCount.targetView.alpha = valueAnimator.animatedValue as Float
            }
        }
    }
}
