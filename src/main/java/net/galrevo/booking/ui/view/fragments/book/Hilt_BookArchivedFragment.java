/*
 * Prepares the archived-books fragment for injection as it attaches. The attach handlers call the
 * base class, make the component wrapper context once and invoke inject. The wrapper then backs
 * getContext, while onGetLayoutInflater clones the inflater into a fresh component-bound context.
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

import unnamed.BookArchivedComponent;

public abstract class Hilt_BookArchivedFragment extends BaseFragment {

    private ContextWrapper componentContext;

    private boolean disableGetContextFix = false;

    /**
     * Flips to true on the first inject and never back, so injection happens once per instance
     * even across several attaches.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // A missing host gives null unless FragmentGetContextFix disabled this check. In that case the
        // previously built wrapper is returned.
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
            // Both this flag and the wrapper come from the host that is current at the first call.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // On the first attach there is no wrapper and the check passes. On a later attach,
        // findActivity on the stored wrapper must return exactly this activity, compared by
        // reference.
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
            BookArchivedFragment bookArchivedFragment = (BookArchivedFragment) this;
            // If this object is not a BookArchivedFragment or the component is not a
            // BookArchivedComponent, the cast throws ClassCastException here.
            BookArchivedComponent bookArchivedComponent= (BookArchivedComponent) this.generatedComponent();
        }
    }
}
