/*
 * Builds a ContextWrapper for this fragment with FragmentComponentManager and runs inject once
 * when the fragment attaches. Both onAttach overloads create the wrapper before calling inject.
 * From then on getContext returns the wrapper, and onGetLayoutInflater clones the inflater around
 * a wrapper so views get it too.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.single_category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.SingleIncomeExpenseCategoryComponent;

public abstract class Hilt_SingleIncomeExpenseCategoryFragment extends BaseFragment {
  /**
   * Built on first need and never replaced; onAttach(Activity) uses it to check a repeat attach.
   */
  private ContextWrapper componentContext;

  /**
   * Read with the wrapper from the host context; while false, getContext returns null when no base
   * context remains.
   */
  private boolean disableGetContextFix;

  /**
   * Makes inject a no-op after its first run, as both attach paths call it.
   */
  private boolean injected;

  @Override
  public Context getContext() {
    // When the fragment is detached and the flag is false, null comes back rather than the
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // Building happens only here and only while the wrapper is null, so repeat calls keep the
    // first values.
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
      SingleIncomeExpenseCategoryComponent component =
          (SingleIncomeExpenseCategoryComponent) generatedComponent();
      SingleIncomeExpenseCategoryFragment fragment = (SingleIncomeExpenseCategoryFragment) this;
      // Only checks that the component is present; no members are injected.
      component.getClass();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes if no wrapper is set or if its activity is the one attaching; a different activity
    // throws.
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
    // Wraps a clone of the inflater so views inflated here see this fragment's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
