package schedule;

/**
 * Companion of the MessageStatus enum; its callers use no member of it.
 */
public final class MessageStatusCompanion {
}
