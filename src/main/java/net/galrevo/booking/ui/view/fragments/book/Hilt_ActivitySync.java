/*
 * Supplies the sync activity with its SyncManager and a lazily built activity component. The
 * constructor's listener calls inject when the context becomes available, and inject reads the
 * component through componentManager, which creates the manager once under a lock. onCreate takes
 * the saved-state holder from that manager when the application is a GeneratedComponentManager,
 * and onDestroy clears it.
 */
package net.galrevo.booking.ui.view.fragments.book;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import net.galrevo.booking.server.SyncManager;
import net.galrevo.booking.ui.view.activities.BaseActivity;

import unnamed.ViewModelClassRegistry;

public abstract class Hilt_ActivitySync extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Registered in the constructor so injection is tied to context availability, not to any
     * method a subclass must remember to call.
     */
    public Hilt_ActivitySync() { addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
            inject();
        }
    }); }
    /**
     * volatile so that a manager written under the lock is seen fully by threads that read it
     * without locking.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second, inside the lock,
        // stops two threads that both saw null from each creating a manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that already
            // has extras keeps them.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, since onCreate then never
        // assigned it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
    private boolean injected = false;
    public void inject() {
        // The flag makes repeat calls do nothing, so syncManager is fetched from its provider once
        // per instance.
        if (!injected) {
            injected = true;
            ActivitySync activitySync = (ActivitySync) this;
            ActivityComponent activityComponent = (ActivityComponent) this.generatedComponent();
            ViewModelClassRegistry repositoryModule = (ViewModelClassRegistry) activityComponent;
            activitySync.syncManager = (SyncManager) repositoryModule.appComponent.syncManagerProvider.get();
        }
    }
}
