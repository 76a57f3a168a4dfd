/*
 * Gives the cheque list fragment a Hilt component context and runs its one-time injection. Either
 * onAttach overload builds the context wrapper once and then calls inject, which fetches the
 * generated component. getContext returns that cached wrapper, and onGetLayoutInflater wraps the
 * inflater, so callers and inflated views both see the component context.
 */
package net.galrevo.booking.cheque.list.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.ChequeListFragmentInjector;

public abstract class Hilt_ChequeListFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected;

  public Hilt_ChequeListFragment() {
    injected = false;
    disableGetContextFix = false;
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no host context, unless FragmentGetContextFix set the flag during
    // an earlier init; then the cached wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initComponentContext();
    return componentContext;
  }

  /**
   * The wrapper is built only while componentContext is null, so it stays bound to the first host
   * context it saw and later calls do nothing.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once alongside the wrapper; getContext uses this flag to decide whether to return the
      // wrapper after the host context is gone.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    // The injected flag makes repeated attaches, or both onAttach overloads running, fetch the
    // component only once.
    if (!injected) {
      this.injected = true;
      ChequeListFragmentInjector injector = (ChequeListFragmentInjector) generatedComponent();
      ChequeListFragment fragment = (ChequeListFragment) this;
      // The fragment has no injected members; only the component itself is required.
      injector.getClass();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = componentContext;
    // The cached wrapper keeps its first activity, so attaching to a different activity would
    // leave it stale; this check fails with IllegalStateException instead.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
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
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a new wrapper around the inflater on each call rather than reusing componentContext.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }
}
