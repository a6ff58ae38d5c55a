package presenter;

/**
 * The gallery's model: puts the current picture into the community, after login if needed.
 */
public interface GalleryPresenter {
    void shareToCommunity();

    void onLoggedIn();
}
