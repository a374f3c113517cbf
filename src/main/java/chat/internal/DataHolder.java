/*
 * Base for data holders, keeping the updatedAt value given at construction; subclasses add a value
 * or carry none.
 */
package chat.internal;

import util.ToStringHelper;

public abstract class DataHolder {
    public final long updatedAt;

    public DataHolder(long updatedAt2) {
        this.updatedAt = updatedAt2;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("DataHolder(updatedAt="), this.updatedAt, ')');
    }
}
