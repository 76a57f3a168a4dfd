/*
 * Supplies this fragment with a ContextWrapper from FragmentComponentManager and a one-time inject
 * step run on attach. Each onAttach overload first ensures the wrapper exists, then calls inject.
 * The wrapped context is what getContext returns and what inflated views receive through
 * onGetLayoutInflater.
 */
package net.galrevo.booking.feature.income_expense.categorySettings.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.IncomeExpenseCategorySettingsComponent;

public abstract class Hilt_IncomeExpenseCategorySettingsFragment extends BaseFragment {
  /**
   * Lazily built once and kept; the onAttach(Activity) check compares its activity with the one
   * being attached.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built; false makes getContext return null once
   * the fragment has no base context.
   */
  private boolean disableGetContextFix;

  /**
   * Stops the inject body from running twice, since both onAttach overloads call inject.
   */
  private boolean injected;

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null; with the flag false the result is null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // The null check keeps the first wrapper and first flag value on every later call.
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
      IncomeExpenseCategorySettingsComponent component =
          (IncomeExpenseCategorySettingsComponent) generatedComponent();
      IncomeExpenseCategorySettingsFragment fragment = (IncomeExpenseCategorySettingsFragment) this;
      // Only checks that the component is present; no members are injected.
      component.getClass();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Holds when no wrapper exists yet or when it wraps this same activity; another activity makes
    // it throw.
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
    // Every inflater returned is a clone bound to a new wrapper for this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
