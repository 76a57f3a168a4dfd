/*
 * Source that accepts a DownstreamObserver in order to start delivering events to it.
 */
package unnamed;

public interface Subscribable
{
    void subscribe(DownstreamObserver observer);
}
