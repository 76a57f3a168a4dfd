/*
 * Copies capture settings from a camera configuration into an Annotatable builder. Stored
 * CaptureOptions, when present, supply the priority, the entries and the options.
 * Camera2ImplConfig then supplies the request template for that priority, a session capture
 * callback and extra request options. One shared instance is exposed as a static field.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import androidx.camera.camera2.impl.Camera2ImplConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CaptureRequestConfigurer {
    public static final CaptureRequestConfigurer instance = new CaptureRequestConfigurer();

    public void configureCapture(CameraConfigOption cameraConfigOption, Annotatable annotatable) {
        // Null when the configuration holds no capture options; the method then keeps priority -1
        // and OptionsData.EMPTY.
        CaptureOptions captureOptions = (CaptureOptions) cameraConfigOption.retrieveOption(CameraConfigOption.CAPTURE_OPTIONS, null);
        OptionsData options = OptionsData.EMPTY;
        ConfigKey captureOption = CaptureOptions.CAPTURE_OPTION;
        HashSet surfaces = new HashSet<>();
        ConfigBuilder4 mutableOptions = ConfigBuilder4.create();
        ArrayList callbacks = new ArrayList<>();
        TagMap mutableTags = MutableTagMap.create();
        ArrayList surfaceList = new ArrayList<>(surfaces);
        OptionsData defaultOptions = OptionsData.from(mutableOptions);
        ArrayList callbackList = new ArrayList<>(callbacks);
        TagMap emptyTags = TagMap.EMPTY;
        ArrayMap tagCopy = new ArrayMap<>();
        ArrayMap tags = mutableTags.tags;
        // Copies each tag of the new mutable map into a separate ArrayMap, so the default TagMap
        // does not share the mutable map's storage.
        for (String key : (Set<String>) tags.keySet()) {
            tagCopy.put(key, tags.get(key));
        }
        TagMap defaultTags = new TagMap(tagCopy);
        int i2 = -1;
        // A default configuration is built here but not used
        new CaptureOptions(surfaceList, defaultOptions, -1, false, callbackList, false, defaultTags, null);
        if (captureOptions != null) {
            i2 = captureOptions.priority;
            // Entries are added before the options are replaced, and both come from the same
            // stored CaptureOptions.
            annotatable.addEntries(captureOptions.entries);
            options = captureOptions.options;
        }
        // Wraps whichever options were chosen: the stored ones or OptionsData.EMPTY.
        annotatable.options = ConfigBuilder4.wrap(options);
        Camera2ImplConfig camera2ImplConfig = new Camera2ImplConfig(cameraConfigOption);
        // The template follows the priority, which stays -1 when no CaptureOptions were stored.
        annotatable.template = camera2ImplConfig.getCaptureRequestTemplate(i2);
        // The NoOpCaptureCallback is the value returned when the configuration holds no session
        // callback.
        CameraCaptureSession.CaptureCallback sessionCaptureCallback = camera2ImplConfig.getSessionCaptureCallback(new NoOpCaptureCallback());
        annotatable.addCallback(new CaptureCallbackWrapper(sessionCaptureCallback));
        // Request options from the configuration are added last, after the wrapped options.
        annotatable.addOptions(camera2ImplConfig.getCaptureRequestOptions());
    }
}
