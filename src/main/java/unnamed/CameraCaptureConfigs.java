package unnamed;

import androidx.camera.camera2.interop.Camera2CaptureRequestConfigurator;

public abstract class CameraCaptureConfigs {
    public static final ConfigKey captureRequestConfigurator =
            new ConfigKey("camerax.core.appConfig.captureRequestConfigurator", Camera2CaptureRequestConfigurator.class, null);
}
