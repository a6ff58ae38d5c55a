/*
 * Keeps one shared Tencent client in a static field.
 */
package qq;

import com.tencent.tauth.Tencent;

public final class QQHelper {
    public static Tencent tencent;
}
