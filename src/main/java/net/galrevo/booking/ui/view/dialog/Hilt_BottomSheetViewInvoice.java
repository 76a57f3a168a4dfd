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

import unnamed.CompositeHandler;
import unnamed.DialogHelper;
import unnamed.ViewInvoiceComponent;

/**
 * Injection base for BottomSheetViewInvoice. inject() casts this to that class and assigns its
 * promptHelper.
 */
public abstract class Hilt_BottomSheetViewInvoice extends BaseBottomSheetFragment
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
     * Double-checked locking. The volatile field makes the unlocked read safe, and the second null
     * check under the lock prevents duplicate managers.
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
     * Built once. Neither the wrapper nor the flag is refreshed on a later attach.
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
        // Before attach, this returns null unless the flag was set at the first init.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // With the flag set, a detached sheet still gets its first wrapper back.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed to DefaultViewModelFactories.getFragmentFactory, and view models of
        // this sheet are built by the result.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


    /**
     * The flag goes true before resolving the component. An exception below leaves the sheet
     * marked injected with promptHelper unset.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // The component must also be a CompositeHandler for the next line's cast to succeed.
            ViewInvoiceComponent injectHelper = (ViewInvoiceComponent) generatedComponent();
            ((BottomSheetViewInvoice)this).promptHelper = (DialogHelper) ((CompositeHandler) injectHelper).appComponent.promptHelperProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached again to another activity trips this check, because the stored
        // wrapper belongs to the first.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set up before injection, as in the other onAttach.
        initComponentContext();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see this fragment, through FragmentContextWrapper, as the base.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the same manager instance as componentManager().
     */
    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        // Running after the Activity overload is harmless, because both calls below are guarded.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
