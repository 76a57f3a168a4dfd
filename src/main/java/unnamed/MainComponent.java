package unnamed;

/**
 * Injector of MainActivity: the activity component (ViewModelClassRegistry) implements it, and
 * Hilt_MainActivity casts its component to it before injecting.
 */
public interface MainComponent {
}
