/*
 * Hilt base for the bill and invoice activity, built on AppCompatActivity. It creates a single
 * ActivityComponentManager lazily and answers generatedComponent() from it. ViewModel creation
 * goes through Hilt's activity factory. A context-available listener added in the constructor
 * triggers inject() once. The SavedStateHandleHolder is fetched in onCreate only under a Hilt
 * application and cleared in onDestroy.
 */
package net.galrevo.booking.ui.create_bill_invoice.activity;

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

import unnamed.BillInvoiceComponent;

public abstract class Hilt_BillInvoiceActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked initialisation in componentManager().
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_BillInvoiceActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // The unlocked check is the fast path. The locked recheck ensures that only one manager is
    // ever stored, even when two threads arrive together.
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
    // Hilt ViewModels are built by Hilt, and all others fall back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Guarded so that the component is resolved at most once per instance.
    if (!injected) {
      injected = true;
      BillInvoiceComponent billInvoiceComponent = (BillInvoiceComponent) this.generatedComponent();
      BillInvoiceActivity billInvoiceActivity = (BillInvoiceActivity) this;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A non-Hilt application skips this block and leaves savedStateHandleHolder null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only while the holder reports itself invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This check guards the case where onCreate never set the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public GeneratedComponentManager getGeneratedComponentManager() {
    return componentManager();
  }
}
