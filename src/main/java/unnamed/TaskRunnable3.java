/*
 * Scheduled task that runs one of three actions on a measurement service object, chosen by kind.
 * Kind 0 takes field K from the service's c, passes it to e.k and then starts a new thread running
 * ServiceRunnable with kind 1. Kind 1 calls B, and any other kind calls w.
 */
package unnamed;

public final class TaskRunnable3 extends ScheduledTask {
    public final int kind;
    public final com.google.android.gms.measurement.internal.j service;

    public TaskRunnable3(com.google.android.gms.measurement.internal.j service, TaskHost host, int kind) {
        super(host);
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        com.google.android.gms.measurement.internal.j service = this.service;
        switch (kind) {
            case 0:
                com.google.android.gms.measurement.internal.j worker = ((com.google.android.gms.measurement.internal.e) service.c).K;
                com.google.android.gms.measurement.internal.e.k(worker);
                new Thread(new ServiceRunnable(worker, 1)).start();
                break;
            case 1:
                service.B();
                break;
            default:
                service.w();
                break;
        }
    }
}
