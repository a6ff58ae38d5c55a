/*
 * Ties an RxJava Disposable to one lifecycle event chosen at construction. Each of the six
 * lifecycle callbacks passes its own event to disposeOnEvent. On a match, disposeOnEvent
 * unregisters this observer from the owner and disposes the subscription; on any other event it
 * does nothing. The caller must add the observer to the owner's lifecycle for any of this to run.
 */
package com.norrelor.cn.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

public final class LifecycleObserver implements DefaultLifecycleObserver {
    public final Lifecycle.Event targetEvent;
    public final Disposable disposable;

    public LifecycleObserver(Disposable disposable, Lifecycle.Event targetEvent) {
        this.disposable = disposable;
        this.targetEvent = targetEvent;
    }

    public final void disposeOnEvent(@NonNull LifecycleOwner owner, Lifecycle.Event event) {
        targetEvent.name();
        event.name();
        if (targetEvent == event) {
            // Removing first stops all later callbacks to this observer, so with ON_PAUSE as the
            // target, a second pause after resuming no longer reaches it.
            owner.getLifecycle().removeObserver(this);
            if (disposable.isDisposed()) {
                return;
            }
            disposable.dispose();
        }
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
        disposeOnEvent(owner, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        disposeOnEvent(owner, Lifecycle.Event.ON_START);
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        disposeOnEvent(owner, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        disposeOnEvent(owner, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        disposeOnEvent(owner, Lifecycle.Event.ON_STOP);
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        disposeOnEvent(owner, Lifecycle.Event.ON_DESTROY);
    }
}
