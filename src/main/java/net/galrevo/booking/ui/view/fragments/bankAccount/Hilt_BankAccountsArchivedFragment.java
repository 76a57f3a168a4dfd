/*
 * Base class that sets up Hilt for BankAccountsArchivedFragment. It replaces the fragment's
 * context with a ContextWrapper bound to the fragment's component, and on attach it looks up the
 * fragment's component once. Both onAttach overloads make the wrapper before that lookup,
 * getContext returns the wrapper, and the inflater is cloned around a fresh one. The
 * componentContext and injected fields keep each step to one run per instance.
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

import unnamed.BankAccountsArchivedFragmentInjector;

public abstract class Hilt_BankAccountsArchivedFragment extends BaseFragment {
    /**
     * Made lazily on first need and then returned by every later getContext call that does not
     * return null.
     */
    private ContextWrapper componentContext;
    /**
     * Set from the host context when the wrapper is made; if true, getContext still returns the
     * wrapper after the host context has gone.
     */
    private boolean disableGetContextFix = false;
    /**
     * Ensures the inject body runs at most once per instance.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // When the fix applies (flag false), a detached fragment reports a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls change nothing.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Marking the flag first makes any later call return at once. The casts need the
            // component to implement BankAccountsArchivedFragmentInjector and this instance to be
            // a BankAccountsArchivedFragment, otherwise ClassCastException.
            this.injected = true;
            BankAccountsArchivedFragmentInjector injector = (BankAccountsArchivedFragmentInjector) generatedComponent();
            BankAccountsArchivedFragment fragment = (BankAccountsArchivedFragment) this;
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists for a different activity, checkState throws
        // IllegalStateException with this message, which blocks reuse of a retained fragment.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get an FragmentContextWrapper bound to it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // In AndroidX, this super call invokes onAttach(Activity) for an activity host, so the
        // steps below may repeat; both act only once.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
