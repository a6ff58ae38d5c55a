/*
 * Base64-encodes bytes; the DEFAULT flags wrap lines and add a trailing newline.
 */
package codec;

import android.util.Base64;

public final class ByteTransform {
    public static byte[] apply(byte[] bytes) {
        return Base64.encode(bytes, Base64.DEFAULT);
    }
}
