/*
 * Adapts one of three kinds of target to java.util.concurrent.Executor. The mode chosen at
 * construction decides which static helper receives the target and each submitted Runnable.
 */
package unnamed;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractIdleService;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    // Selects how the target runs a task: 0 and 1 are services, anything else a Choreographer.
    public final int mode;
    public final Object target;

    public ExecutorAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        int mode = this.mode;
        Object target = this.target;
        // Any mode other than 0 or 1 takes the default branch, so the target must then be a
        // Choreographer. A target that does not match its mode fails with a ClassCastException
        // only when execute runs, not at construction.
        switch (mode) {
            case 0:
                AbstractExecutionThreadService.a((AbstractExecutionThreadService) target, runnable);
                return;
            case 1:
                AbstractIdleService.a((AbstractIdleService) target, runnable);
                return;
            default:
                TextInputServiceAndroid_androidKt.a((Choreographer) target, runnable);
                return;
        }
    }
}
