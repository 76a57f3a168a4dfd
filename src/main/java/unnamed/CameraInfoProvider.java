/*
 * Declares read-only queries about one camera: sensor rotation, optionally relative to a given
 * rotation, lens facing, frame-rate ranges, state, identifier and implementation type.
 */
package unnamed;

import androidx.camera.core.CameraIdentifier;

import java.util.Set;

public interface CameraInfoProvider {

    int getSensorRotationDegrees();

    int getSensorRotationDegrees(int relativeRotation);

    int getLensFacing();

    Set getSupportedFrameRateRanges();

    androidx.lifecycle.s getCameraState();

    CameraIdentifier getCameraIdentifier();

    String getImplementationType();
}
