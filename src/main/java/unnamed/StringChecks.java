/*
 * Tests each UTF-16 char with Character.isWhitespace; a null string throws NullPointerException.
 */
package unnamed;

public final class StringChecks {

    /** True for an empty string or one of white space alone. */
    public static boolean isBlank(String text) {
        return text.chars().allMatch(Character::isWhitespace);
    }
}
