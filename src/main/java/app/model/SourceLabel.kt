/*
 * Label with a name and optional value, equal when both match, shown as its name alone.
 */
package app.model

class SourceLabel(
    val name: String,
    val value: String?
) {
    companion object {
        @JvmField
        val unknown = SourceLabel("UNKNOWN", null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceLabel) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
    }

    override fun toString(): String = name

    /**
     * A null value hashes to 0, so unknown hashes to "UNKNOWN".hashCode() * 31.
     */
    override fun hashCode(): Int = name.hashCode().times(31) + value.hashCode()
}
