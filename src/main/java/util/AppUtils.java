/*
 * Static helpers used across the app: whitespace and null-tolerant string checks, DESede and AES
 * cipher wrappers with hex conversion, gzip-plus-Base64 packing, SHA-1 hashing, a RenderScript
 * bitmap blur, a centred toast, hidden system-property lookup, okio segment search and a coroutine
 * context switch. The helpers do not call one another in a fixed order; they share the application
 * instance from MainApplication, which the blur and toast helpers use as their Context. Several
 * public static Symbol and flag constants act as shared marker objects that other code can compare
 * against by identity.
 */
package util;

import coroutines.ActiveFlag;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Base64;
import android.widget.TextView;
import android.widget.Toast;

import com.norrelor.MainApplication;
import com.norrelor.cn.ui.auth.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import okio.SegmentedByteString;

public final class AppUtils {
    /**
     * Lower-case nibble table: index n from 0 to 15 gives the character for that hex digit, so a
     * byte is written as table[(b >> 4) & 15] followed by table[b & 15].
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Shared zero-length arrays, so callers can return an empty result without allocating a new
     * array each time.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final int[] EMPTY_SEGMENTS = new int[0];
    public static String processName = null;
    public static boolean initialized = false;
    public static UndispatchedKt appInstance = null;
    public static Boolean cachedBoolean = null;
    public static Method cachedMethod = null;
    /**
     * Each Symbol is a distinct marker object matched by reference; the name passed in only makes
     * it readable when printed.
     */
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");

    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");

    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN");

    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY");

    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol SEALED = new Symbol("SEALED");

    public static final ActiveFlag FALSE_BOOLEAN = new ActiveFlag(false);

    public static final ActiveFlag TRUE_BOOLEAN = new ActiveFlag(true);
    public static final Symbol CONDITION_FALSE = new Symbol("CONDITION_FALSE");
    public static final Symbol EMPTY = new Symbol("EMPTY");
    public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");
    public static final Symbol OFFER_FAILED = new Symbol("OFFER_FAILED");
    public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");

