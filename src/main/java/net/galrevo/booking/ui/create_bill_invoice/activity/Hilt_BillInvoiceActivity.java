package net.galrevo.booking.ui.create_bill_invoice.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityComponentManager;
import unnamed.BillInvoiceComponent;
import unnamed.ComposeUtils;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentHolder;
import unnamed.GeneratedComponentManager;
import unnamed.ViewModelFactory;

/**
 * Base for the invoice activity: holds a lazily created component manager whose lifetime follows
 * onCreate and onDestroy.
 */
public abstract class Hilt_BillInvoiceActivity extends AppCompatActivity implements GeneratedComponentHolder {
  /**
   * volatile lets the check outside the lock safely observe a manager published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_BillInvoiceActivity() {
    addOnContextAvailableListener(new ContextAvailableListener((BillInvoiceActivity) this, 4));
  }

  /**
   * The second null check inside the lock stops two racing callers from each creating a manager.
   */
  public final ActivityComponentManager componentManager() {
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
  public ViewModelFactory getDefaultViewModelProviderFactory() {
    return ComposeUtils.wrapActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Guarded by the flag so injection happens only once, however often this is called.
    if (!injected) {
      injected = true;
      BillInvoiceComponent billInvoiceComponent = (BillInvoiceComponent) this.generatedComponent();
      BillInvoiceActivity billInvoiceActivity = (BillInvoiceActivity) this;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    componentManager().onCreateComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy, so the component outlives the activity's own teardown.
    componentManager().onDestroyComponent();
  }

  public GeneratedComponentManager getGeneratedComponentManager() {
    return componentManager();
  }
}
