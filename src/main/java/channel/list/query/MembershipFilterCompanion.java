package channel.list.query;

/**
 * Companion of the MembershipFilter enum; its callers use no member of it.
 */
public final class MembershipFilterCompanion {
}
