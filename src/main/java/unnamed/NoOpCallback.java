/*
 * EventCallback implementation that declares no members and relies only on what the interface
 * supplies.
 */
package unnamed;

public final class NoOpCallback implements EventCallback {
}
