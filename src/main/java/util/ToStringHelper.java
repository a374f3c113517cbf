package util;

/**
 * Helpers of the generated toString methods of the chat SDK's data classes.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** Appends value and the closing character to builder and returns the text. */
    public static String appendClosing(StringBuilder builder, long value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
