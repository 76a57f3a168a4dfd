/*
 * Reschedules an event: execute asks the backend's scheduler to schedule the stored event with the
 * attempt number raised by one, then returns null.
 */
package unnamed;

public final class ScheduleJobTask
implements Executable {
    public final JobBackend backend;
    public final TransportEvent event;
    public final int attempt;

    public ScheduleJobTask(JobBackend jobBackend, TransportEvent transportEvent, int attempt) {
        this.backend = jobBackend;
        this.event = transportEvent;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        this.backend.scheduler.schedule(this.event, this.attempt + 1);
        return null;
    }
}
