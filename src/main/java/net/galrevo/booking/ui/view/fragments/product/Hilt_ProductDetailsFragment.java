/*
 * Attaches the product-details fragment to Hilt: on attach it caches a wrapper around the host
 * context and marks injection done. getContext serves that wrapper while attached, and layout
 * inflation goes through a clone of the inflater bound to a separate wrapper. The order in
 * onAttach matters, since the activity check reads the wrapper before initComponentContext may
 * create it.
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

import unnamed.ProductDetailsComponent;

/** Base class that wraps the fragment context and injects the fragment's dependencies. */
public abstract class Hilt_ProductDetailsFragment extends BaseFragment {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when attached, or when detached with the check disabled; the wrapper is created on
    // first use.
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is sampled only inside this null check, so later changes to it are not seen by
      // getContext.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the body so a repeated attach returns straight away.
      injected = true;
      // The fragment has no fields to inject.
      ProductDetailsComponent component = ((ProductDetailsComponent) generatedComponent());
      ProductDetailsFragment fragment = (ProductDetailsFragment) this;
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
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // A new wrapper is built on each call rather than reusing the cached componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
