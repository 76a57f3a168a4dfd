/*
 * Pairs a floating action button with a key. Equality and hashing use the key alone, so wrappers
 * around different buttons with equal keys compare equal. A null key makes these methods throw.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabBoundKey implements BoundKey {
    public final FloatingActionButton button;
    public final KeyObject key;

    public FabBoundKey(FloatingActionButton floatingActionButton, KeyObject keyObject) {
        this.button = floatingActionButton;
        this.key = keyObject;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FabBoundKey) && ((FabBoundKey) obj).key.equals(this.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
