/*
 * Gives the support-and-FAQ fragment a Hilt context wrapper and injects its SupportNavigator.
 * Attaching builds the wrapper once and then injects, while getContext and the layout inflater
 * both hand out that same wrapper.
 */
package net.galrevo.booking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator;
import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.CompositeHandler;

public abstract class Hilt_SupportAndFaqFragment extends BaseFragment {
  /**
   * Stays null until the first attach or getContext call, and is never rebuilt after that.
   */
  public ContextWrapper componentManager;

  public boolean hasContextFix = false;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Once detached, super.getContext() is null, so this returns null unless the flag read at
    // creation was set.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only here, from the first context, and keeps that value afterwards.
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Both onAttach overloads may run for one attach, and this guard makes injection happen once.
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) this.generatedComponent();
      // Pulls the navigator from the singleton component's provider.
      ((SupportAndFaqFragment) this).supportNavigator =
          (SupportNavigator) ((CompositeHandler) component).appComponent.supportNavigatorProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper stays bound to its first activity, so reattaching to a different activity fails
    // here.
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the wrapper as their context rather than the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }
}
