/*
 * Sets up Hilt for the archived-products fragment: both onAttach overloads create the cached
 * context wrapper and then call the guarded inject, which stores no fields. getContext returns the
 * wrapper, or null while detached. onGetLayoutInflater routes inflation through a wrapper over the
 * inflater so inflated views see this fragment.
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

import unnamed.ProductsArchivedComponent;

/** Base class that wraps the fragment context and injects the fragment's dependencies. */
public abstract class Hilt_ProductsArchivedFragment extends BaseFragment {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // Only the case of no host with the check enabled gives null, so a caller must handle null
      // here before the first attach.
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both values are taken together, once; detaching clears neither.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // The fragment has no fields to inject.
      ProductsArchivedComponent component = ((ProductsArchivedComponent) generatedComponent());
      // Casting this fails with ClassCastException unless the runtime instance is a
      // ProductsArchivedFragment.
      ProductsArchivedFragment fragment = (ProductsArchivedFragment) this;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A wrapper left from an earlier attach must resolve to the same activity, or
    // IllegalStateException is thrown.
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
