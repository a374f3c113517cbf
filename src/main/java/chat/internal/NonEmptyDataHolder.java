/*
 * Holder pairing a value, which may be null, with its updatedAt time.
 */
package chat.internal;

import util.ToStringHelper;

public final class NonEmptyDataHolder extends DataHolder {
    public final Object value;

    public NonEmptyDataHolder(long updatedAt, Object value2) {
        super(updatedAt);
        this.value = value2;
    }

    @Override
    public final String toString() {
        // StringBuilder.append(Object) prints a null value as "null", so formatting never fails on
        // null.
        return ToStringHelper.appendClosing(new StringBuilder("NonEmptyDataHolder(value=").append(this.value).append(", updatedAt="), this.updatedAt, ')');
    }
}
