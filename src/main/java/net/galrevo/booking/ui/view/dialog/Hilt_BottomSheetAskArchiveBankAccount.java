/*
 * Hilt base class for the bank-account archive bottom sheet. It wraps the host context and layout
 * inflater so that lookups made from this sheet reach the sheet's own Hilt component. The
 * component manager is created lazily under a lock, and initComponentContext builds the context
 * wrapper once. Both onAttach overloads run initComponentContext before they ask for the
 * component. The injected flag limits the component lookup to one run per instance, whichever
 * overload arrives first.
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

import unnamed.BankAccountComponent;

public abstract class Hilt_BottomSheetAskArchiveBankAccount extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until initComponentContext runs. It is then kept, so a later attach can be checked
     * against the activity it belongs to.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that a manager published inside componentManagerLock is seen fully built by
     * threads that take the unlocked fast path.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context only when the wrapper is created. While it is false, getContext
     * returns null for a detached sheet.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the component is fetched, so any later onAttach call skips the lookup.
     */
    public boolean injected = false;

    /**
     * Only the first call with a null wrapper creates one. A reattach keeps the wrapper built at
     * first attach.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The outer test avoids the lock once a manager exists, and the
        // inner test stops two threads that both saw null from each creating a manager.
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

    @Override
    public final Context getContext() {
        // With no host and the flag false, this returns null. With no host after the flag was read
        // as true, it returns the wrapper kept from the earlier attach. With a host, it builds the
        // wrapper if needed and returns it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt receives the fragment's default factory and returns the factory used for this
        // sheet's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The check runs only once a wrapper exists. It throws IllegalStateException when the new
        // activity differs from the one behind the kept wrapper.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this sheet
            BankAccountComponent component = (BankAccountComponent) generatedComponent();
            BottomSheetAskArchiveBankAccount account = (BottomSheetAskArchiveBankAccount) this;
            // getClass throws NullPointerException on a null component, so a null component fails
            // at this point.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a wrapper context, so views inflated for this sheet resolve
        // through the sheet's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one has no activity check. Both overloads share the
        // wrapper and the injected flag, so only the first arrival fetches the component.
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this sheet
            BankAccountComponent component = (BankAccountComponent) generatedComponent();
            BottomSheetAskArchiveBankAccount account = (BottomSheetAskArchiveBankAccount) this;
            component.getClass();
        }
    }
}
