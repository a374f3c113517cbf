/*
 * BaseCommand carrying one flag, with value semantics: two instances are equal exactly when their
 * flags match. The hash of 1 for true or 0 for false keeps equal instances hashing alike.
 */
package command;

public final class ReconnectingCommand extends BaseCommand {
    public final boolean lazyCallNotAllowed;

    public ReconnectingCommand(boolean lazyCallNotAllowed) {
        this.lazyCallNotAllowed = lazyCallNotAllowed;
    }

    @Override
    public final boolean equals(Object that) {
        // Identical references short-circuit to true; anything that is not a ReconnectingCommand,
        // null included, is unequal.
        if (this != that) {
            if (that instanceof ReconnectingCommand) {
                ReconnectingCommand confirming = (ReconnectingCommand) that;
                if (this.lazyCallNotAllowed == confirming.lazyCallNotAllowed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean value = this.lazyCallNotAllowed;
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ReconnectingCommand(lazyCallNotAllowed=" + this.lazyCallNotAllowed + ')';
    }
}
