/*
 * Callback interface with a single method, called when a session ends.
 */
package unnamed;

public interface SessionEndListener2 {

    void onSessionEnded();
}
