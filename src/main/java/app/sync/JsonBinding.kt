/*
 * Ties one JSON name to its adapter, Kotlin property, optional KParameter and index; toString
 * prints it under the name Binding.
 */
package app.sync

import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1

internal data class JsonBinding(
    val jsonName: String,
    val adapter: JsonAdapter<Any?>,
    val property: KProperty1<Any, Any?>,
    val parameter: KParameter?,
    val propertyIndex: Int,
) {
    override fun toString(): String =
        "Binding(jsonName=$jsonName, adapter=$adapter, property=$property, " +
            "parameter=$parameter, propertyIndex=$propertyIndex)"
}
