/*
 * Callback told of a focus change, with the previous and current status.
 */
package unnamed;

public interface FocusChangeCallback {
    void onFocusChanged(FocusStatus previous, FocusStatus current);
}
