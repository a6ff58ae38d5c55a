package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import server.StandInServer;

/** The server stand-in, started once per Robolectric sandbox, signing checks on, the app pointed at it. */
public final class StandIn {
    private static StandInServer server;

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        server.rejectSigns = false;
        System.setProperty("norrelor.api.baseUrl", server.baseUrl());
        return server;
    }

    /** Runs the main looper, its clock 100 ms on each turn, until the condition holds, for at most ten seconds. */
    public static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Observes the LiveData and waits for its first value. */
    public static <T> T await(LiveData<T> data) {
        AtomicReference<T> value = new AtomicReference<>();
        data.observeForever(value::set);
        until(() -> value.get() != null);
        return value.get();
    }

    /** The text of the latest toast, plain or with the app's own text view. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() instanceof android.widget.TextView
                ? ((android.widget.TextView) toast.getView()).getText().toString()
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Runs after the writes already queued on AppExecutor, and waits for the answer. */
    public static <T> T onDisk(java.util.concurrent.Callable<T> call) throws Exception {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(call);
        executor.AppExecutor.execute(task);
        return task.get();
    }

    /** A work with two pictures, known to the stand-in server, as the app receives it. */
    public static com.norrelor.cn.data.entity.FileInfo.TemplateListBean work(String prompt) {
        String id = java.util.UUID.randomUUID().toString().replace("-", "");
        java.util.Map<String, Object> work = new java.util.HashMap<>();
        java.util.List<Object> pictures = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            java.util.Map<String, Object> picture = new java.util.HashMap<>();
            picture.put("taskResult", server().baseUrl() + "image/" + id + "_" + i + "_512x512.png");
            picture.put("taskSign", id + i);
            pictures.add(picture);
        }
        work.put("taskId", id);
        work.put("prompt", prompt);
        work.put("width", 512);
        work.put("height", 512);
        work.put("taskResultList", pictures);
        work.put("owner", "");
        server().works.put(id, work);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(work), com.norrelor.cn.data.entity.FileInfo.TemplateListBean.class);
    }

    /**
     * Moves a snapping list to the page and lets its scroll come to rest there, as after a swipe
     * (Robolectric runs no scroll animation frames).
     */
    public static void settle(androidx.recyclerview.widget.RecyclerView list, int page) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        list.scrollToPosition(page);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(-1, 0);
        list.smoothScrollToPosition(page);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        list.stopScroll();
    }
}
