package unnamed;

/**
 * Injector of LoginRegisterActivity: the activity component (ViewModelClassRegistry) implements it, and
 * Hilt_LoginRegisterActivity casts its component to it before injecting.
 */
public interface LoginRegisterComponent {
}
