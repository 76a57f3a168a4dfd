/*
 * Hilt base for the product enter and exit activity, built on AppCompatActivity. A lazily created
 * ActivityComponentManager supplies the generated component. Default ViewModels come from Hilt's
 * activity factory. A constructor listener runs inject() once the context is available. onCreate
 * obtains the SavedStateHandleHolder only when the application is a Hilt component holder, and
 * onDestroy clears it, tying the holder to this activity's life.
 */
package net.galrevo.booking.ui.product_record.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.EnterExitProductComponent;

public abstract class Hilt_EnterExitProductActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager published inside the lock is seen whole by later unlocked reads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_EnterExitProductActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: at most one manager is created, and after that no lock is taken.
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
    // Wraps the superclass factory. Non-Hilt ViewModels are still created by that factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The injected flag makes repeated calls from the listener or subclasses do nothing.
    if (!injected) {
      injected = true;
      EnterExitProductComponent enterExitProductComponent = (EnterExitProductComponent) this.generatedComponent();
      EnterExitProductActivity enterExitProductActivity = (EnterExitProductActivity) this;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Outside a Hilt application the holder is never fetched and stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the Hilt branch of onCreate did not run.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public GeneratedComponentManager getGeneratedComponentManager() {
    return componentManager();
  }
}
