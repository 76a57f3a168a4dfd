/*
 * Wraps the fragment's host context in a Hilt component context when the fragment attaches, and
 * runs a one-time injection step. Both onAttach overloads call super first, then build the wrapper
 * around the host context once and call inject, which a flag limits to one run per instance.
 * getContext and the layout inflater then return that cached wrapper instead of the raw host
 * context.
 */
package net.galrevo.booking.ui.view.fragments.bill;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import components.BillReportComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

public abstract class Hilt_BillReportFragment extends BaseFragment {
    /**
     * Captured together with the wrapper; while it is false, getContext returns null whenever the
     * fragment is detached, even though the wrapper stays cached.
     */
    private boolean disableGetContextFix;
    private ContextWrapper componentContext;
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The first attach passes because no wrapper exists yet; a later attach passes only if the
        // wrapper belongs to this same activity, otherwise the check fails with the message below.
        boolean isSameContext = (wrappedContext == null) || FragmentComponentManager.findActivity(wrappedContext) == activity;
        Preconditions.checkArgument(isSameContext,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            // Set before the casts, so attaching through both onAttach overloads runs this body
            // only once.
            injected = true;
            // Nothing to inject; the component and fragment are only type-checked.
            BillReportComponent component = (BillReportComponent) generatedComponent();
            BillReportFragment fragment = (BillReportFragment) this;
            component.getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning leaves the inflater from super untouched and gives this fragment's view
        // inflation the component-aware wrapper as its context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
