/*
 * Holds a lower and an upper value of one type, covariant in that type.
 */
package app.dorviza

data class ApproximationBounds<out T> (public val lower: T, public val upper: T)
