/*
 * A single-method contract for releasing whatever an implementation holds, by calling dispose.
 */
package unnamed;

public interface Disposable2 {
    void dispose();
}
