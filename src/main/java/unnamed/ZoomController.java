package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Camera zoom operations. setZoomRatio reports completion through the given completer.
 */
public interface ZoomController {
    void addRequestOption(unnamed.RequestOption requestOption);

    Rect getCropSensorRegion();

    float getMaxZoom();

    float getMinZoom();

    void onCaptureResult(TotalCaptureResult totalCaptureResult);

    void resetZoom();

    void setZoomRatio(float f, unnamed.FutureCompleter futureCompleter);
}
