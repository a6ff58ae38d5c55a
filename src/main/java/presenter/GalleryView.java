package presenter;

import androidx.lifecycle.LifecycleOwner;

/**
 * What the gallery model needs of its screen.
 */
public interface GalleryView {
    LifecycleOwner getLifecycleOwner();

    void onMessage(String text);

    void onShared();
}
