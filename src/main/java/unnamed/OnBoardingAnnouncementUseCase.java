/*
 * Holds the OnBoardingAnnouncementUseCase's OnBoardingRepositoryImpl, passed to its constructor,
 * in store; it has no methods.
 */
package unnamed;

public final class OnBoardingAnnouncementUseCase {
    public final OnBoardingRepositoryImpl store;

    public OnBoardingAnnouncementUseCase(OnBoardingRepositoryImpl onBoardingRepositoryImpl) {
        this.store = onBoardingRepositoryImpl;
    }
}
