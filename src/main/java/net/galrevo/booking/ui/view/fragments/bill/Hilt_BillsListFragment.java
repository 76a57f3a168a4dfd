/*
 * Ties a bills-list fragment to its dependency component when it attaches, and gives it a context
 * wrapped for that component. Both onAttach overloads call super first. Then
 * ensureComponentContext builds the wrapper once from the host context, and inject runs, with the
 * injected flag limiting it to a single pass. getContext serves that wrapper, and
 * onGetLayoutInflater wraps the inflater so inflated views see this fragment too.
 */
package net.galrevo.booking.ui.view.fragments.bill;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.BillsListComponent;

public abstract class Hilt_BillsListFragment extends BaseFragment {

    private ContextWrapper componentContext;

    /**
     * Read once, from the same host context the wrapper is built from, and never updated
     * afterwards.
     */
    private boolean disableGetContextFix = false;

    private boolean injected = false;

    @Override
    public Context getContext() {
        // With no host, this returns null unless the FragmentGetContextFix value is set. In that case the
        // wrapper built earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Passes on the first attach, when no wrapper exists yet. On a later attach, the activity
        // found behind the old wrapper must be the very object now passed in, or this throws with
        // the message below.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            BillsListFragment billsListFragment = (BillsListFragment) this;
            // The casts check at run time that this is a BillsListFragment and the component a
            // BillsListComponent; a mismatch throws ClassCastException.
            BillsListComponent billsListComponent = (BillsListComponent) this.generatedComponent();
        }
    }
}
