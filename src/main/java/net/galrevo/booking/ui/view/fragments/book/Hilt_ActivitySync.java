package net.galrevo.booking.ui.view.fragments.book;

import android.os.Bundle;

import net.galrevo.booking.server.SyncManager;
import net.galrevo.booking.ui.view.activities.BaseActivity;

import unnamed.ActivityComponent;
import unnamed.ActivityComponentManager;
import unnamed.ComposeUtils;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentManagerHolder;
import unnamed.ViewModelClassRegistry;
import unnamed.ViewModelFactory;

/**
 * Base for ActivitySync. It holds one lazily built component manager and fills syncManager from
 * it.
 */
public abstract class Hilt_ActivitySync extends BaseActivity implements GeneratedComponentManagerHolder {

    public Hilt_ActivitySync() { addOnContextAvailableListener(new ContextAvailableListener((ActivitySync) this, 3)); }
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return ComposeUtils.wrapDefaultFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is told only after super.onCreate has run, and onDestroy keeps the same
        // order.
        componentManager().onCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().onDestroyed();
    }
    private boolean injected = false;
    public void inject() {
        // Runs its body at most once per instance, however often it is called.
        if (!injected) {
            injected = true;
            ActivitySync activitySync = (ActivitySync) this;
            ActivityComponent activityComponent = (ActivityComponent) this.generatedComponent();
            ViewModelClassRegistry repositoryModule = (ViewModelClassRegistry) activityComponent;
            activitySync.syncManager = (SyncManager) repositoryModule.repository.syncManagerProvider.get();
        }
    }
}
