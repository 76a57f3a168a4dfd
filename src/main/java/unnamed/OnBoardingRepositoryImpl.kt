package unnamed

import net.galrevo.booking.core.cache.OnBoardingCache
import net.galrevo.booking.core.network.onboarding.OnBoardingApi

/**
 * The onboarding store (which tooltips were shown, how often reports were opened) and the
 * onboarding API; the tooltip use cases reach the store through dataSource.
 */
class OnBoardingRepositoryImpl(
    val dataSource: OnBoardingCache,
    val onBoardingApi: OnBoardingApi,
)
