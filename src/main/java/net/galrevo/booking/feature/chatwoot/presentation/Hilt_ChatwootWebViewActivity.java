package net.galrevo.booking.feature.chatwoot.presentation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import net.galrevo.booking.feature.chatwoot.utils.DownloadHelper;

import unnamed.AppComponent;
import unnamed.ChatwootWebViewActivityInjector;
import unnamed.ViewModelClassRegistry;

public abstract class Hilt_ChatwootWebViewActivity extends ComponentActivity
    implements GeneratedComponentManagerHolder {
  /**
   * volatile ensures that a thread reading this field without the lock sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected;

  public Hilt_ChatwootWebViewActivity() {
    injected = false;
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
            inject();
        }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Runs once; later calls return without fetching the providers again.
    if (!injected) {
      this.injected = true;
      ChatwootWebViewActivityInjector generatedComponent = (ChatwootWebViewActivityInjector) generatedComponent();
      ChatwootWebViewActivity activity = (ChatwootWebViewActivity) this;
      AppComponent component = ((ViewModelClassRegistry) generatedComponent).appComponent;
      activity.chatwootSessionManager = (ChatwootSessionManager) component.chatwootSessionManagerProvider.get();
      activity.sentryReporter = (ChatwootSentryReporter) component.chatwootSentryReporterProvider.get();
      activity.downloadHelper = (DownloadHelper) component.downloadHelperProvider.get();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The manager is told of creation only after super.onCreate returns.
    if (getApplication() instanceof GeneratedComponentManager) {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The manager is told of destruction only after super.onDestroy returns.
    if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
    }
  }
}
