/*
 * Hilt base class for the business address bottom sheet. It wraps the context and inflater around
 * the sheet's Hilt component and fills the sheet's appRepository and errorResponseHandlerBuilder
 * fields from the application component. Creation of the component manager goes through
 * createComponentManager under double-checked locking. Each onAttach overload builds the wrapper
 * and then calls inject, which runs its body only once per instance.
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

import net.galrevo.booking.server.PromptDialogHolder;
import net.galrevo.booking.utilModule.BaseBottomSheetFragment;
import net.galrevo.booking.utilModule.vo.AppRepository;

import unnamed.AppComponent;
import unnamed.BusinessAddressComponent;
import unnamed.CompositeHandler;

public abstract class Hilt_BottomSheetBusinessAddress extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first attach and kept. onAttach(Activity) checks later attaches against its
     * activity.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, so threads reading without the lock see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set only when the wrapper is first created. While it is false, a detached sheet's getContext
     * returns null.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so that the fields are filled once even if both overloads run.
     */
    private boolean injected = false;

    /**
     * Overridable hook. componentManager calls it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The inner null test under the lock keeps two threads from each creating a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Both fields come from the application component's providers. The sheet only receives what
     * those providers return.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            BusinessAddressComponent component = (BusinessAddressComponent) generatedComponent();
            // The cast requires the concrete instance to be BottomSheetBusinessAddress, and it
            // throws ClassCastException otherwise.
            BottomSheetBusinessAddress address = (BottomSheetBusinessAddress) this;
            AppComponent appComponent = ((CompositeHandler) component).appComponent;
            address.appRepository = (AppRepository) appComponent.appRepositoryProvider.get();
            address.errorResponseHandlerBuilder = (PromptDialogHolder) appComponent.promptDialogHolderProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a host and with the flag false, this returns null. Otherwise it builds the
        // wrapper if needed and returns it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        // The host context is wrapped only once, and the flag is read from that same host.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt takes the default factory and returns the one that creates this sheet's view
        // models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // The comparison runs only when a wrapper exists. A different activity triggers
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated here resolve the sheet's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Exposes the same manager that componentManager returns.
     */
    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        // There is no activity check on this path. Wrapper creation and inject still run in that
        // order.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
