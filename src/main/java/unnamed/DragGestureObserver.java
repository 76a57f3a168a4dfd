/*
 * Receives the stages of a drag gesture as separate callbacks; down, start and drag each carry a
 * long argument.
 */
package unnamed;

public interface DragGestureObserver {
    void onCancel();

    void onDown_k_4lQ0M(long j);

    void onDrag_k_4lQ0M(long j);

    void onStart_3MmeM6k(long j, DragStartCallback callback);

    void onStop();

    void onUp();
}
