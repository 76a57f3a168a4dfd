/*
 * Prepares a ConfigBuilder4 for the preview use case during construction. It then hands out either
 * the builder itself or a merged result wrapped in a CameraSelectorHolder.
 */
package unnamed;

import java.util.UUID;

public final class TelemetryConfigurator implements ResultSource {

    public final ConfigBuilder4 config;

    public TelemetryConfigurator(ConfigBuilder4 config) {
        this.config = config;
        Class<?> targetClass = (Class<?>) config.retrieveOption(ConfigOptions.targetClassKey, null);
        // A missing target class is accepted and then set. Any class other than PreviewUseCase
        // ends construction with an error that names it.
        if (targetClass != null && !targetClass.equals(PreviewUseCase.class)) {
            ErrorHelpers.throwWithMessage(this, "Invalid target class configuration for ", ": ", targetClass);
            throw null;
        }
        config.putOption(CameraConfigOption.SHARING_MODE, SharingMode.PREVIEW);
        config.putOption(ConfigOptions.targetClassKey, PreviewUseCase.class);
        Object targetName = config.retrieveOption(ConfigOptions.sessionKey, null);
        if (targetName == null) {
            // Example: the canonical name, then "-", then a random UUID, so each configurator
            // without a session name gets a distinct one.
            String generatedName = PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
            config.putOption(ConfigOptions.sessionKey, generatedName);
        }
        // -1 is the fallback used when no log level is set, and only then is 2 written; an
        // explicit value is kept.
        int tags = (Integer) config.retrieveOption(OptionKeys.logLevel, Integer.valueOf(-1));
        if (tags == -1) config.putOption(OptionKeys.logLevel, 2);
    }

    public TelemetryConfigurator() {
        this(ConfigBuilder4.create());
    }

    @Override
    public final ConfigBuilder4 provide() {
        return config;
    }

    @Override
    public final CameraConfigOption getResult() {
        return new CameraSelectorHolder(ConfigMerger.merge(config));
    }
}
