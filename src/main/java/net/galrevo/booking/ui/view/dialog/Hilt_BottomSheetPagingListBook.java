/*
 * Hilt base class for the paging book list bottom sheet. It gives the sheet a context and inflater
 * wrapped around its own Hilt component. The component manager is created once through the
 * createComponentManager hook under double-checked locking. Both onAttach overloads build the
 * wrapper first and then call inject, which fetches the component only on its first run.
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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseBottomSheetFragment;

import unnamed.PagingListBookComponent;

public abstract class Hilt_BottomSheetPagingListBook extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and kept. It serves as the reference for the reattach check.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, so the manager written under the lock is seen correctly by threads that read it
     * without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken from the host context when the wrapper is built. It is false before then.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * After the first inject it is true, and later calls return at once.
     */
    private boolean injected = false;

    /**
     * Overridable. componentManager calls it no more than once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Re-testing under componentManagerLock ensures that only one thread creates the
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * The flag goes up before the lookup, so repeated attaches cause no second lookup.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // the component has nothing to inject into this sheet
            PagingListBookComponent component = (PagingListBookComponent) generatedComponent();
            BottomSheetPagingListBook book = (BottomSheetPagingListBook) this;
            // getClass throws NullPointerException if the component is null.
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A sheet with no host gets null here until the flag has been read as true at wrapper
        // creation.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        // The first call with a null wrapper builds it. Later calls leave it unchanged.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory used for this sheet's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A first attach passes because the wrapper is null. A later attach to another activity
        // throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone reach this sheet's component through the wrapper
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the same manager as componentManager.
     */
    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        // There is no activity check here. The wrapper is built, and then inject runs under the
        // same once-only flag.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
