/*
 * Base class that sets up Hilt for AddBankTransactionFragment. It puts a ContextWrapper bound to
 * the fragment's component in place of the fragment's context, and on attach it fills the
 * promptHelper field from the app component. Each onAttach overload creates the wrapper before
 * injecting, getContext returns that wrapper, and the inflater is cloned around a fresh wrapper.
 * Fields record whether the wrapper exists and whether injection has run, so each happens once per
 * instance.
 */
package net.galrevo.booking.ui.view.fragments.bankAccount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.AddBankTransactionFragmentInjector;
import unnamed.CompositeHandler;
import unnamed.DialogHelper;

public abstract class Hilt_AddBankTransactionFragment extends BaseFragment {
    /**
     * Built on the first ensureComponentContext call and reused for the rest of this instance's
     * life.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the host context when the wrapper is first built; if true, getContext returns the
     * wrapper even after the host context is gone.
     */
    private boolean disableGetContextFix = false;
    /**
     * Guards inject against the repeat calls made by the two onAttach overloads.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // While the flag is false, a fragment with no host context returns null rather than the
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // Creation happens once; later calls leave both the wrapper and the flag as first
        // computed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before the lookup so that a second call is a no-op. This instance
            // must be an AddBankTransactionFragment and the component an
            // AddBankTransactionFragmentInjector, or the casts throw ClassCastException.
            this.injected = true;
            ((AddBankTransactionFragment) this).promptHelper = (DialogHelper) ((CompositeHandler) ((AddBankTransactionFragmentInjector) generatedComponent())).appComponent.promptHelperProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // checkState throws IllegalStateException with this message when an already-made wrapper
        // belongs to a different activity, for example if a retained fragment is reattached
        // elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is made before inject, so it already exists while dependencies are looked
        // up.
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so views inflated here use an FragmentContextWrapper tied to this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // In AndroidX, super.onAttach(Context) calls onAttach(Activity) when hosted by an
        // activity, so these steps can run twice in one attach; the guards keep that harmless.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
