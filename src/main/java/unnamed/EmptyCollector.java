package unnamed;

public final class EmptyCollector extends BaseCollector {
	public static final EmptyCollector INSTANCE = new EmptyCollector();
}
