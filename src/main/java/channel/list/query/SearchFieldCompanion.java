package channel.list.query;

/**
 * Companion of the SearchField enum; its callers use no member of it.
 */
public final class SearchFieldCompanion {
}
