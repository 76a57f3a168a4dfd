/*
 * Maps each CaptureType ordinal to a fixed case number from 1 to 5, filled once when the class
 * initializes.
 */
package unnamed;

public abstract class CameraUseCaseMapping {
    public static final int[] $SwitchMap$unnamed$y5d = new int[CaptureType.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at run time leaves only its slot
        // at 0, which matches no case.
        try {
            $SwitchMap$unnamed$y5d[CaptureType.IMAGE_CAPTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$y5d[CaptureType.VIDEO_CAPTURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$y5d[CaptureType.STREAM_SHARING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$y5d[CaptureType.PREVIEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$y5d[CaptureType.IMAGE_ANALYSIS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
