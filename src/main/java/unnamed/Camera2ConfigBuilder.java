/*
 * Turns a use-case configuration and an output size into a session configuration builder; callers
 * can then add surfaces and options before build produces a SessionConfig2. fromConfig first seeds
 * the builder from an optional default session config. It then layers the use case's template,
 * callbacks, modes and capture options on top. build copies each collected callback and output
 * list into a new list.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.ArrayList;
import java.util.List;

public final class Camera2ConfigBuilder extends SessionConfigBuilderBase {
    public static Camera2ConfigBuilder fromConfig(final CameraConfigOption configuration, final Size size) {
        // Without an unpacker the configuration cannot be turned into a session. The failure is
        // reported through Checks.fail with the target name, which falls back to the
        // configuration's toString. If that call returns, fromConfig returns null, so callers must
        // handle a null builder.
        final SessionConfigUnpacker unpacker = (SessionConfigUnpacker)configuration.retrieveOption(CameraConfigOption.OPTION_SESSION_CONFIG_UNPACKER, null);
        if (unpacker == null) {
            final String name = configuration.toString();
            Checks.fail((String)configuration.retrieveOption(TargetOptions.TARGET_NAME, name), "Implementation is missing option unpacker for ");
            return null;
        }
        final Camera2ConfigBuilder camera2ConfigBuilder = new Camera2ConfigBuilder();
        final SessionConfig2 sessionConfig2 = (SessionConfig2)configuration.retrieveOption(CameraConfigOption.OPTION_DEFAULT_SESSION_CONFIG, null);
        ConfigBundle options = ConfigBundle.EMPTY;
        // The template and implementation options start from the global default. When the
        // configuration carries a default session config, both are replaced by that config's
        // values.
        int template = SessionConfig2.defaultConfig().captureConfig.templateType;
        if (sessionConfig2 != null) {
            options = sessionConfig2.captureConfig.implementationOptions;
            template = sessionConfig2.captureConfig.templateType;
            // Callbacks from the default config are added only if the list does not already hold
            // them. The same check before each add keeps each callback list free of duplicates
            // later in this method.
            for (final CameraDevice.StateCallback stateCallback : (List<CameraDevice.StateCallback>)sessionConfig2.deviceStateCallbacks) {
                if (!camera2ConfigBuilder.deviceStateCallbacks.contains(stateCallback)) {
                    camera2ConfigBuilder.deviceStateCallbacks.add(stateCallback);
                }
            }
            for (final CameraCaptureSession.StateCallback stateCallback2 : (List<CameraCaptureSession.StateCallback>)sessionConfig2.sessionStateCallbacks) {
                if (!camera2ConfigBuilder.sessionStateCallbacks.contains(stateCallback2)) {
                    camera2ConfigBuilder.sessionStateCallbacks.add(stateCallback2);
                }
            }
            camera2ConfigBuilder.captureConfigBuilder.addAllCameraCaptureCallbacks(sessionConfig2.captureConfig.cameraCaptureCallbacks);
        }
        final CaptureConfigBuilder captureBuilder = camera2ConfigBuilder.captureConfigBuilder;
        captureBuilder.getClass();
        // The seeded options are installed before any other option is written. The quirk, mode and
        // extra options added further down are layered on top of this base.
        captureBuilder.implementationOptions = ConfigBuilder4.copyOf(options);
        if (configuration instanceof PreviewUseCaseConfig) {
            final Rational aspectRatio = PreviewRatios.DEFAULT;
            final PreviewPixelHDRnetQuirk previewPixelHDRnetQuirk = (PreviewPixelHDRnetQuirk)AppLifecycleObserverHolder.observer.get(PreviewPixelHDRnetQuirk.class);
            // This step applies only to preview use cases and only when the
            // PreviewPixelHDRnetQuirk is present. An output size whose width:height ratio differs
            // from PreviewRatios.DEFAULT gets an extra TONEMAP_MODE capture option. A size
            // matching that ratio gets nothing extra.
            if (previewPixelHDRnetQuirk != null && !PreviewRatios.DEFAULT.equals(new Rational(size.getWidth(), size.getHeight()))) {
                final ConfigBuilder4 tonemapOptions = ConfigBuilder4.create();
                tonemapOptions.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.TONEMAP_MODE), 2);
                captureBuilder.addImplementationOptions(new Camera2ImplConfig(ConfigBundle.from(tonemapOptions)));
            }
        }
        final Camera2ImplConfig camera2ImplConfig = new Camera2ImplConfig(configuration);
        // A template set on the configuration itself overrides the seeded template. The seeded
        // template is used only as the fallback.
        captureBuilder.templateType = camera2ImplConfig.getCaptureRequestTemplate(template);
        // When the configuration sets no callback, each lookup falls back to a newly created
        // default callback. That callback then enters the list only if it is not already present.
        final CameraDevice.StateCallback deviceStateCallback = camera2ImplConfig.getDeviceStateCallback(new DefaultDeviceStateCallback());
        if (!camera2ConfigBuilder.deviceStateCallbacks.contains(deviceStateCallback)) {
            camera2ConfigBuilder.deviceStateCallbacks.add(deviceStateCallback);
        }
        final CameraCaptureSession.StateCallback sessionStateCallback = camera2ImplConfig.getSessionStateCallback(new DefaultSessionStateCallback());
        if (!camera2ConfigBuilder.sessionStateCallbacks.contains(sessionStateCallback)) {
            camera2ConfigBuilder.sessionStateCallbacks.add(sessionStateCallback);
        }
        final CameraCaptureSession.CaptureCallback sessionCaptureCallback = camera2ImplConfig.getSessionCaptureCallback(new DefaultCaptureCallback());
        // The session capture callback is wrapped once. The same wrapper goes both to the capture
        // config builder and to the session-level list, so both places report through one object.
        final CaptureCallbackWrapper captureCallbackWrapper = new CaptureCallbackWrapper(sessionCaptureCallback);
        captureBuilder.addCameraCaptureCallback(captureCallbackWrapper);
        if (!camera2ConfigBuilder.cameraCaptureCallbacks.contains(captureCallbackWrapper)) {
            camera2ConfigBuilder.cameraCaptureCallbacks.add(captureCallbackWrapper);
        }
        final ConfigKey modeKey = CameraConfigOption.OPTION_PREVIEW_MODE;
        final Integer mode = (Integer)configuration.retrieveOption(modeKey, 0);
        // A preview mode of 0 counts as unset and writes nothing; only a nonzero value is
        // inserted. The video mode below follows the same rule.
        if (mode != 0) {
            captureBuilder.getClass();
            if (mode != 0) {
                captureBuilder.implementationOptions.insertOption(modeKey, mode);
            }
        }
        final Integer videoMode = configuration.getVideoMode();
        if (videoMode != 0) {
            captureBuilder.getClass();
            if (videoMode != 0) {
                captureBuilder.implementationOptions.insertOption(CameraConfigOption.OPTION_VIDEO_MODE, videoMode);
            }
        }
        final ConfigBuilder4 extraOptions = ConfigBuilder4.create();
        // Both options are always inserted. The physical camera id falls back to null and the
        // stream use case falls back to -1 when the configuration sets neither.
        extraOptions.insertOption(Camera2ImplConfig.SESSION_PHYSICAL_CAMERA_ID_OPTION, camera2ImplConfig.getPhysicalCameraId(null));
        extraOptions.insertOption(Camera2ImplConfig.STREAM_USE_CASE_OPTION, camera2ImplConfig.getStreamUseCase(-1L));
        captureBuilder.addImplementationOptions(extraOptions);
        // The configuration's capture request options are merged last, after the seeded, quirk and
        // mode options.
        camera2ConfigBuilder.addCameraCallback(camera2ImplConfig.getCaptureRequestOptions());
        return camera2ConfigBuilder;
    }
    
    public final void addCameraCallback(final ConfigOptions options) {
        this.captureConfigBuilder.addImplementationOptions(options);
    }
    
    /**
     * Registers a surface both as a session output, carrying its dynamic range and group id, and
     * as a capture target. With a null dynamicRange nothing is added, and the call ends in
     * throwNullPointer with "Null dynamicRange".
     */
    public final void addDynamicRangeSurface(final DeferrableSurface2 surface, final DynamicRange2 dynamicRange, final int groupId) {
        final OutputConfigBuilder outputBuilder = OutputConfigs.builder(surface);
        if (dynamicRange != null) {
            outputBuilder.dynamicRange = dynamicRange;
            outputBuilder.surfaceGroupId = groupId;
            this.outputConfigs.add(outputBuilder.build());
            this.captureConfigBuilder.addSurface(surface);
            return;
        }
        Exceptions2.throwNullPointer("Null dynamicRange");
    }
    
    /**
     * The four lists are copied into new ArrayLists, so entries added to this builder after build
     * do not appear in the returned config's lists. The capture config is built at this moment.
     */
    public final SessionConfig2 build() {
        return new SessionConfig2(new ArrayList<>(this.outputConfigs), new ArrayList<>(this.deviceStateCallbacks), new ArrayList<>(this.sessionStateCallbacks), new ArrayList<>(this.cameraCaptureCallbacks), this.captureConfigBuilder.build(), this.errorListener, this.inputConfiguration, this.sessionType, this.postviewOutputConfig);
    }
}
