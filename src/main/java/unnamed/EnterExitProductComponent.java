package unnamed;

/**
 * Injector of EnterExitProductActivity: the activity component (ViewModelClassRegistry) implements it, and
 * Hilt_EnterExitProductActivity casts its component to it before injecting.
 */
public interface EnterExitProductComponent {
}
