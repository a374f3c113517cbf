package app.dispatch

/**
 * Hash steps of the generated data class methods, as the models call them.
 */
object Errors {

    /** One step of a data class hash: ([value]'s hash + [result]) times [multiplier]. */
    @JvmStatic
    fun combineInt(value: Int, result: Int, multiplier: Int): Int =
        (value.hashCode() + result) * multiplier

    /** Puts two entries into [map]: [name1] to [id1] and [name2] to [id2]. */
    @JvmStatic
    fun putTwo(id1: Int, map: HashMap<Any?, Any?>, name1: String, id2: Int, name2: String) {
        map[name1] = id1
        map[name2] = id2
    }

    /** Ends a data class's toString: appends the last field's [value] and [end] to [sb]. */
    @JvmStatic
    fun appendLast(sb: StringBuilder, value: Boolean, end: Char): String {
        sb.append(value)
        sb.append(end)
        return sb.toString()
    }
}
