/*
 * Abstract chainable step: then adds requests, and combine merges a list of steps by delegating to
 * the first one.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class PipelineStep {
    public abstract PipelineStep combineInternal(List steps);

    /**
     * The list must be non-empty, since for an empty list get(0) throws IndexOutOfBoundsException.
     */
    public static PipelineStep combine(List<PipelineStep> steps) {
        PipelineStep first = steps.get(0);
        return first.combineInternal(steps);
    }

    public final PipelineStep then(StepRequest request) {
        return this.then(Collections.singletonList(request));
    }

    public abstract PipelineStep then(List requests);
}
