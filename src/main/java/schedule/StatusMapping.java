/*
 * Maps each MessageStatus ordinal to a switch case number, 1 for PENDING through 4 for CANCELED,
 * in declaration order.
 */
package schedule;

public abstract class StatusMapping {
    public static final int[] $SwitchMap$schedule$MessageStatus;

    static {
        int[] mapping = new int[MessageStatus.values().length];
        mapping[MessageStatus.PENDING.ordinal()] = 1;
        mapping[MessageStatus.SENT.ordinal()] = 2;
        mapping[MessageStatus.FAILED.ordinal()] = 3;
        mapping[MessageStatus.CANCELED.ordinal()] = 4;
        $SwitchMap$schedule$MessageStatus = mapping;
    }
}
