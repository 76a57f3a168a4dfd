package unnamed;

public abstract class UpstreamOperator extends ObservableBase {

    protected final Publisher2 source;

    public UpstreamOperator(Publisher2 source) {
        this.source = source;
    }

    public final Publisher2 source() {
        return source;
    }
}
