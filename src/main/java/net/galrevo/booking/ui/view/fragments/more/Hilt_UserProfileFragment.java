/*
 * Base for UserProfileFragment that gives it a Hilt component context and injects promptHelper on
 * attach. Both onAttach overloads build the wrapper through ensureComponentContext and then call
 * inject, which must run after it. inject casts the result of generatedComponent() to
 * CompositeHandler to reach appComponent.promptHelperProvider. Once attached, the same wrapper is
 * returned by getContext and backs the inflater built by onGetLayoutInflater.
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

import unnamed.CompositeHandler;
import unnamed.DialogHelper;
import unnamed.UserProfileFragmentInjector;

public abstract class Hilt_UserProfileFragment extends BaseFragment {

    /**
     * Built once from the host context on first attach and kept after that.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // Example: when super.getContext() is null and the flag is false, null is returned; if
            // the flag was read as true, the cached wrapper is returned.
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
            // Set before the lookups, so the helper is fetched at most once per instance.
            injected = true;
            UserProfileFragmentInjector generatedComponent = ((UserProfileFragmentInjector) generatedComponent());
            CompositeHandler componentHandler = (CompositeHandler) generatedComponent;
            UserProfileFragment unsafeCasted = (UserProfileFragment) this;
            // The subclass sees promptHelper as null until attach reaches this line.
            unsafeCasted.promptHelper = (DialogHelper) componentHandler.appComponent.promptHelperProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the existing wrapper points at a different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so inflated views resolve the component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
