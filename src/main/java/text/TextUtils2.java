package text;

import java.util.Locale;

/**
 * Text helpers of the chat views.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** Fills the format's placeholders with args, in the default locale. */
    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /** The value with the prefix in front, for example "#" and "A123" give "#A123". */
    public static String prefixed(String prefix, String value) {
        return prefix + value;
    }

    /** The two strings one after the other (a string template's outlined concatenation). */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** The phone number as the login API takes it: the country code in front of the number. */
    public static String formatPhone(String countryCode, String phone) {
        return countryCode + phone;
    }

    /** One step of a data class hash: (the double's hash + result) times multiplier. */
    public static int combineDouble(double value, int result, int multiplier) {
        return (Double.hashCode(value) + result) * multiplier;
    }
}
