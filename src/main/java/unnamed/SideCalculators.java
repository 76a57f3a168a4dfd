/*
 * Holds one shared instance each of the left, top, right and bottom side calculators from Compose
 * foundation layout. They are created once when the class loads, so callers reuse them instead of
 * allocating new ones. INSTANCE is the holder itself and carries no state of its own.
 */
package unnamed;

import androidx.compose.foundation.layout.SideCalculator$Companion$BottomSideCalculator$1;
import androidx.compose.foundation.layout.SideCalculator$Companion$LeftSideCalculator$1;
import androidx.compose.foundation.layout.SideCalculator$Companion$RightSideCalculator$1;
import androidx.compose.foundation.layout.SideCalculator$Companion$TopSideCalculator$1;

public final class SideCalculators {
    public static final SideCalculators INSTANCE = new SideCalculators();
    public static final SideCalculator$Companion$LeftSideCalculator$1 leftCalculator = new SideCalculator$Companion$LeftSideCalculator$1();
    public static final SideCalculator$Companion$TopSideCalculator$1 topCalculator = new SideCalculator$Companion$TopSideCalculator$1();
    public static final SideCalculator$Companion$RightSideCalculator$1 rightCalculator = new SideCalculator$Companion$RightSideCalculator$1();
    public static final SideCalculator$Companion$BottomSideCalculator$1 bottomCalculator = new SideCalculator$Companion$BottomSideCalculator$1();
}
