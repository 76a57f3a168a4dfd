package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleValueFuture extends CountDownLatch implements ResultCallback3, Future, Disposable {
    public final AtomicReference subscription = new AtomicReference();
    public Object value;
    public Throwable error;

    public SingleValueFuture() {
        super(1);
    }

    public final boolean cancel(boolean z) {
        AtomicReference atomicReference;
        Disposable disposable;
        Disposable disposable2;
        do {
            atomicReference = this.subscription;
            disposable = (Disposable) atomicReference.get();
            if (disposable == this) {
                return false;
            }
            disposable2 = DisposableHelper.DISPOSED;
            if (disposable == disposable2) {
                return false;
            }
        } while (!atomicReference.compareAndSet(disposable, disposable2));
        if (disposable != null) {
            disposable.dispose();
        }
        countDown();
        return true;
    }

    public final void dispose() {
    }

    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        if (getCount() != 0 && !await(j, timeUnit)) {
            throw new TimeoutException();
        }
        if (isCancelled()) {
            throw new CancellationException();
        }
        Throwable th = this.error;
        if (th == null) {
            return this.value;
        }
        throw new ExecutionException(th);
    }

    public final boolean isCancelled() {
        return DisposableHelper.isDisposed((Disposable) this.subscription.get());
    }

    public final boolean isDisposed() {
        return isDone();
    }

    public final boolean isDone() {
        return getCount() == 0;
    }

    public final void onError(Throwable th) {
        while (true) {
            AtomicReference atomicReference = this.subscription;
            Disposable disposable = (Disposable) atomicReference.get();
            if (disposable == DisposableHelper.DISPOSED) {
                ErrorHooks.onError(th);
                return;
            }
            this.error = th;
            do {
                if (atomicReference.compareAndSet(disposable, this)) {
                    countDown();
                    return;
                }
            } while (atomicReference.get() == disposable);
        }
    }

    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this.subscription, disposable);
    }

    public final void onSuccess(Object obj) {
        AtomicReference atomicReference = this.subscription;
        Disposable disposable = (Disposable) atomicReference.get();
        if (disposable == DisposableHelper.DISPOSED) {
            return;
        }
        this.value = obj;
        while (!atomicReference.compareAndSet(disposable, this) && atomicReference.get() == disposable) {
        }
        countDown();
    }

    public final Object get() throws InterruptedException, ExecutionException {
        if (getCount() != 0) {
            await();
        }
        if (isCancelled()) {
            throw new CancellationException();
        }
        Throwable th = this.error;
        if (th == null) {
            return this.value;
        }
        throw new ExecutionException(th);
    }
}
