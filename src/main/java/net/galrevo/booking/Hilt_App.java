package net.galrevo.booking;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import net.galrevo.booking.RoomDatabases.AppDatabase;
import net.galrevo.booking.di.AttachmentServiceModule;
import net.galrevo.booking.di.ServiceModule;
import net.galrevo.booking.di.SharedPartnerModule;
import net.galrevo.booking.RoomDatabases.SessionManager;

import unnamed.AppComponent;

/**
 * Base for App. It owns the singleton component, built on first use, and injects App before App's
 * own onCreate body runs.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new AppComponent(
          new ServiceModule(),
          new ApplicationContextModule(Hilt_App.this),
          new AttachmentServiceModule(),
          new SharedPartnerModule());
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  /**
   * Runs once; both fields come from the singleton component's scoped providers.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      App app = (App) this;
      AppComponent component = (AppComponent) generatedComponent();
      app.appDatabase = (AppDatabase) component.appDatabaseProvider.get();
      app.sessionManager = (SessionManager) component.sessionManagerProvider.get();
    }
  }
}
