package androidx.constraintlayout.core.state;

import io.reactivex.functions.Function;

/**
 * A gallery stream mapper; the type picks it. Type 4 hands the chosen mode on as it is.
 */
public final class oOooOu119oOooOu1051u119_2 implements Function<Object, Object> {
    public final int type;

    public oOooOu119oOooOu1051u119_2(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
