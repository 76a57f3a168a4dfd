package unnamed;

/**
 * Entry point of the workers into the singleton component (AppComponent), which implements it.
 */
public interface WorkerEntryPoint {
}
