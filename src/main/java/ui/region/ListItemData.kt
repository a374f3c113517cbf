/*
 * Immutable key and name pair used as a list row, compared by both fields.
 */
package ui.region

class ListItemData(
        val key: Int,
        val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemData) return false
        if (key != other.key) return false
        if (name != other.name) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    override fun hashCode() = 31 * key.hashCode() + name.hashCode()

    override fun toString() = "AdapterListDetailData(id=$key, text=$name)"
}
