package channel.list.query;

/**
 * Companion of the LogicalOperator enum; its callers use no member of it.
 */
public final class LogicalOperatorCompanion {
}
