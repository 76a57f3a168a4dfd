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

import unnamed.ViewSharedInvoiceComponent;

/**
 * Injection base for BottomSheetViewSharedInvoice, which receives no fields but still creates its
 * component.
 */
public abstract class Hilt_BottomSheetViewSharedInvoice extends BaseBottomSheetFragment
        implements GeneratedComponentManagerHolder {
    /** Context wrapper returned by {@link #getContext()}. Initialized in {@link #initComponentContext()}. */
    private ContextWrapper componentContext;

    /** Lazily created manager of the generated component. */
    private volatile FragmentComponentManager componentManager;

    /** Determines whether getContext() should return null if componentContext is null. */
    private boolean disableGetContextFix = false;

    /** Lock used to lazily initialize the {@link #componentManager}. */
    private final Object componentManagerLock = new Object();

    /** Boolean flag used to ensure {@link #inject()} is called only once. */
    private boolean injected = false;

    /**
     * Double-checked locking. The volatile field makes the fast path safe, and the inner check
     * creates at most one manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     * Override this method if you're using a custom ComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The wrapper is made once, and the flag is fixed from the host context at that call.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach this is null unless the flag was set at first init.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // With the flag set, the first wrapper keeps being returned after detach.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested here come from the factory DefaultViewModelFactories wraps around the default
        // one.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


    /**
     * The component is still created on the first attach even though nothing is assigned. Later
     * attaches skip it.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // The component has nothing to inject into this sheet.
            ViewSharedInvoiceComponent injectHelper = (ViewSharedInvoiceComponent) generatedComponent();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Rejects attaching to an activity other than the one the stored wrapper belongs to.
        super.onAttach(activity);
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is prepared before injection, as in the Context overload.
        initComponentContext();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's context is an FragmentContextWrapper with this fragment as base.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the same instance as componentManager().
     */
    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        // Both steps are guarded, so a second onAttach for one attach is a no-op.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
