/*
 * Base class that sets up Hilt for BankTransactionsFragment. It gives the fragment a
 * ContextWrapper bound to the fragment's component in place of its own context, and on attach it
 * resolves the fragment's component once. Each onAttach overload creates the wrapper and then
 * injects, getContext returns the wrapper, and the inflater is cloned around a fresh one. The
 * cached wrapper and the injected flag keep each step to one run.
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

import unnamed.BankTransactionsFragmentInjector;

public abstract class Hilt_BankTransactionsFragment extends BaseFragment {
    /**
     * Created on first use and cached; getContext returns it instead of the host context.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is created; if true, getContext no longer
     * returns null once the host context is gone.
     */
    private boolean disableGetContextFix = false;
    /**
     * Stops a second inject run when both onAttach overloads are called.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // A fragment without a host context gets null here while the fix is in force.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // Both fields are set only on this first pass; later calls return without changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Setting the flag first makes later calls no-ops. The casts expect a
            // BankTransactionsFragmentInjector component and a BankTransactionsFragment instance,
            // otherwise ClassCastException is thrown.
            this.injected = true;
            BankTransactionsFragmentInjector injector = (BankTransactionsFragmentInjector) generatedComponent();
            BankTransactionsFragment fragment = (BankTransactionsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // checkState throws IllegalStateException with this message when the cached wrapper
        // belongs to another activity, as happens if a retained fragment is reattached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries an FragmentContextWrapper tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // In AndroidX, super.onAttach(Context) calls onAttach(Activity) for activity hosts, so
        // these steps may run twice; the guards keep them to one effect.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
