/*
 * Callback with separate notifications for a session starting and a session ending.
 */
package unnamed;

public interface SessionListener {
    void onSessionStarted();

    void onSessionEnded();
}
