/*
 * Keeps a map from key to channel; with and get create a key's channel on the first request and
 * return that same channel afterwards. Each channel counts its setValue calls and wraps every
 * observer so that a value set before the observe call, which LiveData would otherwise replay, is
 * filtered out.
 */
package common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide events: one MutableLiveData a key, made on first use. An observer hears only the
 * events sent after it started observing, not the last one before.
 */
public final class LiveEventBus {
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static final class Holder {
        public static final LiveEventBus INSTANCE = new LiveEventBus();
    }

    /**
     * Synchronized so that two threads asking for a new key share one channel.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel();
            channels.put(key, channel);
        }
        return channel;
    }

    public MutableLiveData<Object> get(String key) {
        return with(key);
    }

    static final class Channel extends MutableLiveData<Object> {
        private int version;

        @Override
        public void setValue(Object value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super Object> observer) {
            int start = version;
            super.observe(owner, value -> {
                // The replayed value arrives while version still equals start and is skipped.
                if (version > start) {
                    observer.onChanged(value);
                }
            });
        }
    }
}
