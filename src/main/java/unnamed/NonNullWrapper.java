/*
 * Holds one WrappedTarget and rejects null at construction with a NullPointerException.
 */
package unnamed;

public final class NonNullWrapper
{
    public final WrappedTarget delegate;

    public NonNullWrapper(WrappedTarget delegate)
    {
        if (delegate == null) throw new NullPointerException();
        this.delegate = delegate;
    }
}
