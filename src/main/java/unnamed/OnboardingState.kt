package unnamed

/** The invoice form's onboarding: whether it runs, and the settings tooltip (null: not asked yet). */
data class OnboardingState(
    val isOnboarding: Boolean = false,
    val showSettingTooltip: Boolean? = null,
    val isSettingTooltipDone: Boolean = false,
)
