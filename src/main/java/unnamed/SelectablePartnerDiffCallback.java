package unnamed;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

import model.SelectablePartner;

/**
 * The partner selector's rows' diff callback (AdapterPagingPartners), moved out of
 * ItemDiffCallback3's kind 10, which does not compile; the rows' key is the partner's id.
 */
public final class SelectablePartnerDiffCallback extends DiffUtil.ItemCallback<SelectablePartner> {
    @Override
    public final boolean areItemsTheSame(SelectablePartner partner, SelectablePartner partner2) {
        partner.getClass();
        partner2.getClass();
        return Objects.equals(partner.id(), partner2.id());
    }

    @Override
    public final boolean areContentsTheSame(SelectablePartner partner, SelectablePartner partner2) {
        partner.getClass();
        partner2.getClass();
        return partner.equals(partner2);
    }
}
