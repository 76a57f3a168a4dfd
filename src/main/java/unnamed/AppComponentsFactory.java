/*
 * Supplies a new components object on each get call, built from the dispatchers, the current
 * application and settings taken from their providers, and the Firebase instance and dependency
 * held by the binding passed in.
 */
package unnamed;

import android.app.Application;

public final class AppComponentsFactory implements ValueSupplier3 {
    public final FragmentLockBinding component;

    public final Provider2 dispatchers;

    public final Provider3 applicationProvider;

    public final Provider3 settingsProvider;

    public AppComponentsFactory(FragmentLockBinding fragmentLockBinding, Provider2 dispatchers, Provider3 applicationProvider, Provider3 appSettings) {
        this.component = fragmentLockBinding;
        this.dispatchers = dispatchers;
        this.applicationProvider = applicationProvider;
        this.settingsProvider = appSettings;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so each result reflects what they return at
        // that moment; the casts fail if they yield other types.
        Application application = (Application) this.applicationProvider.get();
        AppSettings appSettings = (AppSettings) this.settingsProvider.get();
        FragmentLockBinding fragmentLockBinding = this.component;
        return new AppComponentsImpl(this.dispatchers, (com.google.firebase.a_2) fragmentLockBinding.firebaseInstance, application, (ComponentDependency) fragmentLockBinding.dependency, appSettings);
    }
}
