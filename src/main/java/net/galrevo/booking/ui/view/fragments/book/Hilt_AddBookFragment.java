/*
 * Runs dependency setup for the add-book fragment when it attaches and exposes a context bound to
 * its component. Either form of onAttach lets the base class attach, creates the wrapper context
 * if it is absent and then calls inject; getContext and onGetLayoutInflater read from that same
 * setup. The injected flag means any later attach leaves injection alone.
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

import unnamed.AddBookComponent;

public abstract class Hilt_AddBookFragment extends BaseFragment {

    private ContextWrapper componentContext;

    private boolean disableGetContextFix = false;

    private boolean injected = false;

    @Override
    public Context getContext() {
        // Without a host this returns null, unless FragmentGetContextFix turned the check off. Then the
        // wrapper made earlier comes back, even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // Only the first call, made while no wrapper exists, builds one; later calls keep it, so
        // the first host context decides both the wrapper and the flag.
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater's own context on every call, separate from
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so that super.getContext() already returns this host when
        // ensureComponentContext needs it.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            AddBookFragment addBookFragment = (AddBookFragment) this;
            AddBookComponent addBookComponent= (AddBookComponent) this.generatedComponent();
        }
    }
}
