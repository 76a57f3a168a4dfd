/*
 * Callback that receives a FutureCompleter and returns an object, and may throw when the surface
 * is already closed.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;

public interface SurfaceAcquirer {
    Object acquire(FutureCompleter completer) throws DeferrableSurface$SurfaceClosedException;
}
