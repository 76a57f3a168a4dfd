/*
 * Wraps an InternalCameraControl and overrides still capture so that one capture config runs
 * through three asynchronous steps chained on the delegate's capture pipeline future. The chain is
 * returned as a CombinedListFuture over that single future.
 */
package unnamed;

import androidx.core.util.Preconditions;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureRequestProcessor extends DelegatingCameraControl {
   public final KindDispatch pipeline;

   public CaptureRequestProcessor(InternalCameraControl control, KindDispatch pipeline) {
      super(control);
      this.pipeline = pipeline;
   }

   @Override
   public ListenableFuture submitStillCaptureRequests(List captureConfigs, int captureMode, int flashType) {
      ArrayList configs = (ArrayList)captureConfigs;
      // Any number of configs other than one fails with IllegalArgumentException; the cast above
      // also requires the list to be an ArrayList.
      Preconditions.checkArgument(configs.size() == 1, "Only support one capture config.");
      ListenableFuture pipelineFuture = delegate.getCameraCapturePipelineAsync(captureMode, flashType);
      // Each step starts only after the previous future completes, all on the direct executor:
      // CaptureStepFunction with 0, then MultiAsyncFunction with the configs, then
      // CaptureStepFunction with 1.
      List futures = Collections.singletonList(FutureTransforms.transformAsync(
            FutureTransforms.transformAsync(
                  FutureTransforms.transformAsync(ChainedFuture.from(pipelineFuture),
                        new CaptureStepFunction(pipelineFuture, 0), ComposeUtils.directExecutor()),
                  new MultiAsyncFunction(3, this, configs), ComposeUtils.directExecutor()),
            new CaptureStepFunction(pipelineFuture, 1), ComposeUtils.directExecutor()));
      return new CombinedListFuture(new ArrayList<>(futures), true, ComposeUtils.directExecutor());
   }
}
