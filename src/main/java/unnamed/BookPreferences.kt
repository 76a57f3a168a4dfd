package unnamed

/** The books screen's tooltip actions; the screen sets its flags on tooltipRepository's store. */
class BookPreferences(val tooltipRepository: OnBoardingRepositoryImpl)
