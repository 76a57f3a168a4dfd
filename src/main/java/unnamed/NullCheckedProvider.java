/*
 * Supplies one of two objects held by a NetworkStatus, chosen by the kind code. Whichever object
 * is chosen is cast and passed through CommonUtils.checkProvidesNotNull before it is returned.
 */
package unnamed;

public final class NullCheckedProvider implements ValueSupplier3
{
    public final int kind;
    public final NetworkStatus owner;

    public NullCheckedProvider(NetworkStatus owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get()
    {
        Object result;
        final NetworkStatus owner;

        // Only kind 0 returns the listener; every other kind value falls into the component
        // branch.
        switch (this.kind)
        {
            case 0 ->
            {
                owner = this.owner;
                DeferredAnalyticsListener listener = (DeferredAnalyticsListener)owner.listener;
                CommonUtils.checkProvidesNotNull(listener);
                result = listener;
            }
            default ->
            {
                owner = this.owner;
                ProvidedComponent component = (ProvidedComponent)owner.component;
                CommonUtils.checkProvidesNotNull(component);
                result = component;
            }
        }

        return result;
    }
}
