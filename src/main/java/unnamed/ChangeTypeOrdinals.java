/*
 * Holds a table, built once when the class loads, that maps each ChangeType ordinal to a label
 * from 1 to 4.
 */
package unnamed;

public abstract class ChangeTypeOrdinals
{
    public static final int[] $SwitchMap$unnamed$ChangeType;

    // Maps each constant's ordinal to its case label; constants missing at runtime stay unmapped.
    static
    {
        // The array is sized to the current number of constants. Every ordinal therefore indexes
        // in range, and any constant not listed below reads 0.
        int[] ordinals = new int[ ChangeType.values().length ];
        try
        {
            ordinals[ ChangeType.Untransformed.ordinal() ] = 1;
        }
        catch( NoSuchFieldError e )
        {
        }
        try
        {
            ordinals[ ChangeType.Deletion.ordinal() ] = 2;
        }
        catch( NoSuchFieldError e )
        {
        }
        try
        {
            ordinals[ ChangeType.Replacement.ordinal() ] = 3;
        }
        catch( NoSuchFieldError e )
        {
        }
        try
        {
            ordinals[ ChangeType.Insertion.ordinal() ] = 4;
        }
        catch( NoSuchFieldError e )
        {
        }
        // The field is assigned only after all four entries are written.
        $SwitchMap$unnamed$ChangeType = ordinals;
    }
}
