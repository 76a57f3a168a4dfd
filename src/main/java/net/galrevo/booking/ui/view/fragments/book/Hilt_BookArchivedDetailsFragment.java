/*
 * Attaches the archived-details fragment to its dependency component. Attaching creates a
 * component-bound wrapper context once, then inject casts this fragment and its component, guarded
 * so it runs a single time. getContext hands back the wrapper, and the layout inflater is cloned
 * into a component-bound context, so lookups from code and from inflated views go through this
 * fragment.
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

import unnamed.BookArchivedDetailsComponent;

public abstract class Hilt_BookArchivedDetailsFragment extends BaseFragment {

    /**
     * Set on the first ensureComponentContext call and kept for the fragment's lifetime; nothing
     * here resets it to null.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContextFix = false;

    private boolean injected = false;

    @Override
    public Context getContext() {
        // Null while detached, unless the FragmentGetContextFix value is set. Then the wrapper from the first
        // attach is handed out.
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
        // Guards against the fragment being kept across a change of host: an existing wrapper must
        // lead back to this same activity, otherwise the state check fails.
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
        // Both attach paths can reach here, so the flag stops a second pass from repeating the
        // casts.
        if (!injected) {
            injected = true;
            BookArchivedDetailsFragment bookArchivedDetailsFragment = (BookArchivedDetailsFragment) this;
            BookArchivedDetailsComponent bookArchivedDetailsComponent= (BookArchivedDetailsComponent) this.generatedComponent();
        }
    }
}
