/*
 * Wraps the note-creation fragment's context for Hilt and fills its prompt helper when the
 * fragment attaches. Either onAttach overload builds the cached wrapper and then injects.
 * getContext returns that wrapper, and onGetLayoutInflater binds inflation to a fresh one. The
 * wrapper and the injected flag are set once per instance and never cleared.
 */
package net.galrevo.booking.ui.view.fragments.note;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.CompositeHandler;
import unnamed.DialogHelper;
import unnamed.NoteCreationComponent;

/** Base class that wraps the fragment context and injects the fragment's dependencies. */
public abstract class Hilt_NoteCreationFragment extends BaseFragment {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // A detached fragment gets null while the check is enabled. If the flag turns the check off,
    // the wrapper cached at an earlier attach is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      // This must run while attached, because it wraps super.getContext(). The flag is read only
      // here, once per instance.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      NoteCreationComponent component = ((NoteCreationComponent) generatedComponent());
      NoteCreationFragment fragment = (NoteCreationFragment) this;
      // The provider is reached by casting the component to CompositeHandler. The injected guard
      // keeps this to one assignment per instance, even when both attach overloads run.
      fragment.promptHelper =
          (DialogHelper) ((CompositeHandler) component).appComponent.promptHelperProvider.get();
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
