package hash;

/**
 * A step of a generated data-class hashCode for a Boolean field, in the form the price classes
 * call it (the running result first, then the multiplier and the field).
 */
public final class HashMixer {
    private HashMixer() {
    }

    /** (result + the field's hash) times multiplier. */
    public static int hashBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
