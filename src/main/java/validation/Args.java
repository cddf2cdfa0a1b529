package validation;

/**
 * Argument checks.
 */
public final class Args {
    private Args() {
    }

    /** Returns value, or throws IllegalArgumentException naming it when it is null. */
    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return value;
    }
}
