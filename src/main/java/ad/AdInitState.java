/*
 * One static flag for the whole process; it starts false until some code sets it.
 */
package ad;

public final class AdInitState {
    public static boolean initialized;
}
