/*
 * Four message states, each tied to a lowercase text value returned by getValue; each constant's
 * text is fixed at construction.
 */
package schedule;

import org.jetbrains.annotations.NotNull;

public enum MessageStatus {
    PENDING("pending"),
    SENT("sent"),
    FAILED("failed"),
    CANCELED("canceled");

    @NotNull
    public static final MessageStatusCompanion Companion = new MessageStatusCompanion();
    @NotNull
    private final String value;

    MessageStatus(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
