package unnamed;

public final class TimedRequest extends RequestBase {
    public RequestHandle pending;
    public long timeout;
}
