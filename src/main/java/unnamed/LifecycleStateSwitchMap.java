/*
 * Maps each Lifecycle.State ordinal to a small case number, so switches on the state use fixed
 * indices.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleStateSwitchMap {
    /**
     * Sized to every state. A state not assigned below, such as DESTROYED, keeps the value 0.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$State = new int[Lifecycle.State.values().length];

    static {
        try {
            // Each assignment is guarded separately, so a state missing at runtime only leaves its
            // slot at 0 instead of failing class initialization.
            $SwitchMap$androidx$lifecycle$Lifecycle$State[Lifecycle.State.RESUMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$State[Lifecycle.State.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$State[Lifecycle.State.CREATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$State[Lifecycle.State.INITIALIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
