/*
 * Hilt base class for the business name bottom sheet. It wraps the host context and inflater so
 * that lookups reach the sheet's Hilt component, and it sets the sheet's appRepository and
 * errorResponseHandlerBuilder from the application component. The component manager is created
 * lazily through the createComponentManager hook under a lock. On attach, initComponentContext
 * runs before inject, and inject fills the fields only on its first call.
 */
package net.galrevo.booking.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.server.PromptDialogHolder;
import net.galrevo.booking.utilModule.BaseBottomSheetFragment;
import net.galrevo.booking.utilModule.vo.AppRepository;

import unnamed.AppComponent;
import unnamed.BusinessNameComponent;
import unnamed.CompositeHandler;

public abstract class Hilt_BottomSheetBusinessName extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach, then reused. Its activity is compared against any later attach.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked read in componentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context at wrapper creation. Before that it is false, so getContext
     * returns null without a host.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents a second round of field assignment when both onAttach overloads run.
     */
    private boolean injected = false;

    /**
     * Hook for supplying the manager. It is called at most once per instance through
     * componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null test under the lock keeps two racing threads from each creating
                // a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * The flag is set first, so even a call that fails partway through is not repeated by a later
     * inject.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            BusinessNameComponent component = (BusinessNameComponent) generatedComponent();
            // The cast throws ClassCastException unless the concrete class is
            // BottomSheetBusinessName.
            BottomSheetBusinessName name = (BottomSheetBusinessName) this;
            // Both fields are taken from providers on the application component reached through
            // this cast.
            AppComponent appComponent = ((CompositeHandler) component).appComponent;
            name.appRepository = (AppRepository) appComponent.appRepositoryProvider.get();
            name.errorResponseHandlerBuilder = (PromptDialogHolder) appComponent.promptDialogHolderProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: before attach, this returns null. Once attached, it returns the wrapper. After
        // detach with the flag true, it still returns that wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        // Creates the wrapper only once, and reads the flag from the same host context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt builds this sheet's view-model factory on top of the fragment's default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // If the kept wrapper belongs to another activity, checkState throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper context, so inflated views can reach this sheet's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the lazily created manager held in componentManager.
     */
    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        // This path has no activity check. It builds the wrapper and then calls inject, which does
        // nothing on a repeat call.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
