/*
 * Injects the delete-book fragment's prompt helper as it attaches. Either onAttach overload lets
 * the base class attach, builds the component wrapper context once and calls inject. inject runs
 * once per instance, reaches the app component through the fragment's component and sets
 * promptHelper. getContext returns the wrapper, and inflation uses a component-bound copy of the
 * inflater.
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

import unnamed.CompositeHandler;
import unnamed.DeleteBookComponent;
import unnamed.DialogHelper;

public abstract class Hilt_DeleteBookFragment extends BaseFragment {

    private ContextWrapper componentContext;

    private boolean disableGetContextFix = false;

    /**
     * Guards inject so that promptHelper is assigned at most once per instance.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Null while no host is attached, unless FragmentGetContextFix turned the check off. Then the wrapper
        // built earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // super.getContext() is the host context at this point because both attach handlers
            // call super.onAttach first.
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The first attach always passes. A later attach must bring the same activity object that
        // the stored wrapper leads back to.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
            DeleteBookFragment deleteBookFragment = (DeleteBookFragment) this;
            DeleteBookComponent deleteBookComponent= (DeleteBookComponent) this.generatedComponent();
            // Fetches promptHelper from the app component, reached by casting the component to
            // CompositeHandler; a component of another type fails the cast and leaves the field
            // unset.
            deleteBookFragment.promptHelper = (DialogHelper) ((CompositeHandler) deleteBookComponent).appComponent.promptHelperProvider.get();
        }
    }
}
