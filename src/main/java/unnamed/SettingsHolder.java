/*
 * Wraps one OnBoardingRepositoryImpl in a final field and adds nothing else.
 */
package unnamed;

public final class SettingsHolder {
    public final OnBoardingRepositoryImpl repository;

    public SettingsHolder(OnBoardingRepositoryImpl repository) {
        this.repository = repository;
    }
}
