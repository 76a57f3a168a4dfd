/*
 * Represents one service state event, picked by an int, that can be dispatched to a listener or
 * printed as its callback name.
 */
package unnamed;

public final class ServiceStateListener implements ListenerEvent
{
    /**
     * Values 0 through 2 print as starting, running and healthy; any other value prints as
     * stopped.
     */
    public final int state;

    public ServiceStateListener(final int state)
    {
        super();
        this.state = state;
    }

    @Override
    public final void dispatch(final Object o)
    {
        // State 0 calls c and state 1 calls b on the listener; every other state, including 2,
        // reads the argument's class and then throws ClassCastException.
        switch (this.state)
        {
            case 0:
                ((com.google.common.util.concurrent.a1) o).c();
                return;

            case 1:
                ((com.google.common.util.concurrent.a1) o).b();
                return;

            case 2:
                // No listener of the required type exists for this event.
                o.getClass();
                throw new ClassCastException();

            default:
                o.getClass();
                throw new ClassCastException();
        }
    }

    @Override
    public final String toString()
    {
        switch (this.state)
        {
            case 0:
                return "starting()";

            case 1:
                return "running()";

            case 2:
                return "healthy()";

            default:
                return "stopped()";
        }
    }
}
