/*
 * Two-argument callback bound to one PartnerSelectorView that hands a View and a ConfigSource to
 * one of its bind methods, chosen by classId.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.customView.PartnerSelectorView;

public final class PartnerSelectorLambda implements Function2 {
    public final int classId;
    public final PartnerSelectorView $this_apply;

    public PartnerSelectorLambda(PartnerSelectorView partnerSelectorView, int classId) {
        this.classId = classId;
        this.$this_apply = partnerSelectorView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            // Ids 0 and 1 use static helpers that take the view as an explicit first argument; 2
            // and any other id call the instance method onBindAdapterPartner.
            case 0:
                return PartnerSelectorView.bindPartnerRow(this.$this_apply, (View) p1, (ConfigSource) p2);
            case 1:
                return PartnerSelectorView.bindPartnerChip(this.$this_apply, (View) p1, (ConfigSource) p2);
            case 2:
                return this.$this_apply.onBindAdapterPartner((View) p1, (ConfigSource) p2);
            default:
                return this.$this_apply.onBindAdapterPartner((View) p1, (ConfigSource) p2);
        }
    }
}
