package retrofit2;

public final class ExecutorCallbackRunnable implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 owner;
    public final Callback callback;
    public final Object payload;
    public final int kind;

    public ExecutorCallbackRunnable(
            DefaultCallAdapterFactory$ExecutorCallbackCall$1 owner, Callback callback, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.lambda$onResponse$0(owner, callback, (Response) payload);
                break;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.lambda$onFailure$1(owner, callback, (Throwable) payload);
                break;
        }
    }
}
