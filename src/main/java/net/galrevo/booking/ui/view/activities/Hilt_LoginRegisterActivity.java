/*
 * Hooks Hilt injection into LoginRegisterActivity, filling its promptHelper and syncManager fields
 * from the application-level AppComponent reached through the activity component. A
 * context-available listener added in the constructor triggers injection, and the injected flag
 * makes it run at most once. The lazily built component manager backs generatedComponent, inject
 * and the saved-state handling. onCreate seeds an invalid SavedStateHandleHolder with default
 * creation extras, and onDestroy clears it.
 */
package net.galrevo.booking.ui.view.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import net.galrevo.booking.server.SyncManager;

import unnamed.ViewModelClassRegistry;
import unnamed.AppComponent;
import unnamed.DialogHelper;
import unnamed.LoginRegisterComponent;

public abstract class Hilt_LoginRegisterActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    private boolean injected = false;

    public Hilt_LoginRegisterActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked null test skips the monitor once the manager
        // exists. The second test inside the lock stops two threads that both saw null from each
        // building a manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the default factory passed in, so this activity's view models are
        // created through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            LoginRegisterComponent component = (LoginRegisterComponent) generatedComponent();
            // Only a LoginRegisterActivity may extend this class; any other subclass makes this
            // cast throw ClassCastException.
            LoginRegisterActivity activity = (LoginRegisterActivity) this;
            AppComponent appComponent = ((ViewModelClassRegistry) component).appComponent;
            activity.promptHelper = (DialogHelper) appComponent.promptHelperProvider.get();
            activity.syncManager = (SyncManager) appComponent.syncManagerProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a Hilt application the holder is never fetched, so it stays null and onDestroy
        // has nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

}
