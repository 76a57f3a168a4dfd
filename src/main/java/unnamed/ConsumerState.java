package unnamed;

public final class ConsumerState extends ContextElement {
    public static final CallbackHost SIZE_LIMIT = new CallbackHost(28);
    public boolean started;

    public ConsumerState(ContextSource contextSource) {
        super(contextSource);
    }
}
