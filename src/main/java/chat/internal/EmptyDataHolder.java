/*
 * Holder variant that carries only updatedAt and no value.
 */
package chat.internal;

public final class EmptyDataHolder extends DataHolder {
    public EmptyDataHolder(long updatedAt) {
        super(updatedAt);
    }
}
