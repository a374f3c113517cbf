/*
 * Numeric helpers. A dot product serves the least-squares fit for every projection and norm, and a
 * fixed-width integer reader handles byte streams. A third routine feeds a motion frame into the
 * separate x and y velocity histories held by a MotionHistory, clearing them on a reset flag or
 * after a stationary pause.
 */
package app.binding2

import app.motion.velocity.VelocityHistory
import app.motion.history.MotionHistory
import app.motion.input.MotionFrame
import app.motion.input.MotionFrameFlags
import app.motion.checks.fail
import java.io.IOException
import java.io.InputStream

object MathUtils {
    /**
     * Iterates over the indices of fArr, so fArr2 needs at least as many elements; empty arrays
     * give 0.
     */
    fun dotProduct(fArr: FloatArray, fArr2: FloatArray): Float {
        var f = 0.0f
        for (length in fArr.indices) {
            f += fArr[length] * fArr2[length]
        }
        return f
    }

    // z selects little-endian byte order, otherwise big-endian
    fun readInt(inputStream: InputStream, i: Int, z: Boolean): Int {
        var i2 = 0
        // Reads i bytes and throws IOException at end of stream; an i of 0 reads nothing and
        // returns 0. The bytes 0x01, 0x02 give 0x0201 (513) when little-endian and 0x0102 (258)
        // when big-endian.
        for (i3 in 0 until i) {
            val read = inputStream.read()
            if (read == -1) {
                throw IOException("no more bytes")
            }
            i2 = if (z) {
                i2 or (read and 255 shl (i3 * 8))
            } else {
                (i2 shl 8) or (read and 255)
            }
        }
        return i2
    }

    fun updateMotionHistory(motionHistory: MotionHistory, motionFrame: MotionFrame) {
        val motionHistory2 = motionHistory.xHistory as VelocityHistory
        val motionHistory3 = motionHistory.yHistory as VelocityHistory
        val isReset = MotionFrameFlags.isReset(motionFrame)
        val j = motionFrame.time
        // A reset frame drops every sample on both axes before this frame's points are added.
        if (isReset) {
            motionHistory2.samples.fill(null)
            motionHistory2.count = 0
            motionHistory3.samples.fill(null)
            motionHistory3.count = 0
            motionHistory.lastTime = 0L
        }
        if (!MotionFrameFlags.isStationary(motionFrame)) {
            // Each packed long holds the bits of the x float in its high 32 bits and the y float
            // in its low 32. Past points are added with their own times, then the frame's last
            // position is added with the frame time.
            for (point in motionFrame.points ?: emptyList()) {
                val j2 = point.time
                val j3 = point.packed
                motionHistory2.add(java.lang.Float.intBitsToFloat((j3 shr 32).toInt()), j2)
                motionHistory3.add(java.lang.Float.intBitsToFloat((j3 and 4294967295L).toInt()), j2)
            }
            val long = motionFrame.last
            motionHistory2.add(java.lang.Float.intBitsToFloat((long shr 32).toInt()), j)
            motionHistory3.add(java.lang.Float.intBitsToFloat((long and 4294967295L).toInt()), j)
        }
        // A stationary frame that arrives more than 40 time units after lastTime clears both
        // histories. lastTime is then set to this frame's time either way.
        if (MotionFrameFlags.isStationary(motionFrame) && j - motionHistory.lastTime > 40) {
            motionHistory2.samples.fill(null)
            motionHistory2.count = 0
            motionHistory3.samples.fill(null)
            motionHistory3.count = 0
            motionHistory.lastTime = 0L
        }
        motionHistory.lastTime = j
    }

    // Least-squares polynomial fit: QR decomposition by Gram-Schmidt, then back substitution
    fun fitPolynomial(fArr: FloatArray, fArr2: FloatArray, i: Int, fArr3: FloatArray) {
        // fArr holds x, fArr2 holds y, i is the point count, and fArr3 receives the coefficients
        // with the lowest power first, so fArr3 needs min + 1 slots.
        if (i == 0) {
            fail("At least one point must be provided")
        }
        // The degree is at most 2 and at most i - 1: one point fits a constant, two fit a line,
        // and three or more fit a quadratic.
        val min = Math.min(2, i - 1)
        val i2 = min + 1
        val fArr4 = Array(i2) { FloatArray(i) }
        // Row k of fArr4 holds x raised to the power k for every point, which is the transposed
        // Vandermonde matrix.
        for (i3 in 0 until i) {
            val f = fArr[i3]
            fArr4[0][i3] = 1.0f
            for (i4 in 1 until i2) {
                fArr4[i4][i3] = fArr4[i4 - 1][i3] * f
            }
        }
        val fArr5 = Array(i2) { FloatArray(i) }
        val fArr6 = Array(i2) { FloatArray(i2) }
        // Gram-Schmidt subtracts each earlier orthonormal row from a copy of the current row. This
        // leaves orthonormal rows in fArr5 and the upper-triangular factor in fArr6.
        for (i5 in 0 until i2) {
            val fArr7 = fArr5[i5]
            fArr4[i5].copyInto(fArr7, 0, 0, i)
            for (i6 in 0 until i5) {
                val fArr8 = fArr5[i6]
                val dotProduct = dotProduct(fArr7, fArr8)
                for (i7 in 0 until i) {
                    fArr7[i7] = fArr7[i7] - (fArr8[i7] * dotProduct)
                }
            }
            val f2 =
                Math.sqrt(dotProduct(fArr7, fArr7).toDouble()).toFloat().coerceAtLeast(1.0E-6f)
            val f3 = 1.0f / f2
            for (i8 in 0 until i) {
                fArr7[i8] = fArr7[i8] * f3
            }
            val fArr9 = fArr6[i5]
            for (i9 in 0 until i2) {
                fArr9[i9] = if (i9 < i5) 0.0f else dotProduct(fArr7, fArr4[i9])
            }
        }
        // Back substitution runs from the highest coefficient down. Each coefficient is (row · y
        // minus the already known higher terms) divided by the diagonal entry; the points (0,1)
        // and (1,3) give 2 and then 1, that is y = 1 + 2x.
        for (i2 in min downTo 0) {
            var dotProduct2 = dotProduct(fArr5[i2], fArr2)
            val fArr10 = fArr6[i2]
            if (i2 + 1 <= min) {
                var i10 = min
                while (true) {
                    dotProduct2 -= fArr10[i10] * fArr3[i10]
                    if (i10 == i2 + 1) {
                        break
                    }
                    i10--
                }
            }
            fArr3[i2] = dotProduct2 / fArr10[i2]
        }
    }
}
