/*
 * Keeps up to three recent camera frames whose capture result shows focus locked or passively
 * focused with auto-exposure and white balance converged, and closes every other frame at once.
 * offerFrame adds frames at the head of a deque under lock. When three are already held, it
 * removes the tail, the oldest frame, through takeOldest and closes it after the lock is released.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ImageRingBuffer {
    public final Object lock = new Object();
    /**
     * Newest frames are at the head and the oldest at the tail; 3 is only the initial size, and
     * offerFrame keeps the limit.
     */
    public final ArrayDeque frames = new ArrayDeque<>(3);
    public final ExceptionHelpers releaser;

    public ImageRingBuffer(ExceptionHelpers releaser) {
        this.releaser = releaser;
    }

    public final Object takeOldest() {
        Object obj;
        synchronized (this.lock) {
            // removeLast throws NoSuchElementException when no frame is held.
            obj = this.frames.removeLast();
        }
        return obj;
    }

    public final void offerFrame(ImageProxy image) {
        try {
            ImageProxy returnedImage;
            ImageInfo imageInfo = image.getImageInfo();
            CameraCaptureResult cameraCaptureResult = null;
            final CameraCaptureResultImageInfo resultImageInfo = imageInfo instanceof CameraCaptureResultImageInfo ? (CameraCaptureResultImageInfo) imageInfo : null;
            if (resultImageInfo != null) {
                cameraCaptureResult = resultImageInfo.cameraCaptureResult;
            }
            ExceptionHelpers releaser = this.releaser;
            // A frame without a camera capture result, or one failing any of the three state
            // checks, skips buffering and is closed below.
            if (cameraCaptureResult != null && (cameraCaptureResult.getAfState() == AfState.LOCKED_FOCUSED || cameraCaptureResult.getAfState() == AfState.PASSIVE_FOCUSED) && cameraCaptureResult.getAeState() == AeState.CONVERGED && cameraCaptureResult.getAwbState() == AwbState.CONVERGED) {
                synchronized (this.lock) {
                    // Example: with three frames held, a fourth evicts the tail before it is
                    // added, so the size stays at 3.
                    if (frames.size() >= 3) {
                        returnedImage = (ImageProxy) takeOldest();
                    } else {
                        returnedImage = null;
                    }
                    // takeOldest re-enters the same lock here, which Java monitors allow.
                    frames.addFirst(image);
                }
                if (releaser != null) {
                    if (returnedImage != null) {
                        returnedImage.close();
                    }
                }
                return;
            }
            // The getClass call is a null check on releaser before the rejected frame is closed.
            releaser.getClass();
            image.close();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, propagates unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
