/*
 * Records whether onStarted and onFinished have been called; each sets its own flag to true and
 * nothing resets it.
 */
package unnamed;

public final class FlagState implements ProgressCallback {
    public boolean started;
    public boolean finished;

    public FlagState() {
    }

    @Override
    public final void onStarted() {
        started = true;
    }

    @Override
    public final void onFinished() {
        finished = true;
    }
}
