package uikit

/**
 * Two resolved colour values of a button: first for the normal state, second for the pressed one.
 */
data class ColorPair(val first: Int, val second: Int)
