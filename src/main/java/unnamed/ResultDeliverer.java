/*
 * Session-error listener that rebuilds a capture use case's session, but only while a camera is
 * still attached. It closes and clears the active session and surface, clears the config callback
 * and resets the host. It then builds a new pipeline from the current config and attached spec,
 * applies the single resulting session config, and finally notifies the reset.
 */
package unnamed;

import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.Objects;

public final class ResultDeliverer implements PairListener2 {
    public final CaptureUseCase host;
    public final ImageCaptureSessionConfig callback;
    
    public ResultDeliverer(CaptureUseCase host, ImageCaptureSessionConfig imageCaptureSessionConfig) {
      this.host = host;
      this.callback = imageCaptureSessionConfig;
    }
        
    @Override // unnamed.PairListener2
	public final void onPair(SessionConfig2 sessionConfig2, SessionErrorCode error) {
      // Without an attached camera nothing is torn down or rebuilt.
      if (this.host.getAttachedCamera() == null) {
        return;
      }
      ApiLevelChecker.check();
      if (this.host.activeSession != null) {
        this.host.activeSession.close();
        this.host.activeSession = null;
      }
      if (this.host.activeSurface != null) {
        this.host.activeSurface.release();
        this.host.activeSurface = null;
      }
      this.callback.clear();
      this.host.resetState();
      CaptureUseCase host = this.host;
      // checkNotNull throws if the attached spec is null, and by then the old session and surface
      // have already been released.
      host.sessionConfigBuilder = host.createPipeline((ImageCaptureConfig)host.currentConfig, Preconditions.checkNotNull(this.host.attachedSpec));
      CaptureUseCase target = this.host;
      target.applySessionConfigs(Collections.singletonList(Objects.requireNonNull(target.sessionConfigBuilder.build())));
      this.host.notifyReset();
    }
  }
