package unnamed

/**
 * Whether the main screen was opened to show the onboarding (subscription) dialog.
 */
data class OnBoardingState(val showOnboardingDialog: Boolean)
