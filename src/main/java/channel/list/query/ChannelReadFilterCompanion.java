package channel.list.query;

/**
 * Companion of the ChannelReadFilter enum; its callers use no member of it.
 */
public final class ChannelReadFilterCompanion {
}
