/*
 * Starts an asynchronous OkHttp GET and streams the body into the file named by the callback's dir
 * and name; every callback method is posted to the main thread. onComplete is posted before the
 * request is queued, and onSuccess or onFailure follows.
 */
package download;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.MainThreadExecutor;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file with OkHttp into a folder; the callback hears on the main thread.
 */
public final class Downloader {
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public static void download(String url, Callback callback) {
        // Posted first, so onComplete runs before any result, even when the download fails.
        MainThreadExecutor.post(callback::onComplete);
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MainThreadExecutor.post(callback::onFailure);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // A non-success status closes the response and writes no file.
                if (!response.isSuccessful()) {
                    response.close();
                    MainThreadExecutor.post(callback::onFailure);
                    return;
                }
                File file = new File(callback.dir, callback.name);
                // Both streams close with the block; a missing folder or a read error lands in the
                // catch.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // A partly written file is removed before the failure is reported.
                    file.delete();
                    MainThreadExecutor.post(callback::onFailure);
                    return;
                }
                // The finished file reaches onSuccess typed as Object.
                MainThreadExecutor.post(() -> callback.onSuccess(file));
            }
        });
    }

    /**
     * Where the file goes, and what is told: onComplete when the download starts, then onSuccess
     * with the file or onFailure.
     */
    public abstract static class Callback {
        public final String dir;
        public final String name;

        public Callback(String dir, String name) {
            this.dir = dir;
            this.name = name;
        }

        public abstract void onComplete();

        public abstract void onSuccess(Object result);

        public abstract void onFailure();
    }
}
