/*
 * Hilt base class for the book archive bottom sheet. It supplies a wrapped context and inflater
 * tied to the sheet's Hilt component, and it sets the sheet's promptHelper field from the
 * application-level component. Creation of the component manager goes through the overridable
 * createComponentManager hook under double-checked locking. Each onAttach overload first builds
 * the context wrapper and then calls inject, which acts only once per instance.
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

import unnamed.BookComponent;
import unnamed.CompositeHandler;
import unnamed.DialogHelper;

public abstract class Hilt_BottomSheetAskArchiveBook extends
        BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first attach and reused afterwards. The activity check in onAttach(Activity)
     * compares against it.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, so the unlocked read in componentManager sees a manager that is fully constructed.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays false until initComponentContext reads it from the host context.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Hook for a subclass to supply another manager. componentManager calls it at most once per
     * instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null test inside the lock keeps two racing threads from each creating
                // a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The flag is set before the component lookup, so a repeated call makes no second lookup.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // The component must be the book component and expose the application component. The
            // cast of this also requires the concrete class to be BottomSheetAskArchiveBook,
            // otherwise ClassCastException.
            BookComponent component = (BookComponent) generatedComponent();
            ((BottomSheetAskArchiveBook) this).promptHelper =
                    (DialogHelper) ((CompositeHandler) component).appComponent.promptHelperProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A sheet that was never attached gets null here, because the flag is still false at that
        // point.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * Both values come from the same host context, read once while the wrapper is still null.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt takes the default factory and returns the one used for this sheet's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The test is skipped on first attach, when the wrapper is still null. On a later attach
        // to a different activity, IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager
                .findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the sheet's wrapper context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the same lazily created manager as componentManager.
     */
    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        // This overload has no activity check. It relies on the same initComponentContext and
        // inject steps.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
