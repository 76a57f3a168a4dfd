package unnamed;

public final class ClosedState extends StatusBase {
    public static final ClosedState INSTANCE = new ClosedState();

    @Override
    public final String toString() {
        return "Closed";
    }
}
