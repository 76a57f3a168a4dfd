package unnamed;

/**
 * Injector of ChatwootWebViewActivity: the activity component (ViewModelClassRegistry) implements it, and
 * Hilt_ChatwootWebViewActivity casts its component to it before injecting.
 */
public interface ChatwootWebViewActivityInjector {
}
