/*
 * Decodes Base64 bytes with DEFAULT flags; malformed input throws IllegalArgumentException.
 */
package codec;

import android.util.Base64;

public final class ByteDecoder {
    public static byte[] decode(byte[] base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
