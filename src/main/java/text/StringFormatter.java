package text;

/**
 * Joins a message and a value for the mappers' error messages: format(tag, "... Received: ")
 * gives "... Received: " followed by the tag.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(Object value, String message) {
        return message + value;
    }
}
