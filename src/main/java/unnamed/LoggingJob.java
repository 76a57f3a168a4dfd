/*
 * Coroutine base that reports each job exception, together with its own context, to
 * SystemProperties.handleCoroutineException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class LoggingJob extends CoroutineBase {
    @Override
    public final boolean handleJobException(Throwable exception) {
        SystemProperties.handleCoroutineException(exception, getContext());
        // Returns true after every report, whatever the exception.
        return true;
    }

    public LoggingJob(CoroutineContext context, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
    }
}
