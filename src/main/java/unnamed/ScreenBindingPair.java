/*
 * Pairs a screen state with the view binder for it, both fixed at construction.
 */
package unnamed;

public final class ScreenBindingPair {
    public final ScreenState bundle;
    public final ViewBinder binding;

    public ScreenBindingPair(ScreenState bundle, ViewBinder binding) {
        this.bundle = bundle;
        this.binding = binding;
    }
}
