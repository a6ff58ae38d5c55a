/*
 * Signs text by hashing its UTF-8 bytes with MD5 and rendering the result as lowercase hex.
 */
package security;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignUtils {
    /** The MD5 digest of the text as 32 hex digits. */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive, and %032x zero-pads, so a digest that begins
            // with a zero byte still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a standard algorithm name, so this branch turns a checked exception into an
            // unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
