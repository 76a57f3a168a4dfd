/*
 * Base class that sets up Hilt for EditBankTransactionFragment. It puts a ContextWrapper bound to
 * the fragment's component in place of the fragment's context, and on attach it assigns
 * promptHelper from the app component. Both onAttach overloads build the wrapper before injecting,
 * getContext returns that wrapper, and the inflater is cloned around a fresh one. Two fields make
 * wrapper creation and injection happen once per instance.
 */
package net.galrevo.booking.ui.view.fragments.bankAccount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.EditBankTransactionFragmentInjector;
import unnamed.CompositeHandler;
import unnamed.DialogHelper;

public abstract class Hilt_EditBankTransactionFragment extends BaseFragment {
    /**
     * Built once on first need and then handed out by getContext in place of the host context.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the host context when the wrapper is built; if true, getContext returns the
     * wrapper even without a host context.
     */
    private boolean disableGetContextFix = false;
    /**
     * Lets the inject body run only once across the two onAttach overloads.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // With the fix active, a detached fragment returns null rather than the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // The first call decides both the wrapper and the flag; later calls keep those values.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set ahead of the lookup, so a second call exits immediately. The casts
            // require an EditBankTransactionFragment instance and an
            // EditBankTransactionFragmentInjector component, or ClassCastException follows.
            this.injected = true;
            ((EditBankTransactionFragment) this).promptHelper = (DialogHelper) ((CompositeHandler) ((EditBankTransactionFragmentInjector) generatedComponent())).appComponent.promptHelperProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // checkState throws IllegalStateException with this message if the cached wrapper was made
        // for a different activity, so a retained instance cannot be reattached elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before inject, so it already exists while promptHelper is looked
        // up.
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment see an FragmentContextWrapper bound to it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX's super.onAttach(Context) also calls onAttach(Activity) for an activity host,
        // so these steps may repeat; both are guarded to act only once.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
