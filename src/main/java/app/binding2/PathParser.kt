/*
 * Parses path-data strings into an array of H1.g_2 entries, one per command letter with its
 * numeric arguments, and copies such arrays. parsePathData splits the string at command letters,
 * then calls extract to find where each number ends, treating spaces, commas, a non-leading '-'
 * and a second '.' as boundaries. A FloatArray copy helper trims the parsed numbers, and two
 * lookup-recording extensions return early when the receiver equals ji.a_2.a.
 */
package app.binding2

object PathParser {
    /**
     * Truncates or zero-pads to newSize; a negative size throws IllegalArgumentException.
     */
    fun FloatArray.copyOf(newSize: Int): FloatArray {
        if (newSize < 0) {
            throw IllegalArgumentException()
        }
        return FloatArray(newSize).also { result ->
            val originalSize = size
            if (originalSize < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val min = minOf(newSize, originalSize)
            System.arraycopy(this@copyOf, 0, result, 0, min)
        }
    }

    fun parsePathData(pathData: String): Array<H1.g_2> {
        val result: ArrayList<H1.g_2> = ArrayList<H1.g_2>()
        var type: Char
        var start = 0

        // end starts at 1 because the first character is taken as a command letter; start marks
        // the current command's first character.
        var end = 1
        while (end < pathData.length) {
            // Move to the next command letter; 'e' and 'E' belong to exponents
            while (end < pathData.length) {
                val c: Char = pathData[end]
                val code = c.code
                // (code - 90) * (code - 65) <= 0 holds only for 'A'..'Z', and the second product
                // likewise only for 'a'..'z'.
                if (((code - 90) * (code - 65) <= 0 || (code - 122) * (code - 97) <= 0) &&
                    c != 'e' && c != 'E') break
                end++
            }
            val s: String = pathData.substring(start, end).trim { it <= ' ' }
            if (s.isNotEmpty()) {
                type = s[0]
                val palm: FloatArray =
                    if ((type == 'z' || type == 'Z')) {
                        floatArrayOf()
                    } else {
                        try {
                            // A segment can hold at most s.length numbers, so this bound cannot be
                            // exceeded; copyOf trims it to count afterwards.
                            val floats = FloatArray(s.length)
                            var count: Int = 0
                            var startPosition = 1
                            var endPosition: Int
                            var breakSep: Boolean
                            while (startPosition < s.length) {
                                endPosition = extract(s, startPosition)
                                // A '-' or a second '.' ends this number and also starts the next one
                                breakSep = endPosition < s.length &&
                                    (s[endPosition] == '-' || s[endPosition] == '.')
                                // Empty tokens, e.g. between a comma and a following space, add
                                // nothing.
                                if (startPosition < endPosition) {
                                    floats[count++] =
                                        s.substring(startPosition, endPosition).toFloat()
                                }
                                // E.g. "M10-5.5.5" yields 10, -5.5 and 0.5, because the '-' and
                                // the second '.' are kept as the start of the next number.
                                startPosition = if (breakSep) endPosition else endPosition + 1
                            }
                            floats.copyOf(count)
                        } catch (e: NumberFormatException) {
                            throw RuntimeException("error in parsing \"$s\"", e)
                        }
                    }
                type = s[0]
                result.add(H1.g_2(type, palm))
            }
            // end now sits on the letter that ended this segment; stepping past it lets the inner
            // loop search for the following letter.
            start = end
            end++
        }
        // A single-letter last command such as a trailing "Z" leaves the loop without being added,
        // so it is added here with no numbers; an empty string adds nothing.
        if ((end - start) == 1 && start < pathData.length) {
            type = pathData[start]
            val floats = floatArrayOf()
            result.add(H1.g_2(type, floats))
        }
        return result.toTypedArray<H1.g_2>()
    }

    /**
     * @param start the position to start from.
     */
    private fun extract(
        s: String,
        start: Int
    ): Int {
        // Now looking for ' ', ',', '.' or '-' from the start.
        var currentIndex = start
        var lastComma = false
        var seenDot = false
        var isExponential = false
        while (currentIndex < s.length) {
            val isPrevExponential = isExponential
            isExponential = false
            val currentChar = s[currentIndex]
            when (currentChar) {
                ' ', ',' -> {
                    lastComma = true
                }

                '.' -> {
                    if (!seenDot) {
                        seenDot = true
                    } else {
                        // This is the second dot, and start a new number
                        lastComma = true
                    }
                }

                '-' -> {
                    // A '-' directly after 'e' or 'E' belongs to the exponent, as in 1e-5, so it
                    // does not split the number.
                    if ((currentIndex != start) && !isPrevExponential) {
                        // A '-' that is not at the start nor after an exponent starts a new number
                        lastComma = true
                    }
                }

                'e', 'E' -> {
                    isExponential = true
                }
            }
            if (lastComma) {
                break
            }
            currentIndex++
        }
        // The returned index is that of the separator; the caller steps over a space or comma but
        // restarts on a '-' or '.'.
        return currentIndex
    }

    fun copyPathData(source: Array<H1.g_2>): Array<H1.g_2> {
        return Array(size = source.size) {
                H1.g_2(source[it])
            }
    }

    fun ji.a_2.recordLookup(
        from: ji.b_2,
        scopeOwner: bi.f_2,
        name: Ai.f_2
    ) {
        if (this == ji.a_2.a) {
            return
        }

        from.javaClass
    }

    fun ji.a_2.recordPackageLookup(
        from: ji.b_2,
        scopeOwner: bi.G_2,
        name: Ai.f_2
    ) {
        // The cast runs before the early return, so a scopeOwner that is not an ei.D_2 throws
        // ClassCastException whatever the receiver.
        val scopeKey = (scopeOwner as ei.D_2).f.b()
        val nameKey = name.b()

        if (this == ji.a_2.a) {
            return
        }

        from.javaClass
    }
}
