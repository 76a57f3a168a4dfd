/*
 * Interface for reading an integer state and releasing the implementer.
 */
package unnamed;

public interface StatusListener {

    int getState();

    void release();
}
