/*
 * Base class that sets up Hilt for SmsTransactionsFragment. The fragment's context is swapped for
 * a ContextWrapper bound to the fragment's component, and on attach the promptHelper field is
 * filled from the app component. Both onAttach overloads create the wrapper before injecting,
 * getContext hands that wrapper out, and the layout inflater is cloned around a fresh wrapper. The
 * componentContext and injected fields keep each step to a single run per instance.
 */
package net.galrevo.booking.ui.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.CompositeHandler;
import unnamed.DialogHelper;
import unnamed.SmsTransactionsFragmentInjector;
import unnamed.DialogHelper;

public abstract class Hilt_SmsTransactionsFragment extends BaseFragment {
    /**
     * Created on first use and then reused; getContext returns this in place of the host context.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is created; when true, getContext keeps
     * returning the wrapper even after the host context has become null.
     */
    private boolean disableGetContextFix = false;
    /**
     * Makes inject run only once, although both onAttach overloads call it.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // With the flag false, a detached fragment reports a null context instead of the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // The wrapper and the flag are both set only on the first call, so the flag reflects the
        // host context present at that moment.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before the lookup, so a repeat call returns at once. The casts need
            // this instance to be a SmsTransactionsFragment and the component to implement
            // SmsTransactionsFragmentInjector; otherwise ClassCastException.
            this.injected = true;
            ((SmsTransactionsFragment) this).promptHelper = (DialogHelper) ((CompositeHandler) ((SmsTransactionsFragmentInjector) generatedComponent())).appComponent.promptHelperProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // An existing wrapper must belong to this same activity; checkState throws
        // IllegalStateException with this message if a retained fragment is attached to a
        // different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation for this fragment goes through an FragmentContextWrapper bound to it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // In AndroidX, this super call itself calls onAttach(Activity) when the host is an
        // activity, so the two steps below may repeat; both are guarded to act only once.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }
}
