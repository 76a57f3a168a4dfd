/*
 * Lookup table from ViewVisibilityEvent ordinal to a case number: VIEW_APPEAR maps to 1,
 * VIEW_DISAPPEAR to 2, and any other ordinal stays 0.
 */
package unnamed;

public abstract class VisibilitySwitchMap {
    public static final int[] $SwitchMap$unnamed$ViewVisibilityEvent;

    static {
        int[] ordinals = new int[ViewVisibilityEvent.values().length];
        // If a constant is absent at runtime, the NoSuchFieldError is swallowed and its slot stays
        // 0 rather than failing class initialization.
        try {
            ordinals[ViewVisibilityEvent.VIEW_APPEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ViewVisibilityEvent.VIEW_DISAPPEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ViewVisibilityEvent = ordinals;
    }
}
