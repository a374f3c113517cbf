/*
 * Sealed union holding exactly one Int, Double, Boolean or String value.
 */
package hk.zenrotec.gogodriver.data

sealed class MultiType {
    data class IntType(val field: Int) : MultiType()
    data class DoubleType(val field: Double) : MultiType()
    data class BooleanType(val field: Boolean) : MultiType()
    data class StringType(val field: String) : MultiType()
}
