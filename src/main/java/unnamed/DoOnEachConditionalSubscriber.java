package unnamed;

/** A subscriber calling callbacks on the specified consumers as they occur before calling the actual Subscriber. */
public final class DoOnEachConditionalSubscriber extends BasicFuseableConditionalSubscriber {

    public final Action onAfterTerminateAction;
    public final Action onCompleteAction;
    public final Consumer3 onErrorConsumer;
    public final Consumer3 onNextConsumer;

    public DoOnEachConditionalSubscriber(ValueObserver actual, Consumer3 onNext,
                                         Consumer3 onError, Action onComplete, Action onAfterTerminate) {
        super(actual);
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onAfterTerminateAction = onAfterTerminate;
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }

        if (this.fusionMode != 0) {
            downstream.onNext(null);
            return;
        }
        try {
            onNextConsumer.accept(t);
        } catch (Throwable e) {
            fail(e);
            return;
        }

        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        ValueObserver a = downstream;

        if (done) {
            ErrorReporter.report(t);
            return;
        }
        done = true;

        boolean relay = true;
        try {
            onErrorConsumer.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            a.onError(new CompositeException(t, e));
            relay = false;
        }

        if (relay) {
            a.onError(t);
        }

        try {
            onAfterTerminateAction.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            ErrorReporter.report(e);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        try {
            onCompleteAction.run();
        } catch (Throwable e) {
            fail(e);
            return;
        }

        done = true;

        downstream.onComplete();

        try {
            onAfterTerminateAction.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            ErrorReporter.report(e);
        }
    }

    @Override
    public Object poll() {
        try {
            Object v;
            try {
                v = qd.poll();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                try {
                    onErrorConsumer.accept(ex);
                } catch (Throwable exc) {
                    throw new CompositeException(ex, exc);
                }
                Termination terminated = ExceptionHelper.TERMINATED;
                throw ex;
            }

            if (v != null) {
                try {
                    try {
                        onNextConsumer.accept(v);
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        try {
                            onErrorConsumer.accept(ex);
                        } catch (Throwable exc) {
                            throw new CompositeException(ex, exc);
                        }
                        Termination terminated = ExceptionHelper.TERMINATED;
                        throw ex;
                    }
                } finally {
                    onAfterTerminateAction.run();
                }
            } else {
                if (fusionMode == 1) {
                    onCompleteAction.run();
                    onAfterTerminateAction.run();
                }
            }
            return v;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
