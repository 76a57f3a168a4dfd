/*
 * Maps a signed scale through paired input and output tables. An exact hit returns the stored
 * output, and a point between entries is interpolated on its segment. A point past the last entry
 * is extrapolated along the ratio of the last pair. The sign of the scale carries over to the
 * result.
 */
package unnamed;

import androidx.compose.ui.unit.fontscaling.MathUtils;

import java.util.Arrays;

public final class FontScaleInterpolator {

    public static final float interpolate(
            FontScaleInterpolator interpolator,
            float scale,
            float[] inputArray,
            float[] outputArray) {
        float absScale = Math.abs(scale);
        float signedScale = Math.signum(scale);

        // inputArray must be sorted ascending and non-empty, and outputArray must be at least as
        // long.
        int insertPoint = Arrays.binarySearch(inputArray, absScale);
        float possibleOutput;

        if (insertPoint >= 0) {
            possibleOutput = outputArray[insertPoint];

        } else {
            // Turns binarySearch's -(insertion point) - 1 result back into the insertion index.
            insertPoint = -(insertPoint + 1);
            float minInput;
            float minOutput;
            float maxInput;
            float maxOutput;

            // Past the last entry. With tables [8,10,12] to [10,12,14], scale 20 gives 14 / 12 *
            // 20, about 23.3; using the signed scale keeps the sign.
            if (insertPoint - 1 >= inputArray.length - 1) {
                maxInput = inputArray[inputArray.length - 1];
                maxOutput = outputArray[inputArray.length - 1];

                if (maxInput == 0.0F) {
                    return 0.0F;
                } else {
                    return maxOutput / maxInput * scale;
                }
            }

            // Below the first entry the segment starts at (0, 0), so scale 4 maps to 5 with the
            // tables above.
            if (insertPoint - 1 == -1) {
                minInput = 0.0F;
                minOutput = 0.0F;
                maxInput = inputArray[0];
                maxOutput = outputArray[0];
            } else {
                minInput = inputArray[insertPoint - 1];
                maxInput = inputArray[insertPoint];
                minOutput = outputArray[insertPoint - 1];
                maxOutput = outputArray[insertPoint];
            }

            // With the tables above, scale 11 lies between 10 and 12 and maps linearly to 13.
            // Scale -11 then returns -13.
            possibleOutput = MathUtils.INSTANCE.constrainedMap(
                    minOutput, maxOutput, minInput, maxInput, absScale);
        }
        return signedScale * possibleOutput;
    }

}
