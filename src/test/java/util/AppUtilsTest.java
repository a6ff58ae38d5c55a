/*
 * Checks AppUtils: a 3DES round trip, the length prefix of gzipBase64, hex digit parsing and the
 * bounds of randomString. It also checks that LifecycleObserver disposes its Disposable on its own
 * lifecycle event only.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void desedeRoundTrip() {
        // The key has 24 characters for three 8-byte DES keys, and the IV has 8 characters for the
        // 8-byte block. The sealed length is padded to a whole number of blocks.
        String key = "0123456789abcdefghijklmn";
        byte[] plain = "你好 world".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = AppUtils.encryptDesede(key, "iv-12345", plain);
        assertTrue(sealed.length % 8 == 0);
        assertArrayEquals(plain, AppUtils.decryptDesede(key, "iv-12345", sealed));
    }

    @Test
    public void gzipBase64StartsWithLittleEndianLength() {
        // 258 is 0x0102, so the little-endian length reads 2, 1, 0, 0. The gzip stream follows at
        // byte 4, starting with its first magic byte 0x1f.
        byte[] bytes = Base64.decode(AppUtils.gzipBase64("x".repeat(258)), Base64.URL_SAFE);
        assertArrayEquals(new byte[]{2, 1, 0, 0}, java.util.Arrays.copyOf(bytes, 4));
        assertEquals((byte) 0x1f, bytes[4]);
    }

    @Test(expected = IllegalArgumentException.class)
    public void hexDigitRejectsABadDigit() {
        assertEquals(15, AppUtils.hexDigitValue('F'));
        AppUtils.hexDigitValue('g');
    }

    @Test
    public void randomStringLengthStaysInBounds() {
        for (int i = 0; i < 200; i++) {
            // The upper bound is exclusive, so lengths run from 5 to 9. Equal bounds of 11 and 11
            // give exactly 11.
            int length = AppUtils.randomString(5, 10).length();
            assertTrue(length >= 5 && length < 10);
        }
        assertEquals(11, AppUtils.randomString(11, 11).length());
    }

    @Test
    public void lifecycleObserverDisposesOnItsEventOnly() {
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> controller =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).create();
        io.reactivex.disposables.Disposable onResume = io.reactivex.disposables.Disposables.empty();
        io.reactivex.disposables.Disposable onDestroy = io.reactivex.disposables.Disposables.empty();
        androidx.lifecycle.Lifecycle lifecycle = controller.get().getLifecycle();
        lifecycle.addObserver(new com.norrelor.cn.base.LifecycleObserver(onResume, androidx.lifecycle.Lifecycle.Event.ON_RESUME));
        lifecycle.addObserver(new com.norrelor.cn.base.LifecycleObserver(onDestroy, androidx.lifecycle.Lifecycle.Event.ON_DESTROY));
        // Resuming fires ON_RESUME only, so just the first observer disposes; the second waits for
        // destroy.
        controller.start().resume();
        assertTrue(onResume.isDisposed());
        assertTrue(!onDestroy.isDisposed());
        controller.pause().stop().destroy();
        assertTrue(onDestroy.isDisposed());
    }
}
