package net.galrevo.booking.ui.view.activities;

import android.os.Bundle;

import unnamed.ActivityComponentManager;
import unnamed.ActivityContextListener;
import unnamed.ComponentManagerHolder;
import unnamed.ComposeUtils;
import unnamed.SplashScreenComponent;
import unnamed.ViewModelFactory;

/**
 * Base for SplashScreenActivity; nothing is injected into it, but the component is still created
 * and tracked.
 */
public abstract class Hilt_SplashScreenActivity extends BaseActivity implements ComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Only ensures the component lookup in inject() happens once.
     */
    private boolean injected = false;

    public Hilt_SplashScreenActivity() {
        addOnContextAvailableListener(new ActivityContextListener((SplashScreenActivity) this, 11));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked lazy creation keeps a single manager per activity.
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

    public void inject() {
        if (!injected) {
            injected = true;
            SplashScreenComponent component = (SplashScreenComponent) generatedComponent();
            SplashScreenActivity activity = (SplashScreenActivity) this;
            // No fields to inject; the call only throws NullPointerException if the component is
            // null.
            component.getClass();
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
        componentManager().onDestroyComponent();
    }

}
