/*
 * Wires Hilt injection for the reminder bottom sheet. A lazily built FragmentComponentManager
 * yields the fragment component, and the host context and inflater are wrapped around this
 * fragment. On attach, the BottomSheetViewReminder subclass receives a DialogHelper in its tracker
 * field. Both onAttach overloads build the context wrapper before injecting.
 */
package net.galrevo.booking.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseBottomSheetFragment;

import unnamed.CompositeHandler;
import unnamed.DialogHelper;
import unnamed.ViewReminderComponent;

public abstract class Hilt_BottomSheetViewReminder extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Set before the first injection so any later attach skips it.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    /**
     * Stays false until the wrapper is built; getContext reads it to decide whether to return
     * null.
     */
    public boolean disableGetContextFix = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper, from whatever host context is attached at
            // that moment.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // unnamed.GeneratedComponent
    public final FragmentComponentManager componentManager() {
        // The manager class is fixed here with no override hook; the volatile read and locked
        // recheck create at most one instance across threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while no host is attached and no wrapper exists; once the wrapper is made
        // with the fix disabled, it is still returned after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The casts throw ClassCastException unless the component is also a CompositeHandler
            // and this is a BottomSheetViewReminder.
            ViewReminderComponent injectHelper = (ViewReminderComponent) generatedComponent();
            ((BottomSheetViewReminder) this).tracker = (DialogHelper) ((CompositeHandler) injectHelper).appComponent.promptHelperProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper inflaterContextWrapper = this.componentContext;
        // Stays true when no wrapper exists yet or the wrapper's activity is the one now
        // attaching; any other case fails the check below.
        boolean sameActivity = true;
        if (!(inflaterContextWrapper == null || FragmentComponentManager.findActivity(inflaterContextWrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views see this fragment, wrapped in FragmentContextWrapper, as their base.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The androidx Context overload forwards to onAttach(Activity) for an activity host, so
        // the calls below usually do nothing.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
