package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Kinds 0 and 1 read a TimeUnit and a WorkerScheduler from arg1 and arg2. Any other kind reads an
 * OverflowCallback and an OverflowPolicy, with delay passed last.
 */
public final class TimedObservable2 extends SourceWrapper2 {
    public final int kind;

    public final long delay;

    public final Object arg1;

    public final Object arg2;

    public TimedObservable2(UpstreamSource source, long delay, Object arg1, Object arg2, int kind) {
        super(source);
        this.kind = kind;
        this.delay = delay;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void subscribeActual(DownstreamSubscriber subscriber) {
        switch(this.kind) {
            case 0:
                // Kinds 0 and 1 serialize the downstream and create a fresh worker per
                // subscription. The overflow branch passes the subscriber through unwrapped.
                SerializedSubscriber2 serialized0 = new SerializedSubscriber2(subscriber);
                this.source.subscribe(new TimedSubscriber(serialized0, this.delay, ((TimeUnit)this.arg1), ((WorkerScheduler)this.arg2).createWorker()));
                return;
            case 1:
                SerializedSubscriber2 serialized1 = new SerializedSubscriber2(subscriber);
                this.source.subscribe(new ScheduledSubscriber(serialized1, this.delay, ((TimeUnit)this.arg1), ((WorkerScheduler)this.arg2).createWorker()));
                return;
            default:
                OverflowBufferSubscriber bufferSubscriber = new OverflowBufferSubscriber(subscriber, ((OverflowCallback)this.arg1), ((OverflowPolicy)this.arg2), this.delay);
                this.source.subscribe(bufferSubscriber);
        }
    }
}
