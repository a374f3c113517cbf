package channel.list.query;

/**
 * Companion of the HiddenStateFilter enum; its callers use no member of it.
 */
public final class HiddenStateFilterCompanion {
}
