/*
 * StartStopListener base whose onStart and onStop do nothing, for selective overriding.
 */
package unnamed;

public abstract class NoOpListener implements StartStopListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
