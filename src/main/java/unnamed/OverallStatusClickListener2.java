/*
 * Click listener that routes each click to one of four initView handlers of an
 * OverallStatusViewSharedPartner. The handler is chosen by the kind fixed at construction and
 * receives both the partner and the clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.customView.v4components.OverallStatusViewSharedPartner;

public final class OverallStatusClickListener2 implements View.OnClickListener {
    // Selects which click handler of the view this instance forwards to
    public final int kind;

    public final OverallStatusViewSharedPartner partner;

    public OverallStatusClickListener2(OverallStatusViewSharedPartner partner, int kind) {
        this.kind = kind;
        this.partner = partner;
    }

    @Override
    public final void onClick(View v) {
        // Only 0, 1 and 2 match exactly; any other kind, including negatives, runs
        // initView$lambda$3.
        switch (this.kind) {
            case 0:
                OverallStatusViewSharedPartner.initView$lambda$0(this.partner, v);
                break;
            case 1:
                OverallStatusViewSharedPartner.initView$lambda$1(this.partner, v);
                break;
            case 2:
                OverallStatusViewSharedPartner.initView$lambda$2(this.partner, v);
                break;
            default:
                OverallStatusViewSharedPartner.initView$lambda$3(this.partner, v);
                break;
        }
    }
}
