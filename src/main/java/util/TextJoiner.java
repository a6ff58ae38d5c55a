/*
 * Appends both values to the given builder and returns all of its text.
 */
package util;

public final class TextJoiner {
    /**
     * Text already in the builder stays in front of the two new values.
     */
    public static String join(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }
}
