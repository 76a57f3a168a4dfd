/*
 * Base class that sets up Hilt for BankDetailsFragment. The fragment's context is replaced by a
 * ContextWrapper bound to the fragment's component, and on attach the promptHelper field is filled
 * from the app component. Both onAttach overloads create the wrapper before injecting, getContext
 * returns it, and the inflater is cloned around a fresh wrapper. Fields keep wrapper creation and
 * injection to one run per instance.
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

import unnamed.BankDetailsFragmentInjector;
import unnamed.CompositeHandler;
import unnamed.DialogHelper;

public abstract class Hilt_BankDetailsFragment extends BaseFragment {
    /**
     * Lazily built component wrapper, reused by getContext for this instance's whole lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built; when true, getContext returns the
     * wrapper even after the host context has gone.
     */
    private boolean disableGetContextFix = false;
    /**
     * Keeps injection to a single run per instance.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // With the flag false, losing the host context makes getContext return null instead of the
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // Runs its body only the first time, so the wrapper and the flag are fixed from then on.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is flipped before the provider is queried, so a repeat call does nothing.
            // The casts assume a BankDetailsFragment instance and a BankDetailsFragmentInjector
            // component, else ClassCastException.
            this.injected = true;
            ((BankDetailsFragment) this).promptHelper = (DialogHelper) ((CompositeHandler) ((BankDetailsFragmentInjector) generatedComponent())).appComponent.promptHelperProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // An existing wrapper tied to a different activity makes checkState throw
        // IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before inject runs, so it already exists during the lookup.
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation here goes through an FragmentContextWrapper bound to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // In AndroidX, this super call itself reaches onAttach(Activity) when the host is an
        // activity, so the steps below can repeat safely thanks to their guards.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
