/*
 * Base for TutorialFragment that wraps its host context in a Hilt component context on attach.
 * Each onAttach overload calls ensureComponentContext and then inject; both are idempotent, so
 * attach callbacks that arrive more than once change nothing. The wrapper becomes the value of
 * getContext and the context of the inflater returned by onGetLayoutInflater.
 */
package net.galrevo.booking.ui.view.fragments.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.TutorialFragmentInjector;

public abstract class Hilt_TutorialFragment extends BaseFragment {

    /**
     * Null before the first attach and fixed after it.
     */
    private ContextWrapper componentContext;

    /**
     * Only set inside ensureComponentContext, so it is false on an unattached fragment.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // Once detached, this returns null with the flag false, or the wrapper kept from the
            // first attach with the flag true.
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            // Set before the cast, so a later call returns at once.
            injected = true;
            TutorialFragmentInjector generatedComponent = ((TutorialFragmentInjector) generatedComponent());
            TutorialFragment unsafeCasted = (TutorialFragment) this;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails here with IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so inflated views get the component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
