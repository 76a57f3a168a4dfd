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
import unnamed.ViewBillComponent;

/**
 * Injection base for BottomSheetViewBill. inject() casts this to that class, so no other subclass
 * works.
 */
public abstract class Hilt_BottomSheetViewBill extends BaseBottomSheetFragment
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
     * Double-checked locking. The volatile field allows a lock-free read after creation, and the
     * inner check ensures only one manager is ever created.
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
     * Later calls keep the first wrapper. The flag reflects the host context seen at that first
     * call.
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
        // No host yet and no flag: report null instead of wrapping a null base.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // With the flag set, the wrapper from the first attach is returned even after detach.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every view model requested from this sheet goes through the factory DefaultViewModelFactories builds
        // around the default one.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


    /**
     * The flag is set before the lookup, so a repeated attach does not request a second
     * DialogHelper.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // The component must also be a CompositeHandler, or the cast on the next line throws.
            ViewBillComponent injectHelper = (ViewBillComponent) generatedComponent();
            ((BottomSheetViewBill)this).promptHelper = (DialogHelper) ((CompositeHandler) injectHelper).appComponent.promptHelperProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a different activity than the stored wrapper's fails here, since the old
        // wrapper would otherwise be kept.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Context first, then injection, as in the Context overload.
        initComponentContext();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses an FragmentContextWrapper whose base is this fragment.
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
        // This may follow the Activity overload for the same attach. Both steps are guarded, so
        // the repeat does nothing.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
