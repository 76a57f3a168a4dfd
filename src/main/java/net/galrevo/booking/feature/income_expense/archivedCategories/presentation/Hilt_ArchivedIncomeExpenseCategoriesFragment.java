/*
 * Wraps this fragment's context in a ContextWrapper from FragmentComponentManager and runs a
 * one-time inject step when the fragment attaches. Both onAttach overloads call
 * initComponentContext first and inject second. getContext and onGetLayoutInflater then hand out
 * the wrapped context instead of the raw host context.
 */
package net.galrevo.booking.feature.income_expense.archivedCategories.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.ArchivedIncomeExpenseCategoriesComponent;

public abstract class Hilt_ArchivedIncomeExpenseCategoriesFragment extends BaseFragment {
  /**
   * Set once by initComponentContext and kept for the fragment's life; onAttach(Activity) compares
   * its activity with the one now attaching.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is made; while false, getContext returns null once
   * the base context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Lets inject run its body once, though both onAttach overloads call it.
   */
  private boolean injected;

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null, so with the flag false this returns null
    // instead of the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // The null check makes repeat calls a no-op, so the first wrapper and first flag value stay.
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
      ArchivedIncomeExpenseCategoriesComponent component =
          (ArchivedIncomeExpenseCategoriesComponent) generatedComponent();
      ArchivedIncomeExpenseCategoriesFragment fragment = (ArchivedIncomeExpenseCategoriesFragment) this;
      // Only checks that the component is present; no members are injected.
      component.getClass();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes if nothing is wrapped yet or if the wrapper's activity is this one; attaching again
    // to another activity throws.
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
    // Each inflater is cloned around a wrapper tied to this fragment, so inflated views get that
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
