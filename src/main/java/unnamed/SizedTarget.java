/*
 * Image target that supplies a preset size and ignores lifecycle and load callbacks. It keeps only
 * the request handed to setRequest and the width and height fields, which are 0 until assigned.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class SizedTarget implements ImageTarget {
    public int width;
    public int height;
    public ImageRequest request;

    @Override // unnamed.ImageTarget
    public final void onDestroy() {
    }

    @Override // unnamed.ImageTarget
    public final void onStart() {
    }

    @Override // unnamed.ImageTarget
    public final void onStop() {
    }

    @Override // unnamed.ImageTarget
    public final void getSize(SizeCallback cb) {
        SizedRequest sizedRequest = (SizedRequest) cb;
        int sh = this.height;
        int sw = this.width;
        sizedRequest.onSizeReady(sh, sw);
    }

    @Override // unnamed.ImageTarget
    public final void removeCallback(SizeCallback cb) {
    }

    @Override // unnamed.ImageTarget
    public final ImageRequest getRequest() {
        return this.request;
    }

    @Override // unnamed.ImageTarget
    public final void onResourceReady(Object obj, ResourceTransition transition) {
    }

    @Override // unnamed.ImageTarget
    public final void setRequest(ImageRequest req) {
        this.request = req;
    }

    @Override // unnamed.ImageTarget
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override // unnamed.ImageTarget
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override // unnamed.ImageTarget
    public final void onLoadCleared(Drawable drawable) {
    }
}
