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

import unnamed.SimilarPartnersComponent;

/**
 * Injection base for BottomsheetSimilarPartners. No fields are injected, but the component is
 * still resolved.
 */
public abstract class Hilt_BottomsheetSimilarPartners extends BaseBottomSheetFragment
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
     * Double-checked locking. The volatile field lets readers skip the lock, and the re-check
     * ensures one manager.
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
     * Runs once. The wrapper and the flag are both tied to the host context at the first call.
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
        // Before attach this returns null, unless the flag was set at the first init.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // With the flag set, the stored wrapper is returned even when detached.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory goes into DefaultViewModelFactories.getFragmentFactory, which supplies this
        // sheet's view models.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


    /**
     * Resolves the component once on the first attach, even though nothing is assigned.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // The component has nothing to inject into this sheet.
            SimilarPartnersComponent injectHelper = (SimilarPartnersComponent) generatedComponent();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Fails if the stored wrapper's activity differs from the one now attaching.
        super.onAttach(activity);
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapper before injection, matching the Context overload.
        initComponentContext();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater wraps this fragment as base via FragmentContextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The same instance as componentManager().
     */
    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        // Both steps are guarded, so this is a no-op when the Activity overload already ran.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
