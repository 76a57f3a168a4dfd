/*
 * Finishes one analysis frame on whatever thread runs it. If the analyzer is attached, it wraps
 * the result image with fresh image info: tag bundle, timestamp and flash state from the source
 * image, the given matrix, and a rotation that is 0 when analyzer.rotationApplied is set and
 * analyzer.rotationDegrees otherwise. It then hands the wrapped image to the consumer and
 * completes the completer with null. If the analyzer is detached, the completer fails with an
 * exception instead and the consumer is not called.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.SettableImageProxy;

public final class AnalyzerFrameTask implements Runnable {

    public final ImageCaptureSessionConfig analyzer;
    public final ImageProxy sourceImage;
    public final Matrix matrix;
    public final ImageProxy resultImage;
    public final Rect cropRect;
    public final FrameConsumer consumer;
    public final FutureCompleter completer;

    public AnalyzerFrameTask( ImageCaptureSessionConfig analyzer, ImageProxy sourceImage, Matrix matrix, ImageProxy resultImage, Rect cropRect, FrameConsumer consumer, FutureCompleter completer ) {
        this.analyzer = analyzer;
        this.sourceImage = sourceImage;
        this.matrix = matrix;
        this.resultImage = resultImage;
        this.cropRect = cropRect;
        this.consumer = consumer;
        this.completer = completer;
    }

    @Override
    public final void run() {
        final ImageCaptureSessionConfig analyzer = this.analyzer;
        final ImageProxy sourceImage = this.sourceImage;
        final Matrix matrix = this.matrix;
        final ImageProxy resultImage = this.resultImage;
        final Rect cropRect = this.cropRect;
        final FrameConsumer consumer = this.consumer;
        final FutureCompleter completer = this.completer;
        // The attached flag is read when the task runs, not when it was built, so a detach between
        // scheduling and running is caught here.
        final boolean attached = analyzer.attached;
        if ( attached ) {
            ImageInfo wrappedImageInfo = ImmutableImageInfo.create( sourceImage.getImageInfo().getTagBundle(),
                    sourceImage.getImageInfo().getTimestamp(),
                    analyzer.rotationApplied ? 0 : analyzer.rotationDegrees,
                    matrix,
                    sourceImage.getImageInfo().getFlashState() );
            SettableImageProxy wrappedImage = new SettableImageProxy( resultImage, wrappedImageInfo );
            // An empty crop rect keeps the crop rect the wrapped image already reports.
            if ( !cropRect.isEmpty() ) {
                wrappedImage.setCropRect( cropRect );
            }
            // The consumer runs before the completer is set, so the future completes only after
            // the consumer returns; if the consumer throws, the completer is never set.
            consumer.accept( wrappedImage );
            completer.set( null );
        } else {
            completer.setException(
                    new HttpException2( "ImageAnalysis is detached" ) );
        }
    }
}
