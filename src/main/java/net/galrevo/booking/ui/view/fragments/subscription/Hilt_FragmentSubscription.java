/*
 * Adds Hilt injection to the subscription fragment: on attach it wraps the host context in a
 * component-aware ContextWrapper once, then sets promptHelper and supportNavigator from the app
 * component's providers. Context setup runs before injection in both onAttach overloads, and if
 * both overloads run for one attach, the injected flag lets only the first inject. getContext and
 * the layout inflater return the wrapper, not the raw host context.
 */
package net.galrevo.booking.ui.view.fragments.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator;
import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.CompositeHandler;
import unnamed.DialogHelper;
import unnamed.FragmentSubscription_GeneratedInjector;

public abstract class Hilt_FragmentSubscription extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  @Override
  public Context getContext() {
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
      // Both fields are filled from the app component reached through this cast; injected is
      // already true, so a failed cast is not retried.
      FragmentSubscription_GeneratedInjector _injector = ((FragmentSubscription_GeneratedInjector) (generatedComponent()));
      ((FragmentSubscription) this).promptHelper = (DialogHelper) ((CompositeHandler) (_injector)).appComponent.promptHelperProvider.get();
      ((FragmentSubscription) this).supportNavigator = (SupportNavigator) ((CompositeHandler) (_injector)).appComponent.supportNavigatorProvider.get();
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
    // The cloned inflater carries the wrapped context, so views inflated for this fragment resolve
    // against the component context rather than the bare host.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
