/*
 * Abstract source of views looked up by integer, with a readiness check.
 */
package unnamed;

import android.view.View;

public abstract class ViewProvider2 {
    public abstract View getView(int i);

    public abstract boolean isReady();
}
