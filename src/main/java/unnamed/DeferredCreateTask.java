/*
 * Status listener that, when released, passes the saved Bundle to onCreate on the object returned
 * by DeferredLifecycleHelper.zaa; getState always reports 1.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class DeferredCreateTask implements StatusListener {
    public final DeferredLifecycleHelper helper;
    public final Bundle savedState;

    public DeferredCreateTask(DeferredLifecycleHelper deferredLifecycleHelper, Bundle bundle) {
        this.helper = deferredLifecycleHelper;
        this.savedState = bundle;
    }

    @Override // unnamed.StatusListener
    public final int getState() {
        // Constant for every instance, whether or not release has run.
        return 1;
    }

    @Override // unnamed.StatusListener
    public final void release() {
        // The bundle is passed on exactly as it was given to the constructor.
        DeferredLifecycleHelper.zaa(this.helper).onCreate(this.savedState);
    }
}
