package unnamed;

import androidx.camera.camera2.internal.CaptureSession;
import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OpenedCaptureSessionState {
    public final Object lock = new Object();
    public final List surfaces;

    public OpenedCaptureSessionState(CaptureSession captureSession, List list) {
        Preconditions.checkArgument(captureSession.j == CaptureSessionState.OPENED,
            "CaptureSession state must be OPENED. Current state:" + captureSession.j);
        this.surfaces = Collections.unmodifiableList(new ArrayList<>(list));
    }
}
