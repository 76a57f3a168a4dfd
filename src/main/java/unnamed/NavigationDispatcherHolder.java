package unnamed;

import androidx.navigationevent.NavigationEventDispatcher;

/**
 * The dispatcher is fixed at construction, and every call returns that same instance.
 */
public final class NavigationDispatcherHolder implements NavigationEventDispatcherProvider {
    public final NavigationEventDispatcher dispatcher;

    public NavigationDispatcherHolder(NavigationEventDispatcher navigationEventDispatcher) {
        this.dispatcher = navigationEventDispatcher;
    }

    @Override
    public final NavigationEventDispatcher getNavigationEventDispatcher() {
        return this.dispatcher;
    }
}
