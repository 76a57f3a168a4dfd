/*
 * Hilt base for the catalog activity. It lazily builds one ActivityComponentManager per instance
 * and exposes that manager's generated component. Default ViewModel creation is routed through
 * Hilt's activity factory. The constructor registers a context listener so that inject() runs when
 * the context becomes available. onCreate takes the SavedStateHandleHolder from the manager only
 * when the application is a Hilt component holder, and onDestroy clears it.
 */
package net.galrevo.booking.ui.catalog;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import net.galrevo.booking.ui.view.activities.BaseActivity;

import unnamed.ActivityCatalogComponent;

public abstract class Hilt_ActivityCatalog extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked read in componentManager() sees a fully built manager on any
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_ActivityCatalog() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The first check avoids the lock once the manager exists, and the
    // second stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves Hilt ViewModels and hands all others to the superclass factory passed
    // in here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the component lookup, so a repeated context callback does nothing.
    if (!injected) {
      injected = true;
      ActivityCatalogComponent activityCatalogComponent = (ActivityCatalogComponent) this.generatedComponent();
      ActivityCatalog activityCatalog = (ActivityCatalog) this;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When this check fails, savedStateHandleHolder stays null, and onDestroy relies on that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the activity's default creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public GeneratedComponentManager getGeneratedComponentManager() {
    return componentManager();
  }
}
