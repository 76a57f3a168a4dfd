/*
 * Acts on a surface request according to mode: 0 completes it, and any other value cancels its
 * future with interruption allowed.
 */
package unnamed;

public final class SwitchRunnable implements Runnable {
    public final int mode;
    public final SurfaceRequestHandle task;

    public SwitchRunnable(SurfaceRequestHandle surfaceRequest, int mode) {
        this.mode = mode;
        this.task = surfaceRequest;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                task.complete();
                break;
            default:
                task.future.cancel(true);
                break;
        }
    }
}
