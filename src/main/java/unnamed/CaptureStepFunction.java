/*
 * One asynchronous step of a camera capture pipeline. apply blocks on the stored future to get the
 * pipeline and returns the future from its pre-capture step for kind 0, or from its post-capture
 * step for any other kind. The input is only cast and is not used.
 */
package unnamed;

import androidx.camera.core.imagecapture.CameraCapturePipeline;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class CaptureStepFunction implements AsyncTransform {
  public final int kind;
  public final ListenableFuture future;

  public CaptureStepFunction(ListenableFuture future, int kind) {
    this.kind = kind;
    this.future = future;
  }

  @Override
  public final ListenableFuture apply(Object input) throws InterruptedException, ExecutionException {
    return switch (this.kind) {
      case 0 -> {
        CameraCapturePipeline cameraCapturePipeline = (CameraCapturePipeline) input;
        // get() blocks the calling thread until the pipeline future completes, and a failed future
        // surfaces as an ExecutionException thrown from apply.
        yield ((CameraCapturePipeline) this.future.get()).invokePreCapture();
      }
      default -> {
        Void unused = (Void) input;
        yield ((CameraCapturePipeline) this.future.get()).invokePostCapture();
      }
    };
  }
}
