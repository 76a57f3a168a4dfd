/*
 * Receives each camera2 total capture result and answers with a boolean.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultListener {

 boolean onCaptureResult(TotalCaptureResult result);
}
