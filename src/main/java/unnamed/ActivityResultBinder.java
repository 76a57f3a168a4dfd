/*
 * Registers an activity-result contract and callback for a fragment when register2 runs. It then
 * publishes the resulting launcher through a shared AtomicReference, so code holding that
 * reference can launch once registration has happened.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultBinder extends PreAttachListener {
    public final Fragment activity;
    public final WindowInsetsListener registryProvider;
    public final AtomicReference<ActivityLauncher> launcherRef;
    public final ResultContract contract;
    public final ResultCallback callback;

    public ActivityResultBinder(
            Fragment activity,
            WindowInsetsListener registryProvider,
            AtomicReference<ActivityLauncher> launcherRef,
            ResultContract contract,
            ResultCallback callback
    ) {
        this.activity = activity;
        this.registryProvider = registryProvider;
        this.launcherRef = launcherRef;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public void register2() {
        final String key = activity.generateActivityResultKey();
        // The provider is called with null, and its result must be an ActivityResultRegistry.
        // Registering with the fragment as lifecycle owner must happen before the fragment reaches
        // STARTED, or the registry throws IllegalStateException.
        ActivityLauncher launcher = ((ActivityResultRegistry) registryProvider.apply(null)).register(key, activity, contract, callback);
        launcherRef.set(launcher);
    }
}
