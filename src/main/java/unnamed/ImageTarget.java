/*
 * Contract for whatever receives an image load: it reports its size, gets started, failed, ready
 * and cleared events, and holds its Request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget extends Listener2 {

    void getSize(SizeCallback sizeCallback);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object object, Transition transition);

    void removeCallback(SizeCallback shim);

    void setRequest(Request request);

    Request getRequest();
}
