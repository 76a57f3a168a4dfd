/*
 * Image request listener that turns a load failure into an error type for a click callback and
 * does nothing on success. Both handlers return false.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Objects;

public final class ImageLoadListener implements ImageRequestListener {
    public final FirebaseMessageBase errorTracker;
    public final ClickCallback callback;

    public ImageLoadListener(FirebaseMessageBase errorTracker, ClickCallback callback) {
        this.errorTracker = errorTracker;
        this.callback = callback;
    }

    @Override
    public final boolean onLoadFailed(ImageLoadException exception, Object obj, ImageTarget target, boolean flag) {
        exception.getMessage();
        Objects.toString(exception.getCause());
        // The callback fires only when both the error tracker and the callback are non-null, and
        // the callback must be an EventHandler.
        if (this.errorTracker != null) {
            ClickCallback callback = this.callback;
            if (callback != null) {
                // A localized message containing "Failed to decode" maps to the unsupported-format
                // type; any other message maps to the unspecified render error.
                if (exception.getLocalizedMessage().contains("Failed to decode")) {
                    ImageErrorType errorType = ImageErrorType.IMAGE_UNSUPPORTED_FORMAT;
                    ((EventHandler) callback).handle(errorType);
                } else {
                    ImageErrorType errorType = ImageErrorType.UNSPECIFIED_RENDER_ERROR;
                    ((EventHandler) callback).handle(errorType);
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj1, ImageTarget target, DataSource dataSource, boolean flag) {
        boolean result;
        Drawable drawable = (Drawable) obj;
        Objects.toString(drawable);
        result = false;
        return result;
    }
}
