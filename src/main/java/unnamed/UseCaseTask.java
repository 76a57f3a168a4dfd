/*
 * Runnable that applies one use-case change to the camera state machine, chosen by kind: 0
 * updates, 1 activates, any other value resets. Each path logs the change and writes the session
 * config, option, stream spec and capture types given at construction into the use-case attach
 * state. Every path then refreshes the capture session config.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class UseCaseTask implements Runnable {
   public final int kind;
   public final CameraStateMachine camera;
   public final String useCaseId;
   public final SessionConfig2 sessionConfig;
   public final CameraConfigOption configOption;
   public final StreamSpec streamSpec;
   public final List captureTypes;

   public UseCaseTask(CameraStateMachine camera, String useCaseId, SessionConfig2 sessionConfig, CameraConfigOption configOption, StreamSpec streamSpec, List captureTypes, int kind) {
      this.kind = kind;
      this.camera = camera;
      this.useCaseId = useCaseId;
      this.sessionConfig = sessionConfig;
      this.configOption = configOption;
      this.streamSpec = streamSpec;
      this.captureTypes = captureTypes;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            {
               CameraStateMachine camera = this.camera;
               String useCaseId = this.useCaseId;
               SessionConfig2 sessionConfig = this.sessionConfig;
               CameraConfigOption configOption = this.configOption;
               StreamSpec streamSpec = this.streamSpec;
               List captureTypes = this.captureTypes;
               camera.debugLog("Use case " + useCaseId + " UPDATED", null);
               camera.useCaseAttachState.updateUseCase(useCaseId, sessionConfig, configOption, streamSpec, captureTypes);
               // Runs after the attach state has been written, so the refresh works on the updated
               // entry.
               camera.updateCaptureSessionConfig();
               break;
            }
         case 1:
            {
               CameraStateMachine camera = this.camera;
               String useCaseId = this.useCaseId;
               SessionConfig2 sessionConfig = this.sessionConfig;
               CameraConfigOption configOption = this.configOption;
               StreamSpec streamSpec = this.streamSpec;
               List captureTypes = this.captureTypes;
               camera.debugLog("Use case " + useCaseId + " ACTIVE", null);
               // A use case with no entry yet gets a new attach info holding the given values, so
               // there is always an entry on which to set the active flag.
               LinkedHashMap attachInfoMap = (LinkedHashMap)camera.useCaseAttachState.attachInfoMap;
               UseCaseAttachInfo attachInfo = (UseCaseAttachInfo)attachInfoMap.get(useCaseId);
               if (attachInfo == null) {
                  attachInfo = new UseCaseAttachInfo(sessionConfig, configOption, streamSpec, captureTypes);
                  attachInfoMap.put(useCaseId, attachInfo);
               }

               // The active flag is set on the stored entry before updateUseCase runs, whether the
               // entry existed before or was just created.
               attachInfo.active = true;
               camera.useCaseAttachState.updateUseCase(useCaseId, sessionConfig, configOption, streamSpec, captureTypes);
               camera.updateCaptureSessionConfig();
               break;
            }
         default:
            {
               CameraStateMachine camera = this.camera;
               String useCaseId = this.useCaseId;
               SessionConfig2 sessionConfig = this.sessionConfig;
               CameraConfigOption configOption = this.configOption;
               StreamSpec streamSpec = this.streamSpec;
               List captureTypes = this.captureTypes;
               camera.debugLog("Use case " + useCaseId + " RESET", null);
               camera.useCaseAttachState.updateUseCase(useCaseId, sessionConfig, configOption, streamSpec, captureTypes);
               // A reset tears down the capture session and recomputes the session flags, then
               // refreshes the config, in that order.
               camera.resetCaptureSession();
               camera.updateSessionFlags();
               camera.updateCaptureSessionConfig();
               // A new capture session is opened only when the camera is OPENED; in any other
               // state none is opened here.
               if (camera.state == CameraState.OPENED) {
                  camera.openCaptureSession();
               }
            }
      }

   }
}
