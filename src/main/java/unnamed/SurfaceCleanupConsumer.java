/*
 * Cleanup callback for one input surface: when accepted, it detaches the request's info listener,
 * releases the SurfaceTexture and Surface, then lowers the owner's input surface count and calls
 * releaseIfReady on the owner.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanupConsumer implements ResultConsumer {
    public final ObservableJob textureOwner;
    public final SurfaceRequest holder;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceCleanupConsumer(ObservableJob textureOwner, SurfaceRequest holder, SurfaceTexture surfaceTexture, Surface surface) {
        this.textureOwner = textureOwner;
        this.holder = holder;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object t) {
        // The listener and its executor are cleared together under the request's lock, so no
        // reader holding that lock sees one without the other.
        synchronized (this.holder.lock) {
            this.holder.infoListener = null;
            this.holder.infoListenerExecutor = null;
        }
        this.surfaceTexture.setOnFrameAvailableListener(null);
        this.surfaceTexture.release();
        this.surface.release();
        // The count drops only after both releases, so releaseIfReady sees this surface as already
        // gone.
        this.textureOwner.inputSurfaceCount--;
        this.textureOwner.releaseIfReady();
    }
}
