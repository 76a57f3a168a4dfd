/*
 * Adds Hilt injection to the reminder create/update fragment: each onAttach overload first builds
 * a component-aware wrapper around the host context, then fills promptHelper from the app
 * component. The injected flag limits injection to one pass per instance, and getContext and the
 * layout inflater hand out the wrapper rather than the raw host context.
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

import unnamed.CompositeHandler;
import unnamed.DialogHelper;
import unnamed.ReminderCreateUpdateFragment_GeneratedInjector;

public abstract class Hilt_ReminderCreateUpdateFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a detached fragment reports null instead
    // of wrapping a null context.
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
      // promptHelper comes from the app component's provider, reached by casting the fragment's
      // component to its injector type.
      ReminderCreateUpdateFragment_GeneratedInjector _injector = ((ReminderCreateUpdateFragment_GeneratedInjector) (generatedComponent()));
      ((ReminderCreateUpdateFragment) this).promptHelper = (DialogHelper) ((CompositeHandler) (_injector)).appComponent.promptHelperProvider.get();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once set, the wrapper is never rebuilt, so attaching to a different activity than the one it
    // wraps fails here.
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
