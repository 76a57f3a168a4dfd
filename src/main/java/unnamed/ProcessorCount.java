/*
 * Holds the number of processors available to the JVM, read once at class initialization.
 */
package unnamed;

public abstract class ProcessorCount {
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
}
