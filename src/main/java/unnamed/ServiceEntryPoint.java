package unnamed;

/**
 * Entry point of the services into the singleton component (AppComponent), which implements it.
 */
public interface ServiceEntryPoint {
}
