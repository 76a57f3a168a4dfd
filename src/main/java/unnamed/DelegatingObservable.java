/*
 * Observable whose subscribe path is chosen by kind: 0 subscribes the source with a
 * ScheduledObserver, 1 hands a SchedulerBridge to the scheduler directly, and any other value
 * subscribes the source with a SchedulerBridge built with 4.
 */
package unnamed;

public final class DelegatingObservable extends Observable2 {

    public final int kind;
    public final Observable2 source;
    public final Scheduler scheduler;

    public DelegatingObservable(Observable2 source, Scheduler scheduler, int kind) {
        this.kind = kind;
        this.source = source;
        this.scheduler = scheduler;
        super();
    }

    @Override
    public final void subscribeActual(ResultCallback3 observer) {
        int kind = this.kind;
        Scheduler scheduler = this.scheduler;
        Observable2 source = this.source;
        switch (kind) {
            case 0: {
                source.subscribe(new ScheduledObserver(observer, scheduler, 1));
                break;
            }
            case 1: {
                SchedulerBridge emitter = new SchedulerBridge(observer, source);
                // onSubscribe runs before scheduling, and the scheduled task's disposable is then
                // placed into the bridge's serial container with DisposableHelper.replace.
                observer.onSubscribe(emitter);
                Disposable disposable = scheduler.scheduleDirect(emitter);
                DisposableContainer container = (DisposableContainer) emitter.serial;
                container.getClass();
                DisposableHelper.replace(container, disposable);
                break;
            }
            default:
                source.subscribe(new SchedulerBridge(observer, scheduler, 4));
        }
    }
}
