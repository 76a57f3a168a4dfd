/*
 * Adds Hilt context wrapping and an injection step to the reminders list fragment. Both onAttach
 * overloads build the component-aware wrapper around the host context once, then run inject, which
 * here only resolves the fragment's component and assigns no fields. getContext and
 * onGetLayoutInflater return that wrapper, so callers and inflated views see the component
 * context.
 */
package net.galrevo.booking.ui.view.fragments.reminders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.RemindersFragment_GeneratedInjector;

public abstract class Hilt_RemindersFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // The disable flag is read only when the wrapper is built, so after a detach with the fix
    // disabled the old wrapper keeps being returned rather than null.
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
  public void inject() {
    if (!injected) {
      injected = true;
      // The cast fails if the fragment's component is not this fragment's injector type, which
      // surfaces a wiring mistake at attach time.
      RemindersFragment_GeneratedInjector _injector = ((RemindersFragment_GeneratedInjector) (generatedComponent()));
      RemindersFragment fragment = (RemindersFragment) this;
      _injector.getClass();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
