/*
 * Sets up the edit-book fragment's component when it attaches. Both forms of onAttach attach the
 * base class, make the wrapper context on first need and call inject once. getContext returns that
 * wrapper, and onGetLayoutInflater clones the inflater into a component-bound context so inflated
 * views see the fragment's component.
 */
package net.galrevo.booking.ui.view.fragments.book;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.EditBookComponent;

public abstract class Hilt_EditBookFragment extends BaseFragment {

    private ContextWrapper componentContext;

    private boolean disableGetContextFix = false;

    /**
     * True after the first inject; a fragment that is attached again keeps this value, so inject
     * does nothing more.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null with no host unless the FragmentGetContextFix value is set. Then the wrapper made
        // earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // One wrapper per instance: the null check keeps the wrapper built on the first attach.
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
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater from the base class is left unchanged; a clone bound to a new wrapper is
        // returned instead, and that wrapper is made again on each call.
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
            EditBookFragment editBookFragment = (EditBookFragment) this;
            // The casts confirm at run time that this is an EditBookFragment and the component an
            // EditBookComponent, and throw ClassCastException if not.
            EditBookComponent editBookComponent= (EditBookComponent) this.generatedComponent();
        }
    }
}
