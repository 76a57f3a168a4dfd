/*
 * Provides Hilt injection for the transaction bottom sheet. A FragmentComponentManager, created on
 * first request, supplies the fragment component, and getContext and the layout inflater hand out
 * wrappers based on this fragment. Attaching builds that wrapper and then stores a DialogHelper
 * from the app component in the callback field of the BottomSheetViewTransaction subclass. The
 * injected flag and the null check on componentContext keep both steps to one run per instance.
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

import unnamed.CompositeHandler;
import unnamed.DialogHelper;
import unnamed.ViewTransactionComponent;

public abstract class Hilt_BottomSheetViewTransaction extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Flipped on the first inject call; every later call returns without touching callback.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    /**
     * Only meaningful once componentContext exists, because it is assigned together with it.
     */
    public boolean disableGetContextFix = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Later attaches reuse this first wrapper, which is why onAttach(Activity) compares
            // activities beforehand.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // unnamed.GeneratedComponent
    public final FragmentComponentManager componentManager() {
        // The volatile field plus the second check under componentManagerLock guarantee a single
        // manager, even when threads race on first use.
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
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Without a host and without a wrapper this yields null; a wrapper built with the fix
        // disabled keeps being returned after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This sheet's view models are produced by DefaultViewModelFactories' factory built over the default
        // one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the component is not also a CompositeHandler or this
            // object is not a BottomSheetViewTransaction.
            ViewTransactionComponent injectHelper = (ViewTransactionComponent) generatedComponent();
            ((BottomSheetViewTransaction) this).callback = (DialogHelper) ((CompositeHandler) injectHelper).appComponent.promptHelperProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper inflaterContextWrapper = this.componentContext;
        // A missing wrapper or a wrapper tied to this same activity keeps this true; a different
        // activity makes the check below fail.
        boolean sameActivity = true;
        if (!(inflaterContextWrapper == null || FragmentComponentManager.findActivity(inflaterContextWrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injection, matching the order in the Context overload.
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see an FragmentContextWrapper based on this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // When an activity hosts the fragment, androidx routes this call into onAttach(Activity)
        // as well, so both calls below usually find the work done.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
