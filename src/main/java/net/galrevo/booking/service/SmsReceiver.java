package net.galrevo.booking.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

import kotlinx.coroutines.a_2;

import net.galrevo.booking.utilModule.vo.AppRepository;

import unnamed.AppComponent;
import unnamed.CommonUtils;
import kotlinx.coroutines.Dispatchers;
import unnamed.DispatcherProvider2;
import unnamed.DispatcherType;
import unnamed.SmsReceiverInjector;
import unnamed.SuspendStateLambda;

/**
 * produce received SMS
 */
public final class SmsReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;

    public final Object lock = new Object();

    /**
     * Double-checked locking: the volatile flag lets calls after a successful run skip the lock.
     */
    public final void injectOnce(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    // resolve the application component once and fetch the repository from it
                    Application application = Contexts.getApplication(context.getApplicationContext());
                    boolean attached = application instanceof GeneratedComponentManager;
                    Class applicationClass = application.getClass();
                    if (!attached) {
                        // Fails here because the component lookup below casts the application to
                        // GeneratedComponentManager.
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                                + applicationClass);
                    }
                    AppRepository repository = (AppRepository) ((AppComponent) (SmsReceiverInjector) ((GeneratedComponentManager) application).generatedComponent())
                            .appRepositoryProvider.get();
                    // Set only after the lookup succeeds, so if it throws the flag stays false and
                    // the next broadcast tries again.
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Objects.requireNonNull(context);
        injectOnce(context, intent);
        // A null intent or a null action skips handling, and so does any action other than
        // SMS_RECEIVED.
        if (CommonUtils.safeEquals(intent != null ? intent.getAction() : null, "android.provider.Telephony.SMS_RECEIVED")) {
            DispatcherType dispatcher = Dispatchers.getDefault();
            a_2.t(a_2.a(DispatcherProvider2.dispatcher), null, null, new SuspendStateLambda(intent, context, null, 26), 3);
        }
    }
}
