/*
 * Reports the window postures the device supports. It asks the window layout component for its
 * supported window features and converts them into a list with the shared
 * ExtensionsWindowLayoutInfoAdapter.
 */
package unnamed;

import androidx.window.core.ConsumerAdapter;
import androidx.window.extensions.layout.SupportedWindowFeatures;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.adapter.extensions.ExtensionsWindowLayoutInfoAdapter;

import java.util.List;

public class ExtensionsPostureProvider extends WindowLayoutComponentAdapter {
    public ExtensionsPostureProvider(WindowLayoutComponent windowLayoutComponent, ConsumerAdapter consumerAdapter) {
        super(windowLayoutComponent, consumerAdapter);
    }

    @Override
    public final List getSupportedPostures() {
        ExtensionsWindowLayoutInfoAdapter extensionsWindowLayoutInfoAdapter = ExtensionsWindowLayoutInfoAdapter.INSTANCE;
        SupportedWindowFeatures supportedWindowFeatures = windowLayoutComponent.getSupportedWindowFeatures();
        // Fails with a NullPointerException here if the component returns null, before the value
        // reaches the translator.
        supportedWindowFeatures.getClass();
        return extensionsWindowLayoutInfoAdapter.translate$window_release(supportedWindowFeatures);
    }
}
