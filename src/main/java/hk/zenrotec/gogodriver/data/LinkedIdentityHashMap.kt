/*
 * Wraps each key in Identity before using a LinkedHashMap, so equal but distinct key objects
 * become separate entries and iteration keeps insertion order. entries builds a new set of
 * IdentityEntry copies on every read. Each copy holds the backing map, so setValue also writes
 * through to it.
 */
package hk.zenrotec.gogodriver.data

/**
 * Insertion-ordered map whose keys are compared by identity instead of equals().
 */
class LinkedIdentityHashMap<K, V> : AbstractMutableMap<K, V>() {
    val map = LinkedHashMap<Identity<K>, V>()

    override fun put(key: K, value: V) = map.put(Identity(key), value)

    override fun get(key: K) = map[Identity(key)]

    override fun containsKey(key: K) = map.containsKey(Identity(key))

    override fun remove(key: K) = map.remove(Identity(key))

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.map { e -> IdentityEntry(e.key.item, e.value).also { it.backing = map } }.toMutableSet()

    /**
     * Two wrappers match only when they hold the very same object, and hashing uses
     * identityHashCode to agree with that.
     */
    data class Identity<out L>(val item: L) {
        override fun equals(other: Any?) =
            this === other || (javaClass == other?.javaClass && item === (other as Identity<*>).item)
        override fun hashCode() = System.identityHashCode(item)
    }

    class IdentityEntry<K, V>(
        override val key: K,
        value: V
    ) : MutableMap.MutableEntry<K, V> {

        private var entryValue: V = value
        internal var backing: MutableMap<Identity<K>, V>? = null
        override val value: V get() = entryValue

        override fun equals(other: Any?) =
            this === other || (javaClass == other?.javaClass && key === (other as IdentityEntry<*, *>).key && value == other.value)

        override fun hashCode() = System.identityHashCode(key) * 31 + value.hashCode()

        override fun toString() = "IdentityEntry(key=$key, value=$value)"

        fun updateValue(newValue: V) {
            entryValue = newValue
        }

        /**
         * Returns the old value, then updates both this copy and the backing map under the same
         * identity key.
         */
        override fun setValue(newValue: V) = entryValue.also {
            updateValue(newValue)
            backing?.put(Identity(key), newValue)
        }
    }
}
