package text

/**
 * String joining that the release build outlined from string templates: the parts one after
 * another, a null part written as "null".
 */
object StringUtils {
    @JvmStatic
    fun concat(vararg parts: String?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
