/*
 * One object serves three MainActivity callbacks, each forwarding to a static MainActivity method:
 * onResult, the hook e, and onComplete for a Task.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import net.galrevo.booking.ui.view.activities.MainActivity;

public final class MainActivityCallback implements ActivityResultHandler, io.sentry.d3, CompletionListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // kind 1 treats the result as a Boolean permission answer. Every other kind casts it to
        // ActivityResult, so a result of the wrong type throws ClassCastException.
        int i = this.kind;
        MainActivity activity = this.activity;
        switch (i) {
            case 1:
                MainActivity.onPermissionResult(activity, (Boolean) result);
                return;
            default:
                MainActivity.onUpdateFlowResult(activity, (ActivityResult) result);
        }
    }

    @Override
    public void e(io.sentry.r0 sentryOptions) {
        MainActivity.configureSentryScope(this.activity, sentryOptions);
    }

    @Override
    public void onComplete(Task task) {
        MainActivity.onFcmTokenReceived(this.activity, task);
    }
}
