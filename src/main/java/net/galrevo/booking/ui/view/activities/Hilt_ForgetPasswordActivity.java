package net.galrevo.booking.ui.view.activities;

import android.os.Bundle;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityComponentManager;
import unnamed.ActivityContextListener;
import unnamed.ComponentManagerHolder;
import unnamed.ComposeUtils;
import unnamed.DialogHelper;
import unnamed.ForgetPasswordComponent;
import unnamed.ViewModelFactory;

/**
 * Base for ForgetPasswordActivity: every `(ForgetPasswordActivity) this` cast below holds only
 * when that is the concrete subclass.
 */
public abstract class Hilt_ForgetPasswordActivity extends BaseActivity implements ComponentManagerHolder {

    /**
     * Volatile so that a thread reading a non-null value in componentManager() also sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_ForgetPasswordActivity() {
        // Registered in the constructor so the listener is in place before onCreate dispatches
        // context-available callbacks.
        addOnContextAvailableListener(new ActivityContextListener((ForgetPasswordActivity) this, 7));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked lazy creation: at most one manager per activity, and later calls take no
     * lock.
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
     * The flag makes this run at most once per instance; later calls are no-ops.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ForgetPasswordComponent component = (ForgetPasswordComponent) generatedComponent();
            ((ForgetPasswordActivity) this).promptHelper =
                    (DialogHelper) ((ActivityComponentImpl) component).appComponent.dialogHelperProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component is created only after the superclass onCreate has returned.
        super.onCreate(savedInstanceState);
        componentManager().onCreateComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().onDestroyComponent();
    }

}
