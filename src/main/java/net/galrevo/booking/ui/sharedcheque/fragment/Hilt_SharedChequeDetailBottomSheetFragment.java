package net.galrevo.booking.ui.sharedcheque.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import net.galrevo.booking.utilModule.BaseBottomSheetFragment;

import unnamed.SharedChequeDetailComponent;

/**
 * Hilt base for the shared-cheque detail bottom sheet. A lazily created FragmentComponentManager
 * supplies generatedComponent(). A ContextWrapper, built once from the host context, backs
 * getContext() and the cloned layout inflater. Each onAttach overload first ensures the wrapper
 * exists and then calls inject(), which is guarded to run once. Default ViewModels are created
 * through Hilt's fragment factory, which falls back to the superclass factory for non-Hilt types.
 */
public abstract class Hilt_SharedChequeDetailBottomSheetFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile for the double-checked initialisation in componentManager().
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * False until ensureComponentContext() reads it from the base context. Before attachment,
   * therefore, getContext() returns null.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public final FragmentComponentManager componentManager() {
    // The unlocked check is the fast path. The recheck under the lock ensures that a single
    // manager is stored.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a base context, and with the fix enabled, this returns null instead of wrapping a
    // null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final void ensureComponentContext() {
    // Built once. Later calls reuse the same wrapper and flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Set before the lookup, so calls from both onAttach overloads resolve the component only
    // once.
    if (!injected) {
      injected = true;
      SharedChequeDetailComponent sharedChequeDetailComponent = (SharedChequeDetailComponent) this.generatedComponent();
      SharedChequeDetailBottomSheetFragment sharedChequeDetailBottomSheetFragment = (SharedChequeDetailBottomSheetFragment) this;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedContext = componentContext;
    // Throws when a wrapper from a different activity already exists, which signals a retained
    // fragment being reattached.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a clone bound to a wrapped context, so inflated views can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public GeneratedComponentManager getGeneratedComponentManager() {
    // Hands out the same lazily created manager that generatedComponent() uses.
    return componentManager();
  }
}
