package net.galrevo.booking.utilModule;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import unnamed.BaseFullScreenDialog_GeneratedInjector;
import unnamed.ComponentManager;
import unnamed.ComposeUtils;
import unnamed.CommonUtils2;
import unnamed.DebugFlags;
import unnamed.GeneratedComponentManagerHolder;
import unnamed.InflaterContextWrapper;
import unnamed.ViewModelFactory;

/**
 * Injection base for full-screen dialog fragments, with the same lazy component manager and attach
 * flow as Hilt_BaseFragment.
 */
public abstract class Hilt_BaseFullScreenDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile ComponentManager componentManager;

  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public final ComponentManager componentManager() {
    // Double-checked locking. The volatile read avoids locking once the manager exists, and the
    // lock stops two threads from creating separate managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this. It runs at most once.
   */
  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = new InflaterContextWrapper(super.getContext(), this);
      disableGetContextFix = DebugFlags.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Detached dialogs report null unless the debug flag is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelFactory getDefaultViewModelProviderFactory() {
    // Default ViewModel factory routed through the injection component.
    return ComposeUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      BaseFullScreenDialog_GeneratedInjector _injector = ((BaseFullScreenDialog_GeneratedInjector) (generatedComponent()));
      BaseFullScreenDialog dialog = (BaseFullScreenDialog) this;
      _injector.getClass();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to another activity fails this check.
    CommonUtils2.checkState(componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(new InflaterContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
