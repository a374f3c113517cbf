/*
 * Holds the settings for the local cache: a maximum size, a clear order with an optional custom
 * comparator, and whether auto resend is on. Equality is written by hand, so the comparator takes
 * no part in equals.
 */
package chat.cache

import java.util.Comparator

data class LocalCacheConfig(
    var maxSize: Long = 256,
    var clearOrder: ClearOrder = ClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
    var customClearOrderComparator: Comparator<CachedChannelInfo>? = null,
    var enableAutoResend: Boolean = true
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocalCacheConfig
        return maxSize == other.maxSize && clearOrder == other.clearOrder && enableAutoResend == other.enableAutoResend
    }

    /**
     * Mixes only maxSize and clearOrder, which equals also compares, so equal configs still get
     * equal hashes.
     */
    override fun hashCode(): Int {
        return 31 * maxSize.hashCode() + clearOrder.hashCode()
    }

    override fun toString(): String {
        return "LocalCacheConfig(sqlCipherConfig=null, maxSize=$maxSize, clearOrder=$clearOrder, " +
                "customClearOrderComparator=$customClearOrderComparator, enableAutoResend=$enableAutoResend)"
    }
}
