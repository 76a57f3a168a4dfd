/*
 * Adjusts a requested output size for rotation, swapping width and height when the target rotation
 * relative to the camera sensor is a quarter turn. Sensor rotation and lens facing are read once,
 * at construction.
 */
package unnamed;

import android.util.Rational;
import android.util.Size;

public final class SizeRotationResolver {
    public final Rational aspectRatio;
    public final boolean isWideRatio;
    public final int lensFacing;
    public final int sensorRotation;

    public SizeRotationResolver(CameraImplementation cameraImpl, Rational ratio) {
        this.sensorRotation = cameraImpl.getSensorRotationDegrees();
        this.lensFacing = cameraImpl.getLensFacing();
        this.aspectRatio = ratio;
        // A null ratio, or a numerator at least as large as the denominator, counts as wide: 16/9
        // gives true and 3/4 gives false.
        this.isWideRatio =
                ratio == null || ratio.getNumerator() >= ratio.getDenominator();
    }


    public final Size resolveSize(OutputConfig config) {
        int rotation = config.getTargetRotation();
        Size size = (Size) config.retrieveOption(OutputConfig.OPTION_SIZE, null);
        // With no size option set, null is returned unchanged.
        if (size != null) {
            int relativeRotation = SystemProperties.toDegrees(rotation);
            boolean isBackCamera = 1 == this.lensFacing;
            // isBackCamera is true only when lensFacing equals 1.
            int finalRotation = SystemProperties.relativeRotation(relativeRotation,
                    this.sensorRotation, isBackCamera);
            // Swap the dimensions when the output is turned by a quarter.
            if (finalRotation == 90 || finalRotation == 270) {
                // For example, 1920x1080 becomes 1080x1920.
                size = new Size(size.getHeight(), size.getWidth());
            }
        }
        return size;
    }
}
