/*
 * Gives the partner-selector bottom sheet a Hilt component. One lazily created fragment component
 * manager backs both componentManager() and generatedComponent(). Either onAttach overload creates
 * the wrapped component context once and then runs inject(). getContext() and
 * onGetLayoutInflater() return contexts wrapped around this fragment, and the default view-model
 * factory is wrapped so view models are created through the fragment component. componentContext
 * and injected are set once per instance and never reset.
 */
package net.galrevo.booking.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseBottomSheetFragment;

public abstract class Hilt_BottomSheetPartnerSelector extends BaseBottomSheetFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked read in fragmentComponentManager() sees a manager fully built by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Returns the same instance as fragmentComponentManager(), typed as the general interface.
     */
    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // After the first creation the lock is skipped; the inner check keeps racing threads from
        // creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, since no wrapper exists yet; later attaches must come from
        // the activity already behind the wrapper.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    /**
     * Overridable, and reached only from the locked block, so it runs once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Gives null while detached unless the library flag disabled that behaviour, in which case
        // the current base context is wrapped.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment factory wraps the superclass default so view models resolve against this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built only while null; the flag is read from the same base context as the wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Set before the casts, so a cast failure is not repeated on a later attach.
            this.injected = true;
            // Both casts check types at first injection: a component or subclass of another type
            // throws ClassCastException here.
            BottomSheetPartnerSelectorComponent component = (BottomSheetPartnerSelectorComponent) generatedComponent();
            BottomSheetPartnerSelector selector = (BottomSheetPartnerSelector) this;
            // Nothing to inject; the component is only checked for null.
            component.getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper of its own context so inflated views reach this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
