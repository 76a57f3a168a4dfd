/*
 * Preconfigured androidx.transition.i: calls j(1), then adds c(2), b and c(1) through f.
 */
package unnamed;

public final class ScreenTransition extends androidx.transition.i {
    public ScreenTransition() {
        this.j(1);
        this.f(new androidx.transition.c(2));
        this.f(new androidx.transition.b());
        this.f(new androidx.transition.c(1));
    }
}
