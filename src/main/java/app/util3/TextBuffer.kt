/*
 * A growable character buffer: append copies strings into position starting at location, growing
 * the array first, and toString reads the filled prefix. The no-argument constructor sets kind to
 * 1 and leaves position unassigned, so position must be set before any append. recycle offers the
 * array to a shared pool that has a size cap.
 */
package app.util3

import app.pool.CharArrayPoolHolder
import app.pool.PoolLimits
import java.util.Arrays

class TextBuffer {
    @JvmField
    val kind: Int

    lateinit var position: CharArray

    @JvmField
    var location: Int = 0

    constructor() {
        kind = 1
    }

    constructor(position: CharArray, location: Int) {
        kind = 0
        this.position = position
        this.location = location
    }

    /**
     * Grows to the larger of index + offset and twice index, and it grows even when the size
     * equals the needed length exactly. For example, index 10 and offset 3 on a 12-char array give
     * 20 chars.
     */
    fun ensureCapacity(index: Int, offset: Int) {
        val necessaryLength = index + offset
        val currentLength = position.size
        if (currentLength <= necessaryLength) {
            val doubled = index * 2
            val newLen = if (necessaryLength < doubled) doubled else necessaryLength
            position = Arrays.copyOf(position, newLen)
        }
    }

    // Hands the buffer back to the shared pool unless that would exceed the pool's limit.
    fun recycle() {
        val pool = CharArrayPoolHolder.pool
        val array = position
        synchronized(pool) {
            val total = pool.totalChars
            // An array joins the pool only if the pool total stays under the cap; otherwise it is
            // dropped.
            if (array.size + total < PoolLimits.MAX_POOL_CHARS) {
                pool.totalChars = total + array.size
                (pool.arrays as ArrayDeque<CharArray>).addLast(array)
            }
        }
    }

    fun append(segment: String) {
        val length = segment.length
        if (length == 0) {
            return
        }
        val offset = location
        ensureCapacity(offset, length)
        segment.toCharArray(position, location)
        location += length
    }

    /**
     * Only kind-1 buffers return their contents; kind-0 buffers fall back to Object's identity
     * string.
     */
    override fun toString(): String = when (kind) {
        1 -> String(position, 0, location)
        else -> super.toString()
    }
}
