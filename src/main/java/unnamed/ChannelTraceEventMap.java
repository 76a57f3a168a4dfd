/*
 * Builds a table that maps gRPC channel-trace severity ordinals to small case numbers, so a switch
 * can branch on severity without depending on ordinal values.
 */
package unnamed;

import io.grpc.InternalChannelz;

public abstract class ChannelTraceEventMap
{
    public static final int[] $SwitchMap$io$grpc$InternalChannelz$ChannelTrace$Event$Severity = new int[InternalChannelz.ChannelTrace.Event.Severity.values().length];

    static
    {
        try
        {
            $SwitchMap$io$grpc$InternalChannelz$ChannelTrace$Event$Severity[InternalChannelz.ChannelTrace.Event.Severity.CT_ERROR.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        // Each slot is set inside its own try, so a constant missing at run time leaves its slot
        // at 0 instead of failing class initialization.
        try
        {
            $SwitchMap$io$grpc$InternalChannelz$ChannelTrace$Event$Severity[InternalChannelz.ChannelTrace.Event.Severity.CT_WARNING.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
