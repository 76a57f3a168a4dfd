/*
 * Hilt base class for the product archive bottom sheet. It wraps the host context and layout
 * inflater so that code running in this sheet can reach the sheet's Hilt component. The manager
 * that holds that component is created once, lazily, with double-checked locking. On attach, the
 * context wrapper is built first and the component is then fetched a single time, guarded by the
 * injected flag.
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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseBottomSheetFragment;

import unnamed.ProductComponent;

public abstract class Hilt_BottomSheetAskArchiveProduct extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Created by initComponentContext and never replaced afterwards. Its activity is the reference
     * for the reattach check.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the manager written inside the lock is visible to threads that read it without
     * locking.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context together with the wrapper. Before that read it is false.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Once true, both onAttach overloads skip the component lookup.
     */
    public boolean injected = false;

    /**
     * Only the first call with a null wrapper has any effect. super.getContext supplies the host
     * context being wrapped.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Re-testing under the lock ensures that only one of several racing threads
                // creates the manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach, the flag is false and there is no host, so this returns null
        // rather than building a wrapper around a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory and returns the one used for view models scoped to this
        // sheet.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // On first attach the wrapper is null and the test passes. On a later attach, an activity
        // other than the wrapper's throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this sheet
            ProductComponent component = (ProductComponent) generatedComponent();
            BottomSheetAskArchiveProduct product = (BottomSheetAskArchiveProduct) this;
            // getClass throws NullPointerException on a null component.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper context, so views inflated for this sheet resolve the
        // sheet's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // This overload has no activity check. It shares the wrapper and the injected flag with
        // the Activity overload.
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this sheet
            ProductComponent component = (ProductComponent) generatedComponent();
            BottomSheetAskArchiveProduct product = (BottomSheetAskArchiveProduct) this;
            component.getClass();
        }
    }
}
