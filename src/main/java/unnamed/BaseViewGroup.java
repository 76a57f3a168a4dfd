/*
 * Abstract ViewGroup that also implements LayoutHost and passes a null Context to its superclass.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup implements LayoutHost {
    protected BaseViewGroup() {
        super(null);
    }
}
