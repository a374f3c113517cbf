/*
 * Wraps a list of type entries, given directly or translated from a type table, and exposes it
 * through the d_2 and a_2 interfaces as one item at position 0. translateTypes rebuilds entries
 * only when bit 1 of the table's b is set. i, j, d and e then treat the whole list as that single
 * item.
 */
package typetable

import com.google.android.gms.tasks.Task
import app.binding.adapters.M2_2
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import java.util.Collections
import p3.d_2
import vi.Q_2
import vi.X

class TypeTableTranslators(val types: List<Any?>) : d_2,
    x9.a_2 {

    constructor(typeTable: X) : this(translateTypes(typeTable));

    constructor(translators: List<Any?>, unused: Boolean) : this(translators)

    fun getType(index: Int): Q_2 {
        return types[index] as Q_2
    }

    override fun i(index: Int): Long {
        A2.a_2.c(index == 0)
        return 0
    }

    override fun j(): Int {
        return 1
    }

    override fun d(position: Long): Int {
        // For example, position -5 gives index 0, while position 0 or later gives -1.
        return if (position < 0) 0 else -1
    }

    override fun e(position: Long): List<Any?> {
            return if (position >= 0) types else Collections.emptyList()
        }

    public override fun h( task: Task<*>): Any? {
        val resultList = ArrayList<Any?>()
        // Copies the entries into a fresh list so M2_2.f does not receive the backing list.
        resultList.addAll(types)
        return M2_2.f(resultList)
    }

    public companion object {
        private fun translateTypes(typeTable: X): List<Any?> {
            var types: List<Any?> = typeTable.c
            // For example, with b = 1, d = 2 and four entries, entries 0 and 1 are kept and
            // entries 2 and 3 are rebuilt.
            if ((typeTable.b and 1) != 1) {
                return types
            }
            val firstNullable = typeTable.d
            val newTypes = ArrayList<Any?>(types.size)
            var i = 0
            for (item in types) {
                val type = item as Q_2
                // Types from firstNullable on are rebuilt with the flag set
                if (i >= firstNullable) {
                    val builder = Q_2.r(type)
                    builder.d = builder.d or 2
                    builder.f = true
                    val rebuilt = builder.k()
                    // A rebuilt entry that fails the f() check aborts the whole translation.
                    if (!rebuilt.f()) {
                        throw UninitializedMessageException(rebuilt)
                    }
                    newTypes.add(rebuilt)
                } else {
                    newTypes.add(type)
                }
                i++
            }
            types = newTypes
            return types
        }
    }
}
