/*
 * Hooks Hilt injection into ForgetPasswordActivity. The constructor registers a context-available
 * listener that calls inject, which pulls a DialogHelper out of the activity component and stores
 * it in the subclass's promptHelper field. The component manager is created lazily on first use
 * and shared by generatedComponent, inject and onCreate. onCreate takes the saved-state holder
 * from that manager and seeds it with the default view-model creation extras when it is invalid,
 * and onDestroy clears it again. View models are resolved through a Hilt factory that wraps the
 * activity's default one.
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

import unnamed.ViewModelClassRegistry;
import unnamed.DialogHelper;
import unnamed.ForgetPasswordComponent;

public abstract class Hilt_ForgetPasswordActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * volatile so that a manager built by one thread in componentManager is seen fully constructed
     * by other threads that skip the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Makes inject idempotent: a second context-available callback finds this true and assigns
     * nothing.
     */
    private boolean injected = false;

    public Hilt_ForgetPasswordActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The listener fires from ComponentActivity.onCreate, so promptHelper is already
                // set by the time super.onCreate returns in the subclass.
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ForgetPasswordComponent component = (ForgetPasswordComponent) generatedComponent();
            ((ForgetPasswordActivity) this).promptHelper =
                    (DialogHelper) ((ViewModelClassRegistry) component).appComponent.promptHelperProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
