/*
 * Handles image-available callbacks in one of two modes. Kind 0 takes the latest image for a
 * CaptureRuntime and hands it on. If no image comes back, or acquiring it throws
 * IllegalStateException, it fails the session's current capture request: it retries the request
 * while retries remain, and otherwise reports the error on the callback executor. Any other kind
 * passes the reader to MetadataImageReader.b.
 */
package unnamed;

import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.impl.ImageReaderProxy$OnImageAvailableListener;

public final class ImageAvailableDispatcher implements ImageReaderProxy$OnImageAvailableListener {
    /**
     * A CaptureRuntime when kind is 0, otherwise a MetadataImageReader; the cast in
     * onImageAvailable depends on this.
     */
    public final Object target;
    public final int kind;

    public ImageAvailableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onImageAvailable(ImageReaderHandle imageReader) {
        int retried;
        switch (this.kind) {
            case 0:
                CaptureRuntime captureRuntime = (CaptureRuntime) this.target;
                try {
                    // A null image is not treated as success; it goes down the same failure path
                    // as an exception, with no cause.
                    ImageProxy image = imageReader.acquireLatestImage();
                    if (image != null) {
                        captureRuntime.handleImage(image);
                        return;
                    }
                    ImageCaptureSession imageCaptureSession = (ImageCaptureSession) captureRuntime.session;
                    if (imageCaptureSession != null) {
                        // The request id is taken first and checked again against a fresh read of
                        // the session. The failure is applied only if the same request is still
                        // current; a cleared or replaced session makes the callback do nothing.
                        int requestId = imageCaptureSession.requestId;
                        ChainedException exception = new ChainedException("Failed to acquire latest image", null);
                        ApiLevelChecker.check();
                        ImageCaptureSession imageCaptureSession2 = (ImageCaptureSession) captureRuntime.session;
                        if (imageCaptureSession2 != null && imageCaptureSession2.requestId == requestId) {
                            CaptureRequestState captureRequestState = imageCaptureSession2.requestState;
                            CaptureFuture captureFuture = captureRequestState.future;
                            ApiLevelChecker.check();
                            // Aborted requests are left alone: no retry, no error, no finish.
                            if (!captureRequestState.aborted) {
                                ApiLevelChecker.check();
                                // Spends one retry if any remain. For example, 2 remaining becomes
                                // 1 and the request is retried, while 0 remaining means no retry
                                // and an error report.
                                int remaining = captureFuture.remainingRetries;
                                if (remaining > 0) {
                                    captureFuture.remainingRetries = remaining - 1;
                                    retried = 1;
                                } else {
                                    retried = 0;
                                }
                                if (retried == 0) {
                                    ApiLevelChecker.check();
                                    ((CaptureCallbackHolder) captureFuture).callbackExecutor.execute(new TaskRunnable(9, captureFuture, exception));
                                }
                                // finish and setException run whether or not a retry follows, and
                                // retry is called last, after the current attempt has been closed
                                // out.
                                captureRequestState.finish();
                                captureRequestState.resultCallback.setException(exception);
                                if (retried != 0) {
                                    captureRequestState.retryHandler.retry(captureFuture);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    ImageCaptureSession imageCaptureSession3 = (ImageCaptureSession) captureRuntime.session;
                    if (imageCaptureSession3 != null) {
                        int failedRequestId = imageCaptureSession3.requestId;
                        ChainedException exception2 = new ChainedException("Failed to acquire latest image", e);
                        ApiLevelChecker.check();
                        ImageCaptureSession imageCaptureSession4 = (ImageCaptureSession) captureRuntime.session;
                        if (imageCaptureSession4 != null && imageCaptureSession4.requestId == failedRequestId) {
                            CaptureRequestState captureRequestState2 = imageCaptureSession4.requestState;
                            CaptureFuture captureFuture2 = captureRequestState2.future;
                            ApiLevelChecker.check();
                            if (!captureRequestState2.aborted) {
                                ApiLevelChecker.check();
                                // Reset here because the catch path does not share the assignment
                                // made in the try block.
                                retried = 0;
                                int remainingAfterFailure = captureFuture2.remainingRetries;
                                if (remainingAfterFailure > 0) {
                                    captureFuture2.remainingRetries = remainingAfterFailure - 1;
                                    retried = 1;
                                }
                                if (retried == 0) {
                                    ApiLevelChecker.check();
                                    ((CaptureCallbackHolder) captureFuture2).callbackExecutor.execute(new TaskRunnable(9, captureFuture2, exception2));
                                }
                                captureRequestState2.finish();
                                captureRequestState2.resultCallback.setException(exception2);
                                if (retried != 0) {
                                    captureRequestState2.retryHandler.retry(captureFuture2);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
            default:
                // Every kind other than 0 ends up here.
                MetadataImageReader.b((MetadataImageReader) this.target, imageReader);
                return;
        }
    }
}
