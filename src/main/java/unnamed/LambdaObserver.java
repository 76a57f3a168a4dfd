/*
 * One class that serves two observer roles, chosen by the constructor. Kind 0 sends onNext,
 * onError, onComplete and onSubscribe to four stored callbacks, and keeps the upstream Disposable
 * in this AtomicReference itself. It marks that reference disposed before any terminal callback
 * runs, so later events are ignored. Kind 1 combines each item with the value this reference
 * currently holds, passes the results to a Downstream, and keeps two separate AtomicReference
 * slots for disposables. The Object-typed fields are cast differently per kind, so what each field
 * holds depends on which constructor ran.
 */
package unnamed;

import io.reactivex.observers.LambdaConsumerIntrospection;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaObserver extends AtomicReference implements Observer2, Disposable, LambdaConsumerIntrospection {
    public final int kind;
    public final Object downstream;
    public final Object onErrorOrCombiner;
    public final Object onCompleteOrOtherRef;
    public final Object onSubscribeOrOtherRef;

    /**
     * Kind 1: both slots start empty. onSubscribe fills the first slot, and terminal events
     * dispose the second.
     */
    public LambdaObserver(Downstream downstream, Combiner vu0Var) {
        this.kind = 1;
        this.onSubscribeOrOtherRef = new AtomicReference<>();
        this.onCompleteOrOtherRef = new AtomicReference<>();
        this.downstream = downstream;
        this.onErrorOrCombiner = vu0Var;
    }

    /**
     * Kind 0: downstream holds the onNext consumer, followed by the onError consumer, the
     * onComplete action and the onSubscribe consumer, in that order.
     */
    public LambdaObserver(Consumer3 consumer3, Consumer3 consumer32, Action action, Consumer3 consumer33) {
        this.kind = 0;
        this.downstream = consumer3;
        this.onErrorOrCombiner = consumer32;
        this.onCompleteOrOtherRef = action;
        this.onSubscribeOrOtherRef = consumer33;
    }

    public final void dispose() {
        switch (this.kind) {
            case 0:
            default:
                DisposableHelper.dispose(this);
                return;
            case 1:
                // Kind 1 disposes both slots, but isDisposed looks only at the first.
                DisposableHelper.dispose((AtomicReference) this.onSubscribeOrOtherRef);
                DisposableHelper.dispose((AtomicReference) this.onCompleteOrOtherRef);
                return;
        }
    }

    public final boolean hasCustomOnError() {
        // Only kind 0 stores a Consumer3 in this field; the method compares it with
        // ErrorPlugins.ON_ERROR_MISSING.
        return ((Consumer3) this.onErrorOrCombiner) != ErrorPlugins.ON_ERROR_MISSING;
    }

    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
            default:
                return get() == DisposableHelper.DISPOSED;
            case 1:
                return DisposableHelper.isDisposed((Disposable) ((AtomicReference) this.onSubscribeOrOtherRef).get());
        }
    }

    public final void onComplete() {
        switch (this.kind) {
            case 0:
            default:
                if (!isDisposed()) {
                    // The reference is marked disposed before the action runs, so a second
                    // onComplete or a later onError returns early. If the action fails, there is
                    // no downstream left, so the failure goes to ErrorPlugins.onError.
                    lazySet(DisposableHelper.DISPOSED);
                    try {
                        ((Action) this.onCompleteOrOtherRef).run();
                        return;
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        ErrorPlugins.onError(th);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                DisposableHelper.dispose((AtomicReference) this.onCompleteOrOtherRef);
                ((Downstream) this.downstream).onComplete();
                return;
        }
    }

    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
            default:
                if (isDisposed()) {
                    return;
                }
                lazySet(DisposableHelper.DISPOSED);
                try {
                    ((Consumer3) this.onErrorOrCombiner).accept(th);
                    return;
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    // If the error handler itself throws, the original and the new throwable are
                    // reported together in a CompositeException.
                    ErrorPlugins.onError(new CompositeException(th, th2));
                    return;
                }
            case 1:
                DisposableHelper.dispose((AtomicReference) this.onCompleteOrOtherRef);
                ((Downstream) this.downstream).onError(th);
                return;
        }
    }

    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
            default:
                if (!isDisposed()) {
                    try {
                        ((Consumer3) this.downstream).accept(obj);
                        return;
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        ((Disposable) get()).dispose();
                        onError(th);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                Downstream p = (Downstream) this.downstream;
                Object obj2 = get();
                // While this reference is empty, items are dropped without any signal. A combiner
                // that throws or returns null disposes both slots and ends the downstream with
                // onError.
                if (obj2 != null) {
                    try {
                        Object apply = ((Combiner) this.onErrorOrCombiner).apply(obj, obj2);
                        ComposeUtils.requireNonNull(apply, "The combiner returned a null value");
                        obj = apply;
                    } catch (Throwable th2) {
                        Exceptions.throwIfFatal(th2);
                        dispose();
                        p.onError(th2);
                        return;
                    }
                    p.onNext(obj);
                    return;
                }
                return;
        }
    }

    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
            default:
                // setOnce accepts only the first Disposable. If the onSubscribe callback throws,
                // upstream is disposed and the failure goes through onError.
                if (DisposableHelper.setOnce(this, disposable)) {
                    try {
                        ((Consumer3) this.onSubscribeOrOtherRef).accept(this);
                        return;
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        disposable.dispose();
                        onError(th);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                DisposableHelper.setOnce((AtomicReference) this.onSubscribeOrOtherRef, disposable);
                return;
        }
    }

}
