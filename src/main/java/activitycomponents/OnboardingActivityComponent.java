package activitycomponents;

/**
 * Injector of OnboardingActivity: the activity component (ViewModelClassRegistry) implements it, and
 * Hilt_OnboardingActivity casts its component to it before injecting.
 */
public interface OnboardingActivityComponent {
}
