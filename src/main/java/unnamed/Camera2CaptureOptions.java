package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.impl.Camera2ImplConfig;

public class Camera2CaptureOptions implements ConfigSource {
    private final OptionConfig mConfig;

    public Camera2CaptureOptions(OptionConfig config) {
        this.mConfig = config;
    }

    public <ValueT> ValueT getCaptureRequestOption(CaptureRequest.Key<ValueT> key) {
        return (ValueT) this.mConfig.retrieveOption(Camera2ImplConfig.createCaptureRequestOption(key), null);
    }

    @Override // unnamed.ConfigSource
    public OptionConfig getConfig() {
        return this.mConfig;
    }

    public <ValueT> ValueT getCaptureRequestOption(CaptureRequest.Key<ValueT> key, ValueT defaultValue) {
        return (ValueT) this.mConfig.retrieveOption(Camera2ImplConfig.createCaptureRequestOption(key), defaultValue);
    }
}