    /**
     * Clears the JVM system property for the key and swallows any error, then checks for a
     * same-named file under external storage and deletes it if present. Returns "" when that file
     * existed and delete was called, even if the delete itself failed, and null otherwise.
     */
    public static String clearSystemConfig(String str) {
        try {
            System.clearProperty(str);
        } catch (Throwable th) {
        }
        String result = "";
        if (isBlankString("")) {
            String str2 = TextJoiner.join(new StringBuilder(".SystemConfig"), File.separator, str);
            try {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), str2);
                    if (file.exists()) {
                        file.delete();
                        return result;
                    }
                }
            } catch (Exception e) {
            }
            // Reached when storage is not mounted, the file is absent or the storage lookup threw,
            // so null means nothing was found to delete.
            result = null;
        }
        return result;
    }

    /**
     * Mode 2 is Cipher.DECRYPT_MODE. The key bytes come from the platform default charset, so a
     * key whose length DESede rejects throws inside init and is reported as null, exactly like a
     * padding failure caused by a wrong key.
     */
    public static byte[] decryptDesede(String str, String str2, byte[] bArr) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(2, secretKeySpec, new IvParameterSpec(crypto.IvFactory.ivFor(cipher, str2)));
            return cipher.doFinal(bArr);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The input is read as hex pairs, and Integer.valueOf with radix 16 accepts either letter
     * case. For example "0aFF" becomes {0x0A, (byte) 0xFF}. An odd trailing character is dropped
     * by the integer division, and any non-hex pair throws NumberFormatException, which makes the
     * method return null.
     */
    public static String decryptAesFromHex(String str) {
        try {
            byte[] keyBytes = codec.ByteDecoder.decode(new byte[]{});
            int length = str.length() / 2;
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                bArr[i] = Integer.valueOf(str.substring(i * 2, (i * 2) + 2), 16).byteValue();
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv;
            try {
                iv = codec.ByteDecoder.decode(codec.ByteTransform.apply("".getBytes("UTF-8")));
            } catch (Exception e) {
                // When the IV cannot be derived, an all-zero 16-byte IV is used, which matches the
                // AES block size.
                iv = new byte[16];
            }
            cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
            // The plaintext is decoded with the platform default charset, the same one
            // encryptAesToHex uses to encode it.
            return new String(cipher.doFinal(bArr));
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * Any Throwable raised while printing is swallowed, so this can be called from error paths
     * without throwing again.
     */
    public static void logStackTrace(Throwable th) {
        try {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            stringWriter.toString();
        } catch (Throwable th2) {
        }
    }

    public static String cancelledResultMessage() {
        // The CANCELED code is looked up again through fromCode so that the memo comes from the
        // resolved status value.
        payment.PayStatus status = payment.PayStatus.fromCode(payment.PayStatus.CANCELED.getCode());
        return formatResultStatus(status.getCode(), status.getMemo(), "");
    }

    public static String formatResultStatus(int i, String str, String str2) {
        return TextJoiner.join(new StringBuilder().append("resultStatus={").append(i).append("};memo={").append(str)
                .append("};result={"), str2, "}");
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE. To round-trip with decryptDesede, both calls must get the
     * same key string and IV string.
     */
    public static byte[] encryptDesede(String str, String str2, byte[] bArr) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(1, secretKeySpec, new IvParameterSpec(crypto.IvFactory.ivFor(cipher, str2)));
            return cipher.doFinal(bArr);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The ciphertext is written as upper-case hex, two characters per byte. With PKCS5 padding, a
     * 5-byte input becomes 16 cipher bytes and therefore 32 characters. The & 15 masks away sign
     * extension: (byte) 0xFF >> 4 is -1, and -1 & 15 is 15, which gives "FF".
     */
    public static String encryptAesToHex(String str) {
        try {
            byte[] keyBytes = codec.ByteDecoder.decode(new byte[]{});
            byte[] bytes = str.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] bArr = null;
            try {
                bArr = codec.ByteDecoder.decode(codec.ByteTransform.apply("".getBytes("UTF-8")));
            } catch (Exception e) {
                bArr = new byte[16];
            }
            cipher.init(1, secretKeySpec, new IvParameterSpec(bArr));
            byte[] doFinal = cipher.doFinal(bytes);
            if (doFinal != null) {
                StringBuffer stringBuffer = new StringBuffer(doFinal.length * 2);
                for (byte b : doFinal) {
                    stringBuffer.append("0123456789ABCDEF".charAt((b >> 4) & 15)).append("0123456789ABCDEF".charAt(b & 15));
                }
                return stringBuffer.toString();
            }
            return null;
        } catch (Exception e2) {
            return null;
        }
    }

    public static boolean isNotBlank(String str) {
        return !isBlankString(str);
    }

    /**
     * Returns true for null, for the empty string and for strings made only of
     * Character.isWhitespace characters; "  a " returns false at the 'a'. A non-breaking space
     * does not count as whitespace under this test, so a string of them is not blank.
     */
    public static boolean isBlankString(String str) {
        if (str != null) {
            int length = str.length();
            if (length != 0) {
                for (int i = 0; i < length; i++) {
                    if (!Character.isWhitespace(str.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The Element.U8_4 allocations expect ARGB_8888 pixels. ScriptIntrinsicBlur accepts a radius
     * above 0 and up to 25, and throws IllegalArgumentException outside that range. The source
     * bitmap is read-only input, and the result is copied back into the second bitmap.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, int i) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap);
        RenderScript create = RenderScript.create(MainApplication.instance);
        ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
        Allocation createFromBitmap = Allocation.createFromBitmap(create, bitmap);
        Allocation createFromBitmap2 = Allocation.createFromBitmap(create, createBitmap);
        create2.setRadius(i);
        create2.setInput(createFromBitmap);
        create2.forEach(createFromBitmap2);
        createFromBitmap2.copyTo(createBitmap);
        // The RenderScript context is released on each call, so every call pays the cost of
        // creating a new one.
        create.destroy();
        return createBitmap;
    }

    /**
     * With no pending exception, close errors propagate to the caller. With a pending one, a close
     * error is attached to it as suppressed, so the original failure is not masked.
     */
    public static final void closeWithCause(Closeable closeable, Throwable th) throws IOException {
        if (closeable != null) {
            if (th == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    addSuppressedException(th, th2);
                }
            }
        }
    }

    public static void formatPair(String str, String str2) {
        String.format("", str, str2 == null ? "" : str2);
    }

    /**
     * Two nulls compare equal, but null and "" do not.
     */
    public static boolean safeEquals(String str, String str2) {
        return str == null ? str2 == null : str.equals(str2);
    }

    /**
     * The length is drawn from [i, i2): for (4, 8), Math.random() * 4 truncates to between 0 and
     * 3, giving 4 to 7 characters. When i equals i2 the length is exactly i. Each character index
     * (int)(Math.random() * 36) falls in 0..35, covering all 36 characters of the alphabet.
     */
    public static final String randomString(int i, int i2) {
        int pow = (int) (Math.random() * (i2 - i)) + i;
        StringBuilder sb = new StringBuilder();
        char[] charArray = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
        for (int i3 = 0; i3 < pow; i3++) {
            sb.append(charArray[(int) (Math.random() * 36.0d)]);
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "result.toString()");
        return result;
    }

    public static void showToast(CharSequence charSequence) {
        Context context = MainApplication.instance;
        // Constructing a Toast needs a thread with a Looper, so call this from the main thread.
        Toast toast = new Toast(context);
        // 0 is Toast.LENGTH_SHORT, 17 is Gravity.CENTER, -2013265920 is 0x88000000 (a
        // half-transparent black) and -1 is opaque white. The padding values are raw pixels, not
        // dp.
        toast.setDuration(0);
        TextView textView = new TextView(context);
        textView.setBackgroundColor(-2013265920);
        textView.setTextColor(-1);
        textView.setText(charSequence);
        textView.setSingleLine(false);
        textView.setPadding(20, 10, 20, 10);
        textView.setGravity(17);
        toast.setView(textView);
        toast.setGravity(17, 0, 0);
        toast.show();
    }

    public static void startLoginActivity(Context context) {
        // With a Context that is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK on the
        // intent and throws without it.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Calls the hidden static android.os.SystemProperties.get(key, default) through reflection;
     * the receiver passed to invoke is ignored because the method is static. Returns "" when the
     * property is unset or the reflection fails.
     */
    public static String getSystemProperty(String str) {
        String str2 = "";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            str2 = (String) cls.getMethod("get", String.class, String.class).invoke(cls, str, "");
        } catch (Exception e) {
        }
        return str2;
    }

    /**
     * Searches okio's cumulative segment end offsets for the segment that holds byte position i.
     * Only the first segmentCount entries of the directory are searched. Searching for i + 1 means
     * an exact hit marks the last byte of that segment. For segment sizes 3 and 5 the directory is
     * [3, 8]: position 2 searches 3 and hits index 0. Position 3 searches 4, misses with insertion
     * point 1, and the encoded -2 is turned back into segment 1.
     */
    public static final int binarySearchSegment(SegmentedByteString byteString, int i) {
        Intrinsics.checkNotNullParameter(byteString, "<this>");
        int[] directory$okio = byteString.getDirectory$okio();
        int i2 = i + 1;
        int segmentCount = byteString.getSegments$okio().length;
        Intrinsics.checkNotNullParameter(directory$okio, "<this>");
        int length = segmentCount - 1;
        int i3 = 0;
        while (true) {
            if (i3 <= length) {
                int i4 = (i3 + length) >>> 1;
                int directory$okio2 = directory$okio[i4];
                if (directory$okio2 < i2) {
                    i3 = i4 + 1;
                } else {
                    if (directory$okio2 <= i2) {
                        i3 = i4;
                        break;
                    }
                    length = i4 - 1;
                }
            } else {
                i3 = (-i3) - 1;
                break;
            }
        }
        // A miss is stored as -(insertion point) - 1, and XOR with -1 turns it back into the
        // insertion point. That point is the first segment whose end offset lies past the
        // position.
        return i3 < 0 ? i3 ^ (-1) : i3;
    }

    public static final Object wrapResult(Object obj) {
        // Turns a finished coroutine's failed state into a Result failure that holds its cause;
        // any other state is returned unchanged as a success value.
        return obj instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) obj).cause) : obj;
    }

    public static final void addSuppressedException(Throwable th, Throwable th2) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(th2, "exception");
        // The check for the same object is needed because Throwable.addSuppressed throws
        // IllegalArgumentException when asked to suppress the throwable itself.
        if (th != th2) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(th, th2);
        }
    }

    // Parses a single hexadecimal digit, accepting both lower and upper case letters.
    public static final int hexDigitValue(char c) {
        int value;
        if ('0' <= c && c <= '9') {
            value = c - 48;
        } else {
            // Letters are offset from their own case base: 'C' gives 67 - 65 + 10 = 12, 'f' gives
            // 102 - 97 + 10 = 15, and '7' gives 55 - 48 = 7. Any other character, such as 'g',
            // throws.
            int base = 97;
            if (!('a' <= c && c <= 'f')) {
                base = 65;
                if (!('A' <= c && c <= 'F')) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected hex digit: ", Character.valueOf(c)));
                }
            }
            value = c - base + 10;
        }
        return value;
    }

    public static final int dpToPx(Context context, float f) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
        // density 2.625 is 26.25, plus 0.5 is 26.75, which truncates to 26. Negative values
        // truncate toward zero instead, so -10 dp gives -25.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static String gzipBase64(String str) {
        try {
            // The 4-byte little-endian header stores str.length(), a count of chars rather than of
            // UTF-8 bytes, so "é" is recorded as 1 even though 2 bytes are compressed.
            byte[] array = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length());
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(str.getBytes("UTF-8"));
            // The gzip stream is closed before toByteArray so its trailer is already in the buffer
            // when the bytes are copied after the header.
            gZIPOutputStream.close();
            byteArrayOutputStream.close();
            byte[] bArr = new byte[byteArrayOutputStream.toByteArray().length + 4];
            System.arraycopy(array, 0, bArr, 0, 4);
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, bArr, 4, byteArrayOutputStream.toByteArray().length);
            // Flag 8 is Base64.URL_SAFE. Without NO_WRAP the output can contain line breaks, and
            // padding is kept. Any failure returns "".
            return Base64.encodeToString(bArr, 8);
        } catch (Exception e) {
            return "";
        }
    }

    public static String sha1Hex(String str) {
        String format;
        try {
            // Null or blank input returns null without hashing; otherwise the UTF-8 bytes are
            // hashed into a 20-byte SHA-1 digest.
            if (!isBlankString(str)) {
                MessageDigest instance = MessageDigest.getInstance("SHA-1");
                instance.update(str.getBytes("UTF-8"));
                byte[] digest = instance.digest();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    sb.append(String.format("", Byte.valueOf(digest[i])));
                }
                format = sb.toString();
            } else {
                format = null;
            }
            return format;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isSimpleType(Class cls) {
        // isPrimitive is also true for void.class. Passing null throws NullPointerException.
        if (cls.isPrimitive()) {
            return true;
        }
        // Besides primitives, String, the eight primitive wrappers and Void count as simple.
        return cls.equals(String.class) || cls.equals(Integer.class) || cls.equals(Long.class) || cls.equals(Double.class) || cls.equals(Float.class) || cls.equals(Boolean.class) || cls.equals(Short.class) || cls.equals(Character.class) || cls.equals(Byte.class) || cls.equals(Void.class);
    }

    public static String mapStringOrEmpty(Map map, String str) {
        if (map == null) {
            return "";
        }
        // A missing key and a null value both give ""; a value that is not a String throws
        // ClassCastException.
        String str2 = (String) map.get(str);
        return str2 == null ? "" : str2;
    }

    /**
     * Runs block in the executionContext merged into the caller's context. The path depends on how
     * much the context changes: with no change the block runs in place, with the same dispatcher
     * it runs in place under the new thread-context elements, and with another dispatcher it is
     * dispatched there.
     */
    public static final Object runWithContext(CoroutineContext executionContext, Function2 block, Continuation resumable) {
        CoroutineContext context = resumable.getContext();
        // Adds the given context, copying any copyable thread-context elements.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(context, executionContext);
        Job handle = newContext.get(Job.Key);
        // Fails before starting any work if the merged context's Job is already inactive.
        if (handle != null && !handle.isActive()) {
            throw handle.getCancellationException();
        }
        // Identical contexts mean nothing changed, so the block starts undispatched in a plain
        // scope coroutine on the current thread.
        if (newContext == context) {
            ScopeCoroutine scopedTask = new ScopeCoroutine<>(newContext, resumable);
            return UndispatchedKt.startUndispatchedOrReturn(scopedTask, scopedTask, block);
        }
        ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
        // With the same interceptor there is no thread hop; thread-context elements are switched
        // in place, and the finally restores them even if the block throws or suspends.
        if (Intrinsics.areEqual(newContext.get(interceptorKey), context.get(interceptorKey))) {
            UndispatchedCoroutine threadBoundTask = new UndispatchedCoroutine<>(newContext, resumable);
            Object oldState = ThreadContextKt.updateThreadContext(newContext, null);
            try {
                return UndispatchedKt.startUndispatchedOrReturn(threadBoundTask, threadBoundTask, block);
            } finally {
                ThreadContextKt.restoreThreadContext(newContext, oldState);
            }
        } else {
            DispatchedCoroutine dispatchedTask = new DispatchedCoroutine<>(newContext, resumable);
            CancellableKt.startCoroutineCancellable(block, dispatchedTask, dispatchedTask, null);
            // The result is either the block's value, when it completed without suspending, or the
            // suspension marker, after which the dispatched coroutine resumes the caller later.
            return dispatchedTask.getResult$kotlinx_coroutines_core();
        }
    }

    public static Job launchCoroutinePlaceholder() {
        return null;
    }
}
