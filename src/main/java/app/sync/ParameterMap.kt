package app.sync

import reflection.Parameter
import java.util.AbstractMap

internal class ParameterMap(
    val parameterKeys: List<Parameter>,
    val parameterValues: Array<Any?>,
) : AbstractMutableMap<Parameter, Any?>() {

    /**
     * A slot holding LOCK counts as absent. Each key's index must lie within parameterValues.
     */
    override fun containsKey(key: Parameter) =
        parameterValues[key.index] !== LOCK

    /**
     * Returns null both for absent slots and for slots holding null.
     */
    override fun get(key: Parameter): Any? =
        parameterValues[key.index].takeIf { it !== LOCK }

    override val entries: MutableSet<MutableMap.MutableEntry<Parameter, Any?>>
        get() = parameterKeys.withIndex()
            .map { AbstractMap.SimpleEntry(it.value, parameterValues[it.index]) }
            .filter { it.value !== LOCK }
            .toMutableSet<MutableMap.MutableEntry<Parameter, Any?>>()

    override fun put(key: Parameter, value: Any?): Any? = null
}
