package channel.list.query;

/**
 * Companion of the MemberFilterType enum; its callers use no member of it.
 */
public final class MemberFilterTypeCompanion {
}
