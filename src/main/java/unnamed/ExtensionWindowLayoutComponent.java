/*
 * An ExtensionsPostureProvider that reads the current window layout for a context from the wrapped
 * WindowLayoutComponent and converts it through ExtensionsWindowLayoutInfoAdapter into a
 * WindowLayoutInfoWrapper.
 */
package unnamed;

import android.content.Context;

import androidx.window.core.ConsumerAdapter;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.adapter.extensions.ExtensionsWindowLayoutInfoAdapter;

public final class ExtensionWindowLayoutComponent extends ExtensionsPostureProvider {

    @Override
    public final WindowLayoutInfoWrapper getCurrentWindowLayoutInfo(Context context) {
        // component is not declared here; it comes from the superclass, which receives it through
        // the constructor's super call.
        return ExtensionsWindowLayoutInfoAdapter.INSTANCE.translate$window_release(context, component.getCurrentWindowLayoutInfo(context));
    }

    public ExtensionWindowLayoutComponent(WindowLayoutComponent component, ConsumerAdapter consumerAdapter) {
        super(component, consumerAdapter);
    }
}
