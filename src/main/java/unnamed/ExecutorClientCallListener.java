/*
 * Call listener that acts only on start: it wraps the call in a task built with kind 6 and hands
 * that task to the given executor. Header, ready, error and close events are ignored.
 */
package unnamed;

import io.grpc.Metadata;

import java.util.concurrent.Executor;

public final class ExecutorClientCallListener extends ClientCallListenerBase {
    public final Executor executor;

    public ExecutorClientCallListener(
            Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void onHeaders(
            ClientHeaders headers) {
    }

    @Override
    public final void onStart(
            StreamCall call,
            Metadata headers) {
        // The start metadata is not passed on; only the call reaches the task.
        ExecutorRunnable runnable = new ExecutorRunnable(call, 6);
        executor.execute(runnable);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onError(
            String error,
            Throwable cause) {
    }

    @Override
    public final void onClose() {
    }
}
