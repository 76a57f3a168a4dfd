/*
 * Builds a picker configuration whose maximum image count comes from ConfigValues.getMaxItems and
 * whose mode ends up as RequestedMediaType.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

public abstract class PickerConfigFactory {
    public static final PickerConfig createDefault() {
        ActivityResultContracts.PickMultipleVisualMedia.Companion.getClass();
        int maxItems = ConfigValues.getMaxItems();
        ConfigValues.getMaxItems();
        PickerConfig playModePickerConfig = new PickerConfig();
        playModePickerConfig.mode = DefaultMediaType.INSTANCE;
        ConfigValues.getMaxItems();
        // the later mode replaces the default one
        playModePickerConfig.mode = RequestedMediaType.INSTANCE;
        // Uses the count from the first getMaxItems call.
        playModePickerConfig.maxImages = maxItems;
        return playModePickerConfig;
    }
}
