/*
 * Sets up Hilt injection for the story-creation fragment. Both onAttach overloads build the
 * wrapped component context once and then call inject(), which fills promptHelper from the app
 * component reached through the fragment's generated component. getContext() and
 * onGetLayoutInflater() hand out contexts wrapped around this fragment, so views inflated here
 * resolve against the same component. componentContext and injected are set once and never reset,
 * so a later attach reuses them.
 */
package net.galrevo.booking.ui.story;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.CompositeHandler;

import net.galrevo.booking.utilModule.BaseFragment;
import unnamed.DialogHelper;

public abstract class Hilt_FragmentStoryCreate extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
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
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because componentContext is still null; any later attach must
        // find the same activity behind the existing wrapper, or checkArgument throws with this
        // message.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the library flag turned that behaviour off;
        // then it falls through and wraps whatever base context exists.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // Runs its body only once, reading the flag from the same base context the wrapper was
        // built from.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before the lookup, so if the cast below throws, a later attach does
            // not try again.
            this.injected = true;
            FragmentCreateStoryComponent component = (FragmentCreateStoryComponent) generatedComponent();
            ((FragmentStoryCreate) this).promptHelper = (DialogHelper) ((CompositeHandler) component).appComponent.promptHelperProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around its own context so inflated views see this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
