/*
 * A minimal layout-info provider. Registering schedules one TaskRunnable4 for the callback on the
 * given executor. Unregistering does nothing. Both queries always throw
 * UnsupportedOperationException.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

public class WindowLayoutAdapter implements LayoutInfoProvider
{
    public void registerLayoutChangeCallback( Context context, Executor executor, LayoutCallback callback )
    {
        // The context is not used. The runnable receives the callback together with selector 2.
        executor.execute( new TaskRunnable4( callback, 2 ) );
    }

    /**
     * Nothing is tracked at registration, so there is nothing to remove here.
     */
    public void unregisterLayoutChangeCallback( LayoutCallback callback )
    {
    }

    public WindowLayoutInfoWrapper getCurrentWindowLayoutInfo( Context context )
    {
        throw new UnsupportedOperationException( "Extensions version must be at least 9" );
    }

    public List getSupportedPostures()
    {
        throw new UnsupportedOperationException( "Extensions version must be at least 6" );
    }
}
