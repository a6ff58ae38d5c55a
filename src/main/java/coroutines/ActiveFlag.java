package coroutines;

/**
 * An empty job state that is active or not (kotlinx-coroutines keeps its own one package-private).
 */
public final class ActiveFlag {
    public final boolean isActive;

    public ActiveFlag(boolean isActive) {
        this.isActive = isActive;
    }
}
