package unnamed;

public final class DefaultStateProvider extends DefaultValueBase implements StateProvider {
    /**
     * Shared instance. The class declares no fields or methods of its own.
     */
    public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();
}
