package app.ui3

import B.N_2
import B.r_2
import E3.p_2
import android.os.Build
import android.widget.EdgeEffect
import f.l_2
import f.z_2
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

object EdgeEffectHelper {

    /**
     * Absorbs [velocity] into [edgeEffect] when the estimated fling distance fits within the
     * effect's current stretch scaled by [maxFlingRatio]. Returns the absorbed velocity, or 0 when
     * nothing was absorbed.
     */
    @JvmStatic
    fun absorbVelocity(
        edgeEffect: EdgeEffect,
        velocity: Float,
        maxFlingRatio: Float,
        density: m1.c_2
    ): Float {
        // The density value is scaled by fixed constants into the coefficient used by the
        // fling-distance estimate below.
        val physicalCoefficient = (density.b() * 386.0878f * 160.0f * 0.84f).toDouble()
        val scaledVelocity = (abs(velocity) * 0.35f).toDouble()
        val frictionCoefficient = N_2.a * physicalCoefficient
        val log = ln(scaledVelocity / frictionCoefficient)
        // Estimated distance a fling at this velocity travels before it stops.
        val flingDistance = (exp(N_2.b / N_2.c * log) * frictionCoefficient).toFloat()
        val sdkInt = Build.VERSION.SDK_INT
        // Below API 31 the stretch threshold is 0, so only a fling whose estimated distance is not
        // positive is absorbed.
        if (flingDistance <= (if (sdkInt >= 31) r_2.b(edgeEffect) else 0f) * maxFlingRatio) {
            val roundedVelocity = Oh.c_2.b(velocity)
            if (sdkInt >= 31) {
                edgeEffect.onAbsorb(roundedVelocity)
                // Returns the caller's velocity unchanged, not the rounded value passed to
                // onAbsorb.
                return velocity
            }
            // Before API 31 the effect only absorbs when it is not already animating.
            if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(roundedVelocity)
            }
            return velocity
        }
        // 0 tells the caller that the effect took none of the velocity.
        return 0f
    }

    /**
     * Registers [onBackPressed] as a back press callback for [owner].
     */
    @JvmStatic
    fun z_2.addBackPressedCallback(
        owner: l_2?,
        onBackPressed: (Any?) -> Unit
    ) {
        a(owner, p_2(onBackPressed))
    }
}
