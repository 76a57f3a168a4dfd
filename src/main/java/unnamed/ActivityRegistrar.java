/*
 * Contract for objects that register an Activity passed to them.
 */
package unnamed;

import android.app.Activity;

public interface ActivityRegistrar {
    void registerSelf(Activity activity);
}
