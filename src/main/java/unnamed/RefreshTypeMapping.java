package unnamed;

public abstract class RefreshTypeMapping
{
    public static final int[] $SwitchMap$unnamed$RefreshType;

    // Maps each constant's ordinal to its case label; constants missing at runtime stay unmapped.
    static
    {
        // Only REFRESH is mapped, to label 1. Every other ordinal stays 0 and matches no case.
        int[] ordinals = new int[ RefreshType.values().length ];
        try
        {
            ordinals[ RefreshType.REFRESH.ordinal() ] = 1;
        }
        catch( NoSuchFieldError e )
        {
        }
        $SwitchMap$unnamed$RefreshType = ordinals;
    }
}
