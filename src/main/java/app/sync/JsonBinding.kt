package app.sync

import Md.r_2
import reflection.Parameter
import reflection.Property

internal data class JsonBinding(
    val jsonName: String,
    val adapter: r_2<Any?>,
    val property: Property<Any, Any?>,
    val parameter: Parameter?,
    val propertyIndex: Int,
) {
    /**
     * Replaces the data-class toString only to print the label "Binding".
     */
    override fun toString(): String =
        "Binding(jsonName=$jsonName, adapter=$adapter, property=$property, " +
            "parameter=$parameter, propertyIndex=$propertyIndex)"
}
