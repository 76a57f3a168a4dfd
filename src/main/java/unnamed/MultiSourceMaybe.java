/*
 * Maybe-style source whose subscribeActual picks a subscription strategy by switching_field, with
 * primary and secondary holding that case's inputs. The multi-source cases (0, 3 and 4) gather
 * sources from an array or an Iterable, report a null source or an iteration failure as an error,
 * and subscribe every source to one coordinating observer. The other cases wrap a single upstream
 * in an adapting observer.
 */
package unnamed;

import java.util.Arrays;

public final class MultiSourceMaybe extends BaseObservable {

    public final int switching_field;
    /**
     * Meaning depends on the case: an Iterable of sources (0, 4), a flowable (1), a predicate (2),
     * a mapper (3 and default) or a value source (5).
     */
    public final Object primary;
    /**
     * Holds a source array (0, 3, null in case 0 when primary is used), a MaybeProducer (1), the
     * upstream (2, 5 and default) or the mapper (4).
     */
    public final Object secondary;

    @Override
    public final void subscribeActual(DownstreamObserver observer) {
        switch(this.switching_field) {
            case 0:
                MaybeProducer[] in = (MaybeProducer[]) this.secondary;
                int m;
                // A null array means the sources come from the primary Iterable instead.
                if (in == null) {
                    in = new MaybeProducer[8];
                    int n = 0;
                    try {
                        for (MaybeProducer o : (Iterable<MaybeProducer>) this.primary) {
                            if (o == null) {
                                Signals.error(new NullPointerException("One of the sources is null"), observer);
                                return;
                            }
                            // A full buffer grows by a quarter: 8 slots become 10, then 12, 15 and
                            // 18.
                            if (n == in.length) {
                                MaybeProducer[] grown = new MaybeProducer[n + (n >> 2)];
                                System.arraycopy(in, 0, grown, 0, n);
                                in = grown;
                            }
                            in[n] = o;
                            ++n;
                        }
                    }
                    catch (Throwable throwable) {
                        // Any failure from the Iterable itself goes through throwIfFatal first and
                        // is then signalled to the observer.
                        ErrorChecks.throwIfFatal(throwable);
                        Signals.error(throwable, observer);
                        return;
                    }
                    m = n;
                } else {
                    m = in.length;
                }
                int index = 0;
                // All sources share this single observer; once get() reports true the loop
                // subscribes no further sources.
                CancellableObserver consumable = new CancellableObserver(observer);
                observer.onSubscribe(consumable);
                while (index < m) {
                    MaybeProducer maybeSource = in[index];
                    if (consumable.get()) {
                        return;
                    }
                    // Array-supplied sources are checked for null only here, after onSubscribe, so
                    // the error goes through the shared observer.
                    if (maybeSource == null) {
                        consumable.onError(new NullPointerException("One of the MaybeSources is null"));
                        return;
                    }
                    maybeSource.subscribe(consumable);
                    ++index;
                }
                // With no sources nothing would ever signal, so completion is sent directly.
                if (m == 0) {
                    observer.onComplete();
                }
                return;
            case 1:
                ((AbstractFlowable) this.primary).subscribe(new ResumableObserver(observer, (MaybeProducer) this.secondary, 0));
                return;
            case 2:
                ((Observable2) this.secondary).subscribe(new PredicateObserver(observer, (ErrorPredicate) this.primary, 1));
                return;
            case 3: {
                MaybeProducer[] maybeSourceArray = (MaybeProducer[]) this.secondary;
                int n = maybeSourceArray.length;
                // A single source skips the coordinator and is subscribed alone through an
                // IndexedObserver at index 0 with a MultiRoleHandler for case 10.
                if (n == 1) {
                    maybeSourceArray[0].subscribe(new IndexedObserver(0, new MultiRoleHandler(this, 10), observer));
                    return;
                }
                ZipCoordinator zipMultiObserver = new ZipCoordinator(n, (Mapper) this.primary, observer);
                observer.onSubscribe(zipMultiObserver);
                // The loop stops as soon as the coordinator is disposed, so later sources are
                // never subscribed.
                for (int i = 0; i < n && !zipMultiObserver.isDisposed(); ++i) {
                    MaybeProducer maybeSource = maybeSourceArray[i];
                    if (maybeSource == null) {
                        NullPointerException nullPointerException = new NullPointerException("One of the sources is null");
                        // getAndSet(0) > 0 means the coordinator was still active; only then is
                        // cancelAt(i) called and the error sent downstream, otherwise it goes to
                        // Helpers.reportError.
                        if (zipMultiObserver.getAndSet(0) > 0) {
                            zipMultiObserver.cancelAt(i);
                            ((DownstreamObserver) zipMultiObserver.downstream).onError(nullPointerException);
                        } else {
                            Helpers.reportError(nullPointerException);
                        }
                        return;
                    }
                    // Source i is paired with inner observer i, so positions match the source
                    // order.
                    maybeSource.subscribe(((InnerObserver[]) zipMultiObserver.observers)[i]);
                }
                return;
            }
            case 4: {
                MaybeProducer[] maybeSourceArray = new MaybeProducer[8];
                int n = 0;
                try {
                    for (MaybeProducer o : (Iterable<MaybeProducer>) this.primary) {
                        if (o == null) {
                            Signals.error(new NullPointerException("One of the sources is null"), observer);
                            return;
                        }
                        if (n == maybeSourceArray.length) {
                            maybeSourceArray = Arrays.copyOf(maybeSourceArray, n + (n >> 2));
                        }
                        maybeSourceArray[n] = o;
                        ++n;
                    }
                }
                catch (Throwable throwable) {
                    ErrorChecks.throwIfFatal(throwable);
                    Signals.error(throwable, observer);
                    return;
                }
                // An empty Iterable completes at once instead of building a zero-sized
                // coordinator.
                if (n == 0) {
                    Signals.complete(observer);
                    return;
                }
                int n2 = n;
                if (n == 1) {
                    maybeSourceArray[0].subscribe(new IndexedObserver(0, new MultiRoleHandler(this, 11), observer));
                    return;
                }
                ZipCoordinator zipCoordinator = new ZipCoordinator(n2, (Mapper) this.secondary, observer);
                observer.onSubscribe(zipCoordinator);
                // Nulls were already rejected while collecting, so this loop needs no null check,
                // unlike case 3.
                for (int j = 0; j < n2 && !zipCoordinator.isDisposed(); ++j) {
                    maybeSourceArray[j].subscribe((InnerObserver) ((InnerObserver[]) zipCoordinator.observers)[j]);
                }
                return;
            }
            case 5: {
                ((PublisherSource) this.secondary).subscribe(new ValueSourceObserver(observer, (ValueSource) this.primary));
                return;
            }
        }
        ((Observable2) this.secondary).subscribe(new MappingObserver(1, (Mapper) this.primary, observer));
    }

    /**
     * Stores object in secondary and object2 in primary, the reverse of the argument order, so
     * callers pass the secondary input first.
     */
    public MultiSourceMaybe(int n, Object object, Object object2) {
        this.switching_field = n;
        this.secondary = object;
        this.primary = object2;
    }

    /**
     * Builds case 4 with the Iterable in primary and the mapper in secondary.
     */
    public MultiSourceMaybe(Iterable<MaybeProducer> iterable, Mapper mapper) {
        this.switching_field = 4;
        this.primary = iterable;
        this.secondary = mapper;
    }
}
