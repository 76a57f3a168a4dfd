package unnamed;

/**
 * Reports whether the holder is active, and its current state token.
 */
public interface StateHolder2 {
    boolean isActive();

    TypeToken2 getState();
}
