/*
 * Tracks three closing flags and closes every holder in a given list when any flag is set.
 */
package unnamed;

import androidx.camera.core.Logger;

import java.util.ArrayList;

public final class DeferrableSurfaceCloser  {

    public boolean hasPendingClose;
    public boolean isClosing;
    public boolean isForceClosing;

    public boolean isActive() {
        return (isForceClosing || isClosing) && hasPendingClose;
    }

    public void closeAll(ArrayList<DeferrableSurfaceHolder> surfaceContainers) {
        // Nothing is closed or logged when all flags are false or the list is null; isActive is
        // stricter, needing a pending close plus either closing flag.
        if ((hasPendingClose || isClosing || isForceClosing) && surfaceContainers != null) {
            for (DeferrableSurfaceHolder surfaceContainer : surfaceContainers) {
                surfaceContainer.close();
            }
            Logger.d("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}
