/*
 * Handles SMS Retriever broadcasts. On a successful retrieval it takes a five-digit code from the
 * message text and rebroadcasts it, within this app only, as a "verificationCode" intent whose
 * "code" extra holds the digits or null. Other actions, and any status other than success, are
 * ignored.
 */
package net.galrevo.booking.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * receive sms automatically
 */
public final class MySMSBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(intent);
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Objects.requireNonNull(extras);
            // A missing status extra fails here with a NullPointerException instead of being
            // skipped.
            Status status = (Status) Objects.requireNonNull(extras.get(SmsRetriever.EXTRA_STATUS));

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    String smsK;
                    smsK = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    Intent sms_received = new Intent("verificationCode");
                    try {
                        // find() returns the first run of five digits, so "Code 123456" yields
                        // "12345"; with no match the code is null.
                        Pattern pattern = Pattern.compile("\\d{5}"); // found and extract the code that in SMS
                        Matcher matcher = pattern.matcher(smsK);
                        smsK = matcher.find() ? matcher.group(0) : null;
                    } catch (NullPointerException e) {
                        smsK = null;
                        e.printStackTrace();
                    }
                    sms_received.putExtra("code", smsK);
                    // Setting the package limits delivery to this app's own receivers.
                    sms_received.setPackage(context.getPackageName());
                    context.sendBroadcast(sms_received);
                    break;
            }
        }

    }
}
