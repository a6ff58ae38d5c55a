package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs database writes one after another off the main thread.
 */
public final class AppExecutor {
    private static final Executor diskIO = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        diskIO.execute(runnable);
    }
}
