/*
 * An activity-result contract whose behaviour is chosen by kind. Kind 0 passes an Intent through,
 * kind 1 and the default wrap an IntentSenderRequest in a launch Intent, and kind 2 builds an
 * image-capture Intent for a Uri. createIntent builds what is launched. parseResult turns the
 * result code and data into the value handed back: a Boolean for kind 2 and an ActivityResult for
 * every other kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public final class ResultContract extends ResultContractBase {
    public final int kind;

    public ResultContract(int i) {
        this.kind = i;
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        switch (this.kind) {
            case 0:
                Intent intent = (Intent) obj;
                // getClass() throws NullPointerException on null, so a null Intent is rejected
                // here.
                intent.getClass();
                return intent;
            case 1:
                IntentSenderRequest intentSenderRequest = (IntentSenderRequest) obj;
                intentSenderRequest.getClass();
                Intent putExtra = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", intentSenderRequest);
                putExtra.getClass();
                return putExtra;
            case 2:
                Uri uri = (Uri) obj;
                uri.getClass();
                // "output" is the MediaStore.EXTRA_OUTPUT key, which carries the destination Uri
                // for the captured image.
                Intent putExtra2 = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", uri);
                putExtra2.getClass();
                return putExtra2;
            default:
                IntentSenderRequest intentSenderRequest2 = (IntentSenderRequest) obj;
                Intent intent2 = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent fillInIntent = intentSenderRequest2.getFillInIntent();
                // When the fill-in Intent carries an activity-options Bundle, that Bundle is moved
                // to the outer Intent and removed from the fill-in one. Without a fill-in Intent
                // or such a Bundle, the request is sent unchanged.
                if (fillInIntent != null) {
                    Bundle bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    if (bundleExtra != null) {
                        intent2.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                        fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        // Checked only when a Bundle was found. If this flag is true, the request
                        // is rebuilt with the same IntentSender, flags mask and flag values, but
                        // with no fill-in Intent.
                        if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            IntentSender intentSender = intentSenderRequest2.getIntentSender();
                            intentSender.getClass();
                            int flagsValues = intentSenderRequest2.getFlagsValues();
                            int flagsMask = intentSenderRequest2.getFlagsMask();
                            intentSenderRequest2 = new IntentSenderRequest(intentSender, null, flagsMask, flagsValues);
                        }
                    }
                }
                intent2.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", intentSenderRequest2);
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    intent2.toString();
                }
                return intent2;
        }
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, Object obj) {
        switch (this.kind) {
            case 2:
                // Both inputs are null-checked; returning null offers no synchronous result for
                // kind 2.
                context.getClass();
                ((Uri) obj).getClass();
                return null;
            default:
                return super.getSynchronousResult(context, obj);
        }
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        switch (this.kind) {
            case 0:
                return new ActivityResult(i, intent);
            case 1:
                return new ActivityResult(i, intent);
            case 2:
                // -1 is Activity.RESULT_OK, so the value is true only for that code; a cancel (0)
                // gives false.
                return Boolean.valueOf(i == -1);
            default:
                return new ActivityResult(i, intent);
        }
    }
}
