package net.galrevo.booking.feature.chatwoot.presentation;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import net.galrevo.booking.feature.chatwoot.utils.DownloadHelper;

import unnamed.ActivityComponents;
import unnamed.AppComponent;
import unnamed.ChatwootWebViewActivityInjector;
import unnamed.ComposeUtils;
import unnamed.ContextAvailableCallback;
import unnamed.ViewModelClassRegistry;
import unnamed.ViewModelFactory;
import unnamed.hn5;

public abstract class Hilt_ChatwootWebViewActivity extends ComponentActivity
    implements hn5 {
  /**
   * volatile ensures that a thread reading this field without the lock sees a fully built manager.
   */
  private volatile ActivityComponents componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected;

  public Hilt_ChatwootWebViewActivity() {
    injected = false;
    addOnContextAvailableListener(new ContextAvailableCallback((ChatwootWebViewActivity) this, 5));
  }

  @Override
  public final ActivityComponents componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two threads
    // that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  public ActivityComponents createComponentManager() {
    return new ActivityComponents(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelFactory getDefaultViewModelProviderFactory() {
    return ComposeUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Runs once; later calls return without fetching the providers again.
    if (!injected) {
      this.injected = true;
      ChatwootWebViewActivityInjector generatedComponent = (ChatwootWebViewActivityInjector) generatedComponent();
      ChatwootWebViewActivity activity = (ChatwootWebViewActivity) this;
      AppComponent component = ((ViewModelClassRegistry) generatedComponent).repository;
      activity.chatwootSessionManager = (ChatwootSessionManager) component.chatwootSessionManagerProvider.get();
      activity.sentryReporter = (ChatwootSentryReporter) component.sentryReporterProvider.get();
      activity.downloadHelper = (DownloadHelper) component.downloadHelperProvider.get();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The manager is told of creation only after super.onCreate returns.
    componentManager().onActivityCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The manager is told of destruction only after super.onDestroy returns.
    componentManager().onActivityDestroy();
  }
}
