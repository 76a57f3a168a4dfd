/*
 * Abstract base that ties a HostContainer subclass to one AppCompatActivity. It keeps the activity
 * in two fields, next to a Handler and a HostFragmentManager created for each instance.
 */
package unnamed;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ActivityBoundHandlerBase extends HostContainer {
    public final AppCompatActivity activity;
    public final AppCompatActivity hostActivity;
    public final Handler handler;
    public final HostFragmentManager dispatcher;

    public ActivityBoundHandlerBase(AppCompatActivity activity) {
        // The no-argument Handler binds to the current thread's Looper, so the constructor must
        // run on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        this.activity = activity;
        this.hostActivity = activity;
        this.handler = handler;
        this.dispatcher = new HostFragmentManager();
    }
}
