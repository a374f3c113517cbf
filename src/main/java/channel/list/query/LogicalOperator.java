/*
 * Defines the two logical operators for combining query filters. Each carries a lowercase string
 * value ("and", "or"), and the companion is created in a static block.
 */
package channel.list.query;

import org.jetbrains.annotations.NotNull;

public enum LogicalOperator {
    AND("and"),
    OR("or");

    @NotNull
    public static final LogicalOperatorCompanion Companion;

    @NotNull
    private final String value;

    static {
        LogicalOperatorCompanion companion = new LogicalOperatorCompanion();
        Companion = companion;
    }

    LogicalOperator(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
