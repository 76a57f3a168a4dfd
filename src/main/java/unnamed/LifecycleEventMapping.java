/*
 * Builds, once at class load, a table from each Lifecycle.a_2 constant's ordinal to a case number,
 * ON_CREATE 1 through ON_ANY 7, for switching on these values; ordinals not listed stay 0.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$a_2;

    static {
        // The array is sized from values(), and each NoSuchFieldError catch lets the table load
        // even when a named constant is absent at runtime, leaving its slot 0.
        int[] mapping = new int[Lifecycle.a_2.values().length];
        try {
            mapping[Lifecycle.a_2.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.a_2.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.a_2.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.a_2.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.a_2.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.a_2.ON_RESUME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.a_2.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$a_2 = mapping;
    }
}
