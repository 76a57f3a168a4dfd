/*
 * Hooks Hilt injection into MainActivity. It has the most dependencies of these activities: a
 * DialogHelper, the Chatwoot session manager, navigator and sentry reporter, two use-case objects
 * and a ConnectionManager, all drawn from AppComponent. A context-available listener registered in
 * the constructor triggers inject, which runs at most once. The same lazily created component
 * manager serves injection and the saved-state holder that onCreate seeds and onDestroy clears.
 */
package net.galrevo.booking.ui.view.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSentryReporter;
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager;
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator;

import unnamed.ViewModelClassRegistry;
import unnamed.AppComponent;
import unnamed.ChatwootIdentityFetcher;
import unnamed.ConnectionManager;
import unnamed.DialogHelper;
import unnamed.MainComponent;
import unnamed.SupportNavigatorDeps;

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    private boolean injected = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Creates the manager once; later calls return the cached instance without taking the
        // lock.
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
        // Not final, so a subclass can supply its own ActivityComponentManager; componentManager
        // calls it at most once per activity.
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The cast requires the component manager to return a MainComponent for this activity.
            MainComponent component = (MainComponent) generatedComponent();
            MainActivity activity = (MainActivity) this;
            // Every field below is read from the appComponent field reached through the activity
            // component, not from the activity component itself.
            AppComponent appComponent = ((ViewModelClassRegistry) component).appComponent;
            activity.promptHelper = (DialogHelper) appComponent.promptHelperProvider.get();
            activity.chatwootSessionManager = (ChatwootSessionManager) appComponent.chatwootSessionManagerProvider.get();
            activity.supportNavigator = (SupportNavigator) appComponent.supportNavigatorProvider.get();
            // This field receives the result of a createStoreRepository call made directly on
            // AppComponent rather than through a provider.
            activity.resolveChatwootConfigUseCase = appComponent.createStoreRepository();
            // Built here with new from a further createStoreRepository result and the identity
            // fetcher, so this object is constructed on each injection rather than fetched from a
            // provider.
            activity.prepareChatwootSessionUsecase = new SupportNavigatorDeps(
                    appComponent.createStoreRepository(),
                    (ChatwootIdentityFetcher) appComponent.chatwootIdentityFetcherProvider.get());
            activity.chatwootSentryReporter = (ChatwootSentryReporter) appComponent.chatwootSentryReporterProvider.get();
            // The value comes from authSessionProvider and is cast to ConnectionManager.
            activity.connectionManager = (ConnectionManager) appComponent.authSessionProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

}
