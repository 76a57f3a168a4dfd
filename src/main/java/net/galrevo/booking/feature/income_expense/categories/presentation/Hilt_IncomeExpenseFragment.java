/*
 * Gives this fragment a ContextWrapper made by FragmentComponentManager and runs a guarded inject
 * step on attach. The wrapper is built before inject in both onAttach overloads. getContext and
 * onGetLayoutInflater return contexts built on that wrapper.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.IncomeExpenseComponent;

public abstract class Hilt_IncomeExpenseFragment extends BaseFragment {
  /**
   * Made lazily, once; the onAttach(Activity) check uses it to catch an attach to a different
   * activity.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the host context alongside the wrapper; when false, getContext reports null after
   * the base context goes away.
   */
  private boolean disableGetContextFix;

  /**
   * Guards the inject body so it runs on the first attach only.
   */
  private boolean injected;

  @Override
  public Context getContext() {
    // With no base context and the flag false, null is returned; the cached wrapper is never
    // handed out then.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls change nothing.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      IncomeExpenseComponent component = (IncomeExpenseComponent) generatedComponent();
      IncomeExpenseFragment fragment = (IncomeExpenseFragment) this;
      // Only checks that the component is present; no members are injected.
      component.getClass();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // An unset wrapper passes; otherwise the wrapper's activity must be the attaching one, or the
    // check throws.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a fresh wrapper tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
