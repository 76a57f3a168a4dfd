package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LookaheadScopeKt;
import androidx.compose.ui.layout.Placeable;

public interface LookaheadCoordinatesProvider {

    /**
     * Fills in the defaults. Bit 4 of flags forces includeMotionFrameOfReference to true,
     * replacing the passed value, and the offset is always Offset.Zero. Example: flags 4 with
     * false passed gives true, while flags 0 keeps the caller's value.
     */
    public static long localLookaheadPositionOfDefault(LookaheadCoordinatesProvider provider, ScrollRequester sourceCoordinates, ScrollRequester targetCoordinates, boolean includeMotionFrameOfReference, int flags) {
        if ((flags & 4) != 0) {
            includeMotionFrameOfReference = true;
        }
        Offset.Companion.getClass();
        return provider.localLookaheadPositionOf_au_aQtc(sourceCoordinates, targetCoordinates,
                Offset.Zero, includeMotionFrameOfReference);
    }

    /**
     * Delegates to LookaheadScopeKt with this as the provider; p2 is a packed Offset added at the
     * source.
     */
    default long localLookaheadPositionOf_au_aQtc(ScrollRequester sourceCoordinates,
                                                ScrollRequester targetCoordinates,
                                                long p2,
                                                boolean includeMotionFrameOfReference) {
        return LookaheadScopeKt.localLookaheadPositionOf_Fgt4K4Q(
                this,
                sourceCoordinates,
                targetCoordinates,
                p2,
                includeMotionFrameOfReference
        );
    }

    /**
     * Implementors supply this and toLookaheadCoordinates; the default method depends on the
     * implementing object through this.
     */
    ScrollRequester getLookaheadScopeCoordinates(Placeable.PlacementScope scope);

    ScrollRequester toLookaheadCoordinates(ScrollRequester coords);

}
