/*
 * Presents an array of parameter values as a map keyed by KParameter, where a slot holding the
 * LOCK sentinel counts as absent.
 */
package app.sync

import app.sync.SyncLocks.LOCK
import kotlin.reflect.KParameter
import java.util.AbstractMap

internal class ParameterMap(
    val parameterKeys: List<KParameter>,
    val parameterValues: Array<Any?>,
) : AbstractMutableMap<KParameter, Any?>() {

    override fun containsKey(key: KParameter) =
        parameterValues[key.index] !== LOCK

    override fun get(key: KParameter): Any? =
        parameterValues[key.index].takeIf { it !== LOCK }

    /**
     * Rebuilt on each read. For example, three slots with the middle one LOCK give two entries.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
        get() = parameterKeys.withIndex()
            .map { AbstractMap.SimpleEntry(it.value, parameterValues[it.index]) }
            .filter { it.value !== LOCK }
            .toMutableSet<MutableMap.MutableEntry<KParameter, Any?>>()

    /**
     * Writes are not stored and always return null.
     */
    override fun put(key: KParameter, value: Any?): Any? = null
}
