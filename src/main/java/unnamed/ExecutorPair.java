package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorPair {

    public final Executor executor;
    public final DataListener dispatcher;

    public ExecutorPair(Executor executor, DataListener dataListener) {
        this.executor = executor;
        this.dispatcher = dataListener;
    }
}
