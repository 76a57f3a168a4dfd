package unnamed;

/**
 * Wraps one OnBoardingRepositoryImpl whose reference is fixed at construction.
 */
public final class SettingsHolder {
    public final OnBoardingRepositoryImpl settings;

    public SettingsHolder(OnBoardingRepositoryImpl settings) {
        this.settings = settings;
    }
}
