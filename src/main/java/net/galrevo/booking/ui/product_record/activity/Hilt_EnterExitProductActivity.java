package net.galrevo.booking.ui.product_record.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityComponentManager;
import unnamed.ComposeUtils;
import unnamed.ContextAvailableListener;
import unnamed.EnterExitProductComponent;
import unnamed.GeneratedComponentHolder;
import unnamed.GeneratedComponentManager;
import unnamed.ViewModelFactory;

/**
 * Base for the product entry/exit activity: creates its component manager on first request and
 * ties it to the activity lifecycle.
 */
public abstract class Hilt_EnterExitProductActivity extends AppCompatActivity implements GeneratedComponentHolder {
  /**
   * volatile so the unsynchronized read in componentManager() sees only a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_EnterExitProductActivity() {
    addOnContextAvailableListener(new ContextAvailableListener((EnterExitProductActivity) this, 6));
  }

  /**
   * Only one manager is ever created per activity: the lock plus the second null check close the
   * race.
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
    // The flag turns every call after the first into a no-op.
    if (!injected) {
      injected = true;
      EnterExitProductComponent enterExitProductComponent = (EnterExitProductComponent) this.generatedComponent();
      EnterExitProductActivity enterExitProductActivity = (EnterExitProductActivity) this;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // super.onCreate must finish first so the activity is set up before the component.
    componentManager().onCreateComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().onDestroyComponent();
  }

  public GeneratedComponentManager getGeneratedComponentManager() {
    return componentManager();
  }
}
