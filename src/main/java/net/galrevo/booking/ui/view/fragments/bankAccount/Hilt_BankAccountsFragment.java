/*
 * Base class that sets up Hilt for BankAccountsFragment. It swaps the fragment's context for a
 * ContextWrapper bound to the fragment's component, and on attach it resolves the fragment's
 * component once. Either onAttach overload creates the wrapper and then calls inject, getContext
 * hands out that wrapper, and the inflater is cloned around a fresh wrapper. The two boolean
 * fields and the cached wrapper keep each step to a single run.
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

import unnamed.BankAccountsFragmentInjector;

public abstract class Hilt_BankAccountsFragment extends BaseFragment {
    /**
     * Cached wrapper; it is created once and then returned by getContext instead of the host
     * context.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the host context when the wrapper is built; if true, the null-context shortcut in
     * getContext is skipped.
     */
    private boolean disableGetContextFix = false;
    /**
     * Prevents the inject body from running again when both onAttach overloads fire.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // A detached fragment returns null here unless the fix was disabled by the flag.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // The wrapper and the flag are computed together, once, from the host context present at
        // that time.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Setting the flag first turns any repeat call into a no-op. The casts require a
            // BankAccountsFragmentInjector component and a BankAccountsFragment instance, or they
            // throw ClassCastException.
            this.injected = true;
            BankAccountsFragmentInjector injector = (BankAccountsFragmentInjector) generatedComponent();
            BankAccountsFragment fragment = (BankAccountsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // checkState throws IllegalStateException with this message if an existing wrapper was
        // created for another activity, so a retained fragment cannot move between activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around an FragmentContextWrapper tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX's super.onAttach(Context) also calls onAttach(Activity) for an activity host,
        // so these calls may repeat; each is guarded.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
