package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class ActivityStopInputCanceller implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity val$activity;

    public ActivityStopInputCanceller(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.val$activity = componentActivity;
    }

    @Override
    public final void onStateChanged(sd7 lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                if (event != Lifecycle.Event.ON_STOP) {
                    return;
                }
                Window window = this.val$activity.getWindow();
                if (window == null) {
                    return;
                }
                View peekDecorView = window.peekDecorView();
                if (peekDecorView != null) {
                    peekDecorView.cancelPendingInputEvents();
                    return;
                }
                return;
            default:
                ComponentActivity.f(this.val$activity, lifecycleOwner, event);
        }
    }
}
