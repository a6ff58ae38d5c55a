package crypto;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;

public final class IvFactory {
    /** The text's bytes, cut or zero-padded to the cipher's block size. */
    public static byte[] ivFor(Cipher cipher, String text) {
        return Arrays.copyOf(text.getBytes(StandardCharsets.UTF_8), cipher.getBlockSize());
    }
}
