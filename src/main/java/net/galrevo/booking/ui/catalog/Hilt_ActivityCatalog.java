package net.galrevo.booking.ui.catalog;

import android.os.Bundle;

import net.galrevo.booking.ui.view.activities.BaseActivity;

import unnamed.ActivityCatalogComponent;
import unnamed.ActivityComponentManager;
import unnamed.ComposeUtils;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentHolder;
import unnamed.GeneratedComponentManager;
import unnamed.ViewModelFactory;

/**
 * Base for the catalog activity: owns one component manager, created on first use and kept alive
 * from onCreate to onDestroy.
 */
public abstract class Hilt_ActivityCatalog extends BaseActivity implements GeneratedComponentHolder {
  /**
   * volatile so the unlocked first read in componentManager() never sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ActivityCatalog() {
    addOnContextAvailableListener(new ContextAvailableListener((ActivityCatalog) this, 1));
  }

  /**
   * Double-checked locking: at most one manager is ever created per activity, even under
   * concurrent first calls.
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
    // Injection runs once per instance; repeated calls return without touching the component.
    if (!injected) {
      injected = true;
      ActivityCatalogComponent activityCatalogComponent = (ActivityCatalogComponent) this.generatedComponent();
      ActivityCatalog activityCatalog = (ActivityCatalog) this;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate so the base activity is initialised before the component is.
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
