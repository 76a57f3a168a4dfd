/*
 * Singleton holding a shared StreamCounters built from an empty map, created once at class load.
 */
package unnamed;

public final class EmptyStateHolder
{
	public static final EmptyStateHolder INSTANCE = new EmptyStateHolder();
	public static final StreamCounters emptyState = new StreamCounters(kotlin.collections.l.emptyMap());

	public EmptyStateHolder()
	{
	}
}
