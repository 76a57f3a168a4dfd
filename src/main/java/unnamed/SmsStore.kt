package unnamed

/** The onboarding repository as the singleton component hands it out under this binding (provider 149). */
class SmsStore(val repository: OnBoardingRepositoryImpl)
