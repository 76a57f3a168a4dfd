/*
 * Creates one instance of each Compose content scale strategy when the class loads, so callers
 * share these objects instead of allocating new ones. Every member is static and final.
 */
package unnamed;

import androidx.compose.ui.layout.ContentScale$Companion$Crop$1;
import androidx.compose.ui.layout.ContentScale$Companion$FillBounds$1;
import androidx.compose.ui.layout.ContentScale$Companion$FillHeight$1;
import androidx.compose.ui.layout.ContentScale$Companion$FillWidth$1;
import androidx.compose.ui.layout.ContentScale$Companion$Fit$1;
import androidx.compose.ui.layout.ContentScale$Companion$Inside$1;
import androidx.compose.ui.layout.FixedScale;

/**
 * Holds shared instances of the content scaling strategies.
 */
public final class ContentScaleHolder {
    /**
     * The instance carries no state, since every field is static.
     */
    public static final ContentScaleHolder instance = new ContentScaleHolder();

    /**
     * A fixed factor of 1 leaves content at its intrinsic size.
     */
    public static final FixedScale fixedScale = new FixedScale(1f);
    public static final ContentScale$Companion$Crop$1 crop = new ContentScale$Companion$Crop$1();
    public static final ContentScale$Companion$Fit$1 fit = new ContentScale$Companion$Fit$1();
    public static final ContentScale$Companion$FillHeight$1 fillHeight = new ContentScale$Companion$FillHeight$1();
    public static final ContentScale$Companion$FillWidth$1 fillWidth = new ContentScale$Companion$FillWidth$1();
    public static final ContentScale$Companion$FillBounds$1 fillBounds = new ContentScale$Companion$FillBounds$1();
    public static final ContentScale$Companion$Inside$1 inside = new ContentScale$Companion$Inside$1();
}
