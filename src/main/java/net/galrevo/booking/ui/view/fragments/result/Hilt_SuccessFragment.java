/*
 * Adds Hilt context wrapping and an injection step to the success result fragment, with the same
 * attach sequence as the other fragment wrappers: wrap the host context once, then inject once.
 * Unlike them, its state fields are public and its overrides are final, so subclasses cannot
 * change how context or injection work, while other classes can read or set the fields directly.
 */
package net.galrevo.booking.ui.view.fragments.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.SuccessFragment_GeneratedInjector;

public abstract class Hilt_SuccessFragment extends BaseFragment {
  /**
   * Built lazily from the host context and then reused; getContext returns it in place of the raw
   * context.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix = false;

  /**
   * Set before the component lookup, so a failing lookup is not retried on a later attach.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      SuccessFragment_GeneratedInjector _injector = ((SuccessFragment_GeneratedInjector) (generatedComponent()));
      SuccessFragment fragment = (SuccessFragment) this;
      _injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a second attach targets a different activity than the one the stored wrapper was
    // built over.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
