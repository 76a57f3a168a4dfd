/*
 * Reacts to incoming SMS by rebuilding the message off the main thread and, when the saved bank
 * templates parse it, posting a notification with the bank, amount and body. Each onReceive first
 * runs injectOnce, which takes the repository from the application component under double-checked
 * locking, so the lookup happens once per receiver instance. Only after that is the action checked
 * and the parsing coroutine launched.
 */
package net.galrevo.booking.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Calendar;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import net.galrevo.booking.utilModule.NetworkUtils;
import net.galrevo.booking.utilModule.SmsParser;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;
import net.galrevo.booking.utilModule.vo.AppRepository;

import unnamed.AppComponent;
import unnamed.BankSmsEntity;
import kotlinx.coroutines.Dispatchers;
import unnamed.SmsReceiverInjector;

/**
 * produce received SMS
 */
public final class SmsReceiver extends BroadcastReceiver {

    /**
     * Volatile, so a thread that reads true also sees the completed lookup without taking the
     * lock.
     */
    public volatile boolean injected = false;

    public final Object lock = new Object();

    /**
     * The outer check skips locking once injection is done, and the inner check stops a thread
     * that waited on the lock from repeating the lookup. The flag is set only after the lookup
     * succeeds, so a thrown exception leaves it false and the next broadcast tries again.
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
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Objects.requireNonNull(context);
        injectOnce(context, intent);
        // Reading the action in a null-safe way makes a null intent do no work instead of
        // throwing.
        if (Objects.equals(intent != null ? intent.getAction() : null, "android.provider.Telephony.SMS_RECEIVED")) {
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Parsing runs on the Default dispatcher in a new scope that is not tied to any
            // lifecycle, so onReceive returns right away.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> {
                        notifyBankSms(intent, context);
                        return Unit.INSTANCE;
                    });
        }
    }

    /**
     * Rebuilds the SMS from its parts and, when the bank templates recognise it, tells of it in a
     * notification.
     */
    private static void notifyBankSms(Intent intent, Context context) {
        SmsMessage[] pdus = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        StringBuilder bpduString = new StringBuilder();
        // Long texts arrive split into several parts, and appending the bodies in order rebuilds
        // the full text.
        for (SmsMessage smsMessage : pdus) {
            bpduString.append(smsMessage.getMessageBody());
        }
        // The sender comes from the first part, and is an empty string when the address is absent.
        String sender = pdus[0].getOriginatingAddress() != null ? pdus[0].getOriginatingAddress() : "";
        // The timestamp is the time of handling, not the time carried in the message.
        long date = Calendar.getInstance().getTimeInMillis();
        SmsParser parser = new SmsParser(SharedPreferencesSettingFile.INSTANCE.getBankSmsTemplate(), null);
        BankSmsEntity lastSMS = parser.parseBankSMS("", sender, bpduString.toString(), date, null);
        // A notification is posted only for a parsed result; a null result ends the work silently.
        if (lastSMS != null) {
            NetworkUtils.makeNotification(context, lastSMS.getSmsBank(), lastSMS.getSmsCredit(), lastSMS.getSmsBody());
        }
    }
}
