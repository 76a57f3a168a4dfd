package unnamed;

/**
 * Injector of SplashScreenActivity: the activity component (ViewModelClassRegistry) implements it, and
 * Hilt_SplashScreenActivity casts its component to it before injecting.
 */
public interface SplashScreenComponent {
}
