/*
 * Single-argument callback that passes a string to one of two ReferralFragment handlers chosen by
 * kind: 0 for text changes and any other value for submission.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.fragments.more.ReferralFragment;

public final class ReferralFragmentCallback implements Function1 {
    public final int kind;
    public final ReferralFragment fragment;

    public ReferralFragmentCallback(ReferralFragment referralFragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = referralFragment;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        ReferralFragment referralFragment = this.fragment;
        // The cast to String happens before dispatch, so a non-String argument fails with
        // ClassCastException in either branch; null passes through.
        String textVoucher = (String)arg;
        switch(kind) {
            case 0: {
                return ReferralFragment.onVoucherTextChanged(referralFragment, textVoucher);
            }
            default: {
                return ReferralFragment.onVoucherTextSubmitted(referralFragment, textVoucher);
            }
        }
    }
}
