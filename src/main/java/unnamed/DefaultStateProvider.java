package unnamed;

public final class DefaultStateProvider extends DefaultValueBase {

    public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();
}
