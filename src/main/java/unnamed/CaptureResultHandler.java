/*
 * Handles camera2 capture results, returning a ListenableFuture for each, and offers a completion
 * check and a reset.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import com.google.common.util.concurrent.ListenableFuture;

public interface CaptureResultHandler {

 boolean isComplete();

 ListenableFuture handleCaptureResult(TotalCaptureResult result);

 void reset();
}
