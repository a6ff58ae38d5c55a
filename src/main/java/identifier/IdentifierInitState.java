/*
 * Holds one process-wide flag that stays false until some code sets it.
 */
package identifier;

public final class IdentifierInitState {
    public static boolean initialized;
}
