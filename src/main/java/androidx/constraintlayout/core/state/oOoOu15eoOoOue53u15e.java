package androidx.constraintlayout.core.state;

import io.reactivex.functions.Function;

/**
 * A gallery stream mapper; the type picks it. Type 2 hands the items event on as it is.
 */
public final class oOoOu15eoOoOue53u15e implements Function<Object, Object> {
    public final int type;

    public oOoOu15eoOoOue53u15e(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
