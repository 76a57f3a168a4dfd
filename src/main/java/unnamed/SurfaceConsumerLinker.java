/*
 * Async function that links a camera Surface to a consumer edge. If the consumer is closed, apply
 * returns a failed future. Otherwise it wraps the surface in a ClosedResource output sized from
 * the provider's stream resolution, registers a close listener on it, records it as the consumer's
 * single linked output and returns it in an immediate future.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.core.util.Preconditions;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceConsumerLinker implements AsyncFunction2 {

    public final Disposable3 parentProvider;
    public final LinkableSurface consumer;
    public final int format;
    public final SurfaceOutput.CameraInputInfo inputInfo;
    public final SurfaceOutput.CameraInputInfo outputInfo;

    public SurfaceConsumerLinker(Disposable3 surfaceProcessorInternal, LinkableSurface surfaceEdge, int format, SurfaceOutput.CameraInputInfo inputInfo, SurfaceOutput.CameraInputInfo cameraInputInfo) {
        super();
        this.parentProvider = surfaceProcessorInternal;
        this.consumer = surfaceEdge;
        this.format = format;
        this.inputInfo = inputInfo;
        this.outputInfo = cameraInputInfo;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        LinkableSurface consumer = this.consumer;
        Surface surface = (Surface)input;
        Disposable3 parentProvider = this.parentProvider;
        // Fails with NullPointerException if parentProvider is null.
        parentProvider.getClass();
        Preconditions.checkNotNull(surface);
        try {
            consumer.checkNotClosed();
        }
        catch (DeferrableSurface.SurfaceClosedException e) {
            // Closure is reported as a failed future rather than thrown, so callers see it when
            // the future completes.
            return new FailedFuture(e, 1);
        }

        Size resolution = parentProvider.streamSpec.resolution;
        ClosedResource surfaceOutput = new ClosedResource(surface, this.format, resolution, this.inputInfo, this.outputInfo);
        SurfaceCloseListener closeListener = new SurfaceCloseListener(consumer, 1);
        // When the output's close future completes, the close listener runs with the consumer on
        // the listener executor.
        surfaceOutput.closeFuture.addListener(closeListener, ComposeUtils.listenerExecutor());
        boolean notLinked = false;
        if(consumer.linkedOutput == null) {
            notLinked = true;
        }

        // A second apply on the same consumer throws IllegalStateException with this message.
        Preconditions.checkState(notLinked, "Consumer can only be linked once.");
        consumer.linkedOutput = surfaceOutput;
        return FutureUtils.immediateFuture(surfaceOutput);
    }
}
