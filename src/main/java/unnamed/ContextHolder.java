/*
 * Stores a Context given at construction so that it can serve as a ContextProvider2.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder implements ContextProvider2 {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
