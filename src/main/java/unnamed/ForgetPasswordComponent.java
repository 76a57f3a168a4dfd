package unnamed;

/**
 * Injector of ForgetPasswordActivity: the activity component (ViewModelClassRegistry) implements it, and
 * Hilt_ForgetPasswordActivity casts its component to it before injecting.
 */
public interface ForgetPasswordComponent {
}
