package common;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide events: one MutableLiveData a key, made on first use.
 */
public final class LiveEventBus {
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static final class Holder {
        public static final LiveEventBus INSTANCE = new LiveEventBus();
    }

    public synchronized MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    public MutableLiveData<Object> get(String key) {
        return with(key);
    }
}
