package net.galrevo.booking.ui.view.activities;

import android.os.Bundle;

import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSentryReporter;
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager;
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityComponentManager;
import unnamed.ActivityContextListener;
import unnamed.AppComponent;
import unnamed.ChatwootIdentityFetcher;
import unnamed.ComponentManagerHolder;
import unnamed.ComposeUtils;
import unnamed.ConnectionManager;
import unnamed.DialogHelper;
import unnamed.MainComponent;
import unnamed.PrepareChatwootSessionUseCase;
import unnamed.ViewModelFactory;

/**
 * Base for MainActivity; every cast to MainActivity here requires that concrete subclass.
 */
public abstract class Hilt_MainActivity extends BaseActivity implements ComponentManagerHolder {

    /**
     * Volatile so a thread that skips the lock still sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new ActivityContextListener((MainActivity) this, 9));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked lazy creation: only the first caller creates the manager, under
     * componentManagerLock.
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
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return ComposeUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs at most once per instance; all fields are set from the same app component.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            MainComponent component = (MainComponent) generatedComponent();
            MainActivity activity = (MainActivity) this;
            AppComponent appComponent = ((ActivityComponentImpl) component).appComponent;
            activity.promptHelper = (DialogHelper) appComponent.dialogHelperProvider.get();
            activity.chatwootSessionManager = (ChatwootSessionManager) appComponent.chatwootSessionManagerProvider.get();
            activity.supportNavigator = (SupportNavigator) appComponent.supportNavigatorProvider.get();
            // Taken from a method on the app component, not from a provider like the other fields.
            activity.resolveChatwootConfigUseCase = appComponent.resolveChatwootConfigUseCase();
            // Built directly with `new`, so each injection gets its own instance, wired with a
            // config use case and the identity fetcher from the provider.
            activity.prepareChatwootSessionUsecase = new PrepareChatwootSessionUseCase(
                    appComponent.resolveChatwootConfigUseCase(),
                    (ChatwootIdentityFetcher) appComponent.chatwootIdentityFetcherProvider.get());
            activity.chatwootSentryReporter = (ChatwootSentryReporter) appComponent.chatwootSentryReporterProvider.get();
            activity.connectionManager = (ConnectionManager) appComponent.connectionManagerProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component lifecycle starts only after the superclass onCreate returns.
        componentManager().onCreateComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().onDestroyComponent();
    }

}
