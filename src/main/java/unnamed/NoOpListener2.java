/*
 * Another EventCallback implementation with no members, with the same empty body as NoOpCallback.
 */
package unnamed;

public final class NoOpListener2 implements EventCallback {
}
