package unnamed;

/**
 * Injector of App; the singleton component (AppComponent) implements it, and Hilt_App sets App's
 * fields from the component's providers.
 */
public interface AppEntryPoint {
}
