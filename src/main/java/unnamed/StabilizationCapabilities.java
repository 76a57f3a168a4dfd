/*
 * Capabilities view over a camera implementation that forwards the preview and video stabilization
 * checks to the delegate held by the base class. It also keeps the implementation and a camera
 * config, which the constructor resolves and reads.
 */
package unnamed;

import java.util.List;

public final class StabilizationCapabilities extends ForwardingCapabilities {
    public final CameraImplementation implementation;
    public final CameraConfig options;

    public StabilizationCapabilities(CameraImplementation cameraImplementation, CameraConfig cameraConfig) {
        super(cameraImplementation);
        this.implementation = cameraImplementation;
        this.options = cameraConfig;
        // The config is resolved before either option is read. Each option defaults to FALSE, and
        // each getClass call throws NullPointerException if the stored value is null.
        cameraConfig.resolve();
        ConfigOption featureOption = CameraConfig.FEATURE_OPTION;
        Boolean bool = Boolean.FALSE;
        ((Boolean) cameraConfig.retrieveOption(featureOption, bool)).getClass();
        ((Boolean) cameraConfig.retrieveOption(CameraConfig.EXTRA_FEATURE_OPTION, bool)).getClass();
    }

    @Override
    public final CameraImplementation getImplementation() {
        return this.implementation;
    }

    @Override
    public final boolean isPreviewStabilizationSupported() {
        return this.delegate.isPreviewStabilizationSupported();
    }

    @Override
    public final boolean isUseCaseCombinationSupported(List list, int i, boolean z) {
        throw null;
    }

    @Override
    public final boolean isVideoStabilizationSupported() {
        return this.delegate.isVideoStabilizationSupported();
    }
}
