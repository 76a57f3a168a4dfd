/*
 * Takes a mutable configuration, checks its target class and fills in stream-sharing defaults at
 * construction. It then hands out the builder itself through provide and a copy made by
 * ConfigHelper.copyOf through getResult.
 */
package unnamed;

import java.util.UUID;

/**
 * Configuration for using stream sharing functionality.
 */
public final class StreamSharingConfigProvider implements ResultSource {

    public final ConfigBuilder4 configuration;

    public StreamSharingConfigProvider(ConfigBuilder4 configuration) {
        this.configuration = configuration;

        ConfigOption targetClassOption = TargetConfig.TARGET_CLASS;
        Class<?> targetClass = (Class<?>) configuration.retrieveOption(targetClassOption, null);
        // A target class already set to anything other than TargetClass is rejected, while an
        // unset target class is allowed.
        if (targetClass != null && !targetClass.equals(TargetClass.class)) {
            ConfigErrors.raise(this, "Invalid target class configuration for ", ": ", targetClass);
            throw null;
        }

        // Default configuration options.
        configuration.putOption(CameraConfigOption.OPTION_SHARING_MODE, SharingMode.STREAM_SHARING);
        // Target class is written even when it was unset, so later readers always find
        // TargetClass.
        configuration.putOption(targetClassOption, TargetClass.class);
        ConfigOption targetNameOption = TargetConfig.TARGET_NAME;
        // A target name is generated only when none is set: the canonical class name, a dash and a
        // random UUID, so each unnamed target gets a distinct name.
        if (configuration.retrieveOption(targetNameOption, null) == null) {
            configuration.putOption(targetNameOption, TargetClass.class.getCanonicalName() + "-"
                    + UUID.randomUUID());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ConfigBuilder4 provide() {
        return configuration;
    }

    @Override
    public CameraConfigOption getResult() {
        return new CameraConfigImpl(ConfigHelper.copyOf(this.configuration));
    }
}
