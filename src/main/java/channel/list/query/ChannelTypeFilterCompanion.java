package channel.list.query;

/**
 * Companion of the ChannelTypeFilter enum; its callers use no member of it.
 */
public final class ChannelTypeFilterCompanion {
}
