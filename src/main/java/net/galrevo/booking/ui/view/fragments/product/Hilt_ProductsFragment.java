/*
 * Gives the products fragment a Hilt context wrapper and a once-only inject step. On attach the
 * wrapper is made from the host context and cached; inject sets its flag and casts the component,
 * assigning nothing. getContext returns the cached wrapper, and the wrapper's activity is checked
 * against any later attach.
 */
package net.galrevo.booking.ui.view.fragments.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.ProductsComponent;

/** Base class that wraps the fragment context and injects the fragment's dependencies. */
public abstract class Hilt_ProductsFragment extends BaseFragment {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // Before the first attach, disableGetContextFix is still false, so a detached fragment
      // always gets null at that point.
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
      // Flipping the flag first makes it safe for both onAttach overloads to call this in one
      // attach.
      injected = true;
      // The fragment has no fields to inject.
      ProductsComponent component = ((ProductsComponent) generatedComponent());
      ProductsFragment fragment = (ProductsFragment) this;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // This runs before init, so the comparison uses the wrapper from the previous attach, not a
    // new one.
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // cloneInContext keeps the inflater's settings but swaps in a fragment-bound wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
