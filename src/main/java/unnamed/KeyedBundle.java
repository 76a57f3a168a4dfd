/*
 * Immutable pairing of an integer code with a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public final class KeyedBundle {
    public final int code;
    public final Bundle extras;

    public KeyedBundle(int i, Bundle bundle) {
        this.code = i;
        this.extras = bundle;
    }
}
