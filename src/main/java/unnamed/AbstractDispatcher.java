/*
 * Abstract base class that implements DispatchTarget but adds no members of its own.
 */
package unnamed;

public abstract class AbstractDispatcher implements DispatchTarget {}
