/*
 * Prepares the product-records fragment for Hilt and supplies its prompt dialog holder when it
 * attaches. Each onAttach overload builds the cached context wrapper and then injects. getContext
 * serves that wrapper, and onGetLayoutInflater binds inflated views to a fresh one. The field is
 * filled by one guarded assignment per instance.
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

import net.galrevo.booking.server.PromptDialogHolder;
import net.galrevo.booking.utilModule.BaseFragment;

import unnamed.CompositeHandler;
import unnamed.ProductRecordsComponent;

/** Base class that wraps the fragment context and injects the fragment's dependencies. */
public abstract class Hilt_ProductRecordsFragment extends BaseFragment {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // A detached fragment yields null unless the flag says the check is off; in that case the
      // wrapper from the earlier attach is returned.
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
      ProductRecordsComponent component = ((ProductRecordsComponent) generatedComponent());
      ProductRecordsFragment fragment = (ProductRecordsFragment) this;
      // The holder comes from the app-level provider through a cast to CompositeHandler. It lands
      // in errorResponseHandlerBuilder, typed as PromptDialogHolder after the cast.
      fragment.errorResponseHandlerBuilder =
          (PromptDialogHolder) ((CompositeHandler) component).appComponent.promptDialogHolderProvider.get();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Attaching to one activity and then another throws IllegalStateException; attaching to the
    // same activity again passes.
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
    // Repeating init and inject after the other overload is harmless, as both are guarded.
    inject();
  }
}
