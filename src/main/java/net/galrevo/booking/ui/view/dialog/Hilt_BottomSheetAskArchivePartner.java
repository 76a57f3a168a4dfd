/*
 * Hilt base class for the partner archive bottom sheet. It gives the sheet a context and inflater
 * wrapped around its own Hilt component. The component manager is created on first use under a
 * lock and then shared by every later call. Both onAttach overloads build the context wrapper
 * before fetching the component, and the injected flag makes that fetch happen at most once per
 * instance.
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

import unnamed.PartnerComponent;

public abstract class Hilt_BottomSheetAskArchivePartner extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Holds the wrapper once it exists. onAttach(Activity) compares its activity against the new
     * one.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the lock-free null test in componentManager never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Changes only when the wrapper is first built. Until then it is false, so getContext returns
     * null without a host.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true just before the component lookup, which makes later onAttach calls skip it.
     */
    public boolean injected = false;

    /**
     * Built once. FragmentGetContextFix is read from the same host context the wrapper wraps.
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
        // The outer test avoids locking on every call. The inner test, under componentManagerLock,
        // makes sure only one thread creates the manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Every call goes through the same manager, so repeated calls reach the one component that
        // manager holds.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: attached, this returns the wrapper. Detached with the flag false, it returns
        // null. Detached with the flag true, it returns the wrapper kept from before.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's default factory is passed to Hilt, which returns the factory this sheet's
        // view models come from.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // If a wrapper already exists and its activity is not this one, checkState throws
        // IllegalStateException before anything is rebuilt.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this sheet
            PartnerComponent component = (PartnerComponent) generatedComponent();
            BottomSheetAskArchivePartner partner = (BottomSheetAskArchivePartner) this;
            // getClass throws NullPointerException if the component is null.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater wraps its context the same way, so inflated views can reach this
        // sheet's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // There is no activity comparison on this path. The injected flag still stops a second
        // lookup if the other overload already ran.
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this sheet
            PartnerComponent component = (PartnerComponent) generatedComponent();
            BottomSheetAskArchivePartner partner = (BottomSheetAskArchivePartner) this;
            component.getClass();
        }
    }
}
