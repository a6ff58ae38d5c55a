/*
 * Gives the result screens one shared provider: the IO pool for background work and the Android
 * main-thread scheduler for delivering results.
 */
package rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the result screens' streams run on.
 */
public final class SchedulerProvider {
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    public Scheduler background() {
        return Schedulers.io();
    }

    /**
     * Unlike background, this is static, so callers can reach it without the instance.
     */
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
