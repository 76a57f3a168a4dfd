package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaseConsumer implements ValueConsumer {
    public final int type;
    public final Object first;
    public final Object second;

    public SurfaceReleaseConsumer(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                SurfaceRequestResult result = (SurfaceRequestResult) value;
                surface.release();
                surfaceTexture.release();
                return;
            case 1:
                ObservableJob observableJob = (ObservableJob) this.first;
                CloseableHolder closeableHolder = (CloseableHolder) this.second;
                SurfaceOutputEvent event = (SurfaceOutputEvent) value;
                ((ClosedResource) closeableHolder).close();
                Surface jobSurface = (Surface) observableJob.outputSurfaces.remove(closeableHolder);
                if (jobSurface != null) {
                    observableJob.processor.unregisterOutputSurface(jobSurface);
                    return;
                }
                return;
            default:
                OpenGlRendererHolder openGlRendererHolder = (OpenGlRendererHolder) this.first;
                CloseableHolder rendererHolder = (CloseableHolder) this.second;
                SurfaceOutputEvent rendererEvent = (SurfaceOutputEvent) value;
                ((ClosedResource) rendererHolder).close();
                Surface rendererSurface = (Surface) openGlRendererHolder.outputSurfaces.remove(rendererHolder);
                if (rendererSurface != null) {
                    openGlRendererHolder.processor.unregisterOutputSurface(rendererSurface);
                    return;
                }
                return;
        }
    }
}
