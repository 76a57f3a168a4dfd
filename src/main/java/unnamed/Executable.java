package unnamed;

/** Task that produces a result when executed. */
public interface Executable {
    /** executes task. */
    Object execute();
}
