/*
 * Wraps this fragment's context in a Hilt component context so that getContext and layout
 * inflation resolve through the fragment's component, and marks injection as done once per
 * instance. Both onAttach overloads create the wrapper before calling inject, and the wrapper is
 * built lazily once and then reused.
 */
package net.galrevo.booking.ui.view.fragments.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

public abstract class Hilt_FragmentSubscriptionPurchase extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public Context getContext() {
        // While detached, the base context is null, so null is returned unless the fix flag read
        // at wrapper creation is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        // Repeated attach callbacks reach here, so the flag keeps the work from running twice.
        if (injected) {
            return;
        }
        injected = true;
        // Only a null check on the generated component remains of the injection.
        ((FragmentSubscriptionPurchaseInjector) generatedComponent()).getClass();
        ((FragmentSubscriptionPurchase) this).getClass();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the same base context only when the wrapper is first built, so
            // later getContext calls reuse that one reading.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning gives inflated views a context wrapped for this fragment rather than the plain
        // activity context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // If a wrapper already exists, the activity it wraps must match the new one; reattaching
        // to another activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
