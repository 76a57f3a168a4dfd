/*
 * Hooks the record-details fragment into Hilt: on attach it builds and caches a context wrapper,
 * then runs an injection step that only sets its flag, since no fields are filled. Later
 * getContext calls return that wrapper, and inflation uses a separate wrapper around the
 * fragment's inflater.
 */
package net.galrevo.booking.ui.view.fragments.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.RecordDetailsComponent;

/** Base class that wraps the fragment context and injects the fragment's dependencies. */
public abstract class Hilt_RecordDetailsFragment extends BaseFragment {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // This null path holds while the fragment is detached and the fix is on; the wrapper itself
      // is kept after detach.
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      // Wrapping needs a non-null host context, so this is meant to run once the fragment is
      // attached.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // The fragment has no fields to inject.
      RecordDetailsComponent component = ((RecordDetailsComponent) generatedComponent());
      RecordDetailsFragment fragment = (RecordDetailsFragment) this;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // If the earlier wrapper resolves to a different activity, the attach fails with
    // IllegalStateException.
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
    // This second call is a no-op whenever the injected flag is already set.
    inject();
  }
}
