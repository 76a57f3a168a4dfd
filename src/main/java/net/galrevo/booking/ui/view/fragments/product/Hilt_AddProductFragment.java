/*
 * Gives the add-product fragment a Hilt-wrapped context and runs its one-shot injection on attach.
 * onAttach builds the wrapper once and caches it, and getContext returns it. inject only flips the
 * injected flag and casts the component, since nothing is assigned. onGetLayoutInflater clones the
 * inflater over a new wrapper on each call.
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

import unnamed.AddProductComponent;

/** Base class that wraps the fragment context and injects the fragment's dependencies. */
public abstract class Hilt_AddProductFragment extends BaseFragment {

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
      // The fragment has no fields to inject.
      AddProductComponent component = ((AddProductComponent) generatedComponent());
      // The cast needs this instance to be an AddProductFragment; any other subclass throws
      // ClassCastException here.
      AddProductFragment fragment = (AddProductFragment) this;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Re-attaching is allowed only to the activity the cached wrapper already points at. Attaching
    // to activity A and later to B throws IllegalStateException, because the wrapper is never
    // rebuilt.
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
    // Wrapping the inflater itself binds views inflated from the fragment's layouts to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
