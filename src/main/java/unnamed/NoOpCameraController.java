/*
 * Implements CaptureControl as a no-op: the config and flash methods ignore their input,
 * getInteropConfig returns null, and each still-capture submission returns a future already
 * completed with an empty list, whatever requests, mode or flash type it receives.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;

public final class NoOpCameraController implements CaptureControl {
    @Override
    public final void addInteropConfig(InteropConfig config) {}

    @Override
    public final void addZslConfig(ZslConfig zslConfig) {}

    @Override
    public final void clearInteropConfig() {}

    @Override
    public final void clearZslConfig() {}

    @Override
    public final InteropConfig getInteropConfig() {
        return null;
    }

    @Override
    public final void setFlashMode(int flashMode) {}

    @Override
    public final ListenableFuture submitStillCaptureRequests(List requests, int captureMode, int flashType) {
        // Callers that wait on this future resume at once with no results.
        return FutureUtils.immediateFuture(Collections.EMPTY_LIST);
    }
}
