package net.galrevo.booking.utilModule;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import unnamed.BaseFragment_GeneratedInjector;
import unnamed.ComponentManager;
import unnamed.ComposeUtils;
import unnamed.CommonUtils2;
import unnamed.DebugFlags;
import unnamed.GeneratedComponentManagerHolder;
import unnamed.InflaterContextWrapper;
import unnamed.ViewModelFactory;

/**
 * Root injection base for fragments. It owns the component manager that fragment subclasses fetch
 * their component from.
 */
public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile ComponentManager componentManager;

  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public final ComponentManager componentManager() {
    // Double-checked locking. The volatile field publishes the manager to other threads, and the
    // lock ensures only one is created.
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
   * Overridable so a subclass can supply its own manager. It is called at most once per fragment.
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
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelFactory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels obtained through it can be built by the injection
    // component.
    return ComposeUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      BaseFragment_GeneratedInjector _injector = ((BaseFragment_GeneratedInjector) (generatedComponent()));
      BaseFragment fragment = (BaseFragment) this;
      _injector.getClass();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws when attached again to a different activity than the cached wrapper holds.
    CommonUtils2.checkState(componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the wrapper context rather than the bare one.
    return localInflater.cloneInContext(new InflaterContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
