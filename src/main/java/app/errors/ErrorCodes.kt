/*
 * Holds a fixed set of allowed codes and a predicate that matches three codes.
 */
package app.errors

object ErrorCodes {
    @JvmField
    public val ALLOWED_CODES: Set<Int> = setOf(800101, 800200, 800210)

    @JvmStatic
    public fun isAllowedCode(code: Int): Boolean = code == 400300 || code == 400301 || code == 400310
}
