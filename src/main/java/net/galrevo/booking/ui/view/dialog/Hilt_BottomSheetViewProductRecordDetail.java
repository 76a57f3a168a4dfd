/*
 * Supplies the Hilt plumbing under the product-record-detail bottom sheet. A lazily built
 * FragmentComponentManager backs both generatedComponent and generatedComponentManager, and the
 * host context and layout inflater are wrapped around this fragment. On attach, either overload
 * first builds the context wrapper, then inject copies a DialogHelper from the app component into
 * the BottomSheetViewProductRecordDetail subclass. The componentContext and injected fields make
 * each step run once per instance.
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

import unnamed.CompositeHandler;
import unnamed.DialogHelper;
import unnamed.ProductRecordDetailComponent;

public abstract class Hilt_BottomSheetViewProductRecordDetail extends BaseBottomSheetFragment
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

    public final FragmentComponentManager componentManager() {
        // The unlocked check keeps later calls cheap; the volatile field makes a manager built by
        // another thread fully visible, and the recheck inside the lock stops two racing threads
        // from each creating one.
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

    public final void initComponentContext() {
        // Built only once, so a later attach keeps the first wrapper; onAttach(Activity) checks
        // the activity before reaching here.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same host context, and only when the wrapper is first
            // made.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is still false, so this returns null; after detach with the
        // fix disabled, the old wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories.getFragmentFactory receives the default factory, and its result supplies
        // this sheet's view models.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


    public void inject() {
        // Setting the flag first means a second attach, or both onAttach overloads in one attach,
        // assigns the field only once.
        if (!injected) {
            injected = true;
            // The casts throw ClassCastException unless the component is also a CompositeHandler
            // and this object is a BottomSheetViewProductRecordDetail.
            ProductRecordDetailComponent injectHelper = (ProductRecordDetailComponent) generatedComponent();
            ((BottomSheetViewProductRecordDetail)this).promptHelper = (DialogHelper) ((CompositeHandler) injectHelper).appComponent.promptHelperProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an existing wrapper belongs to another activity, because the wrapper is never
        // rebuilt for a new host.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater carries an FragmentContextWrapper based on this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        // In androidx, Fragment.onAttach(Context) also calls onAttach(Activity) when an activity
        // hosts the fragment, so these calls are usually no-ops by now.
        super.onAttach(context);
        initComponentContext();
        inject();
    }
}
