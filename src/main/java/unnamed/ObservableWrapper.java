/*
 * Pairs an ObservableSource with an ErrorPredicate and an id. Both toSource and subscription wrap
 * them in a Match wrapper whose mode is 0 when id is 0 and 1 for every other id.
 */
package unnamed;

public final class ObservableWrapper extends Observable2 implements ProviderHolder {
    public final int id;
    public final ObservableSource source;
    public final ErrorPredicate predicate;

    public ObservableWrapper(ObservableSource source, ErrorPredicate predicate, int i) {
        this.id = i;
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final ObservableSource toSource() {
        int i = this.id;
        ErrorPredicate predicate = this.predicate;
        ObservableSource source = this.source;
        switch (i) {
            case 0:
                return new MatchSource(source, predicate, 0);
            default:
                return new MatchSource(source, predicate, 1);
        }
    }

    /**
     * Subscribes the source with a MatchObserver around the downstream observer, so the source's
     * signals reach observer only through that wrapper and its predicate.
     */
    @Override
    public final void subscribeActual(ResultCallback3 observer) {
        int i = this.id;
        ErrorPredicate predicate = this.predicate;
        ObservableSource source = this.source;
        switch (i) {
            case 0:
                source.subscribe(new MatchObserver(observer, predicate, 0));
                return;
            default:
                source.subscribe(new MatchObserver(observer, predicate, 1));
                return;
        }
    }
}
