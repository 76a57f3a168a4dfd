/*
 * Contract for a task that can be resumed with a context, cancelled, checked for completion and
 * applied to give a PlaceableScope.
 */
package unnamed;

public interface ResumableTask {
    PlaceableScope apply();

    void cancel();

    boolean isComplete();

    boolean resume(ResumeContext resumeContext);
}
