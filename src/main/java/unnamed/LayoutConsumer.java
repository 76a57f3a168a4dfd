/*
 * A single-method callback that receives a ConnectionStateInfo value.
 */
package unnamed;

public interface LayoutConsumer
{
    void accept( ConnectionStateInfo args );
}
