package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {

    public final int kind;
    public final Object receiver;
    public final Object argument;

    public LifecycleEventDispatcher(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onStateChanged(LifecycleSource lifecycleSource, Lifecycle.Event event) {
        int kind = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                ComponentActivity.c((ActivityHolder) receiver, (ComponentActivity) argument, lifecycleSource, event);
                return;
            case 1:
                FragmentNavigator.f((FragmentNavigator) receiver, (NavBackStackEntry) argument, lifecycleSource, event);
                return;
            case 2:
                LifecycleController.a((LifecycleController) receiver, (ParentJob) argument, lifecycleSource, event);
                return;
            case 3:
                LifecycleEffectKt.q((Lifecycle.Event) receiver, (StateHolder4) argument, lifecycleSource, event);
                return;
            default:
                LifecycleObserverOwner lifecycleObserverOwner = (LifecycleObserverOwner) receiver;
                MenuCallback2 menuCallback2 = (MenuCallback2) argument;
                lifecycleObserverOwner.getClass();
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycleObserverOwner.removeCallback(menuCallback2);
                    return;
                }
                return;
        }
    }
}
