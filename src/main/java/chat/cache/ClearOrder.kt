package chat.cache

/**
 * The order in which the local cache drops channels when it is over its size: by the time their
 * message collection was last accessed.
 */
enum class ClearOrder {
    MESSAGE_COLLECTION_ACCESSED_AT
}
