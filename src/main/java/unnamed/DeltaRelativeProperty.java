/*
 * Shared singleton NamedProperty whose name is always the fixed string deltaRelative.
 */
package unnamed;

public final class DeltaRelativeProperty implements NamedProperty {
    public static final DeltaRelativeProperty INSTANCE = new DeltaRelativeProperty();

    @Override
    public final java.lang.String getName() {
        return "deltaRelative";
    }
}
