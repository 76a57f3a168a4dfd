package unnamed;

public interface TransitionEventListener {
    void onTransitionCancel(androidx.transition.g transition);

    void onTransitionEnd(androidx.transition.g transition);

    void onTransitionPause(androidx.transition.g transition);

    void onTransitionResume(androidx.transition.g transition);

    void onTransitionStart(androidx.transition.g transition);

    default void onTransitionEnd(androidx.transition.g transition, boolean isReverse) {
        onTransitionEnd(transition);
    }

    default void onTransitionStart(androidx.transition.g transition, boolean isReverse) {
        onTransitionStart(transition);
    }
}
