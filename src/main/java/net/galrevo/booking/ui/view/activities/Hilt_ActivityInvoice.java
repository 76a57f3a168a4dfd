/*
 * Connects the invoice activity to Hilt. Registering a context-available listener in the
 * constructor makes inject() fill promptHelper from the app component once the activity has a
 * context. A single activity component manager, created lazily, serves generatedComponent() and
 * onCreate(); onCreate() keeps that manager's SavedStateHandleHolder and supplies creation extras
 * when the holder is invalid, and onDestroy() clears it afterwards. View models come from a
 * factory wrapping the default one, so they are created through the activity component.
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

import unnamed.ViewModelClassRegistry;

import unnamed.DialogHelper;

public abstract class Hilt_ActivityInvoice extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public final ActivityComponentManager activityComponentManager() {
        // Fast path without locking once the volatile field is set; the repeated check under the
        // lock makes sure racing callers share one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; it is reached only from the locked
     * block.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public Hilt_ActivityInvoice() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs when a context exists, which the component manager requires before it can
                // build the component.
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag goes up before any lookup, so even a throwing cast leaves later calls doing
            // nothing.
            this.injected = true;
            ActivityInvoiceComponent component = (ActivityInvoiceComponent) generatedComponent();
            ((ActivityInvoice) this).promptHelper = (DialogHelper) ((ViewModelClassRegistry) component).appComponent.promptHelperProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a generated component on the application, no holder is taken and the field stays
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // An invalid holder receives the default view-model creation extras from this
            // activity.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // The holder is absent when onCreate skipped its setup, so the clear is guarded.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
