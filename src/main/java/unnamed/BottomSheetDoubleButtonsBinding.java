package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of bottom_sheet_double_buttons: the root layout and its green and red buttons. It
 * does no lookups itself.
 */
public final class BottomSheetDoubleButtonsBinding {
    public final LinearLayout layout;
    public final TextView btnRed;
    public final TextView btnGreen;

    public BottomSheetDoubleButtonsBinding(final LinearLayout layout, final TextView btnGreen, final TextView btnRed) {
        this.layout = layout;
        this.btnGreen = btnGreen;
        this.btnRed = btnRed;
    }
}
