/*
 * Holds one empty HashSet, and both constructor variants create the same thing. The volatile
 * instance field lets BindingErrors.create publish a single shared holder across threads.
 */
package unnamed;

import java.util.HashSet;

public final class SharedHashSetHolder {
    public static volatile SharedHashSetHolder instance;
    public final HashSet entries;

    public SharedHashSetHolder(int variant) {
        switch (variant) {
            case 1: {
                this.entries = new HashSet();
                return;
            }
            default: {
                this.entries = new HashSet();
                return;
            }
        }
    }
}
