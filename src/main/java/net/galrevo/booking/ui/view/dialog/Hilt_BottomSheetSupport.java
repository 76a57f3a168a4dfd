/*
 * Hilt base class for the support bottom sheet. It wraps the host context and inflater so that
 * lookups from the sheet reach its Hilt component. On first attach it asks the application
 * component for a session manager and a support navigator. The component manager is created lazily
 * with double-checked locking. Both onAttach overloads run initComponentContext before inject, and
 * the injected flag limits inject to one run per instance.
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

import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager;
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator;
import net.galrevo.booking.utilModule.BaseBottomSheetFragment;

import unnamed.AppComponent;
import unnamed.CompositeHandler;
import unnamed.SupportComponent;

public abstract class Hilt_BottomSheetSupport extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by initComponentContext. onAttach(Activity) compares later attaches against its
     * activity.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the lock-free fast path in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read when the wrapper is first built. While it is false, getContext returns null for a sheet
     * without a host.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Once true, inject returns without asking the providers again.
     */
    public boolean injected = false;

    /**
     * The wrapper is created once. FragmentGetContextFix is read from the same host context.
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
        // The outer test skips the lock once a manager exists. The inner test stops two racing
        // threads from each creating one.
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
        // Delegates to the single manager, so every caller reaches the same component.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: no host and flag false gives null. No host after the flag was read as true
        // gives the earlier wrapper. With a host, it returns the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the fragment's default factory to create this sheet's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the providers are called, so a second attach does not call them again.
            this.injected = true;
            SupportComponent component = (SupportComponent) generatedComponent();
            // The cast throws ClassCastException unless the concrete class is BottomSheetSupport.
            BottomSheetSupport support = (BottomSheetSupport) this;
            AppComponent appComponent = ((CompositeHandler) component).appComponent;
            // the instances are obtained but not stored in the sheet
            ChatwootSessionManager manager = (ChatwootSessionManager) appComponent.chatwootSessionManagerProvider.get();
            SupportNavigator navigator = (SupportNavigator) appComponent.supportNavigatorProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The check applies only when a wrapper exists. A different activity throws
        // IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper context, so views inflated for the sheet resolve its
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // This overload has no activity comparison. It shares the wrapper and the inject flag with
        // the Activity overload.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
