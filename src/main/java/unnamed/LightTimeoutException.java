package unnamed;

import java.util.concurrent.TimeoutException;

public final class LightTimeoutException extends TimeoutException {
    public LightTimeoutException(String str) {
        super(str);
    }

    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
