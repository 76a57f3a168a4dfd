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
import unnamed.CompositeHandler;
import unnamed.UserNameComponent;

/**
 * Injection base for BottomSheetUserName. The cast in inject() means the concrete instance must be
 * a BottomSheetUserName.
 */
public abstract class Hilt_BottomSheetUserName extends BaseBottomSheetFragment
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
     * Double-checked locking. The volatile read skips the lock once the manager is set, and the
     * re-check under the lock keeps two racing threads from creating two managers.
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
     * The wrapper is built only on the first call, and the flag is read from the same host context
     * at that moment.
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
        // Before attach the host context is null. Unless the flag is set, return null rather than
        // build a wrapper around a null base.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // When the flag is set, a detached fragment keeps returning the wrapper built at its first
        // attach.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is handed to DefaultViewModelFactories.getFragmentFactory, whose result serves
        // every view model requested from this sheet.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


    /**
     * The flag is set before any lookup, so repeated attaches inject once. A failure partway
     * through still leaves the sheet marked as injected.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            UserNameComponent injectHelper = (UserNameComponent) generatedComponent();
            BottomSheetUserName sheet = (BottomSheetUserName) this;
            // A ClassCastException is thrown here if the generated component is not a
            // CompositeHandler.
            AppComponent appComponent = ((CompositeHandler) injectHelper).appComponent;
            sheet.appRepository = (AppRepository) appComponent.appRepositoryProvider.get();
            sheet.errorResponseHandlerBuilder = (PromptDialogHolder) appComponent.promptDialogHolderProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Refuses a second attach to a different activity, because the first wrapper is kept and
        // would still point at the old one.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context wrapper comes first and injection second, the same order as the Context
        // overload.
        initComponentContext();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get an FragmentContextWrapper with this fragment as base, not the bare
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Same lazily created instance as componentManager().
     */
    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads can run for one attach. The null check and the injected flag
        // make the second pass a no-op.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
